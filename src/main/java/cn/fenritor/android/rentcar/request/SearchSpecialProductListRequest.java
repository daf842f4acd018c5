/*
 * Serializable request body for the special-car model and price search. One instance lives in
 * SpecialCache; the search-condition fragment fills it, and it is sent as XML through toXML from
 * BaseRequest. hbh, cllx, clsx and spdh have only setters here. checkTime validates the car time
 * before the request is used.
 */
package cn.fenritor.android.rentcar.request;

import cn.fenritor.android.commonly.request.BaseRequest;
import cn.fenritor.android.commonly.utils.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.commons.lang.StringUtils;

/**
 * 查询专车车型及价格：出发地、目的地（经纬度）、用车时间与差旅信息
 */
@SuppressWarnings("serial")
public class SearchSpecialProductListRequest extends BaseRequest {
	/** 出发地名称 */
	private String cfdz;
	/** 出发地经度 */
	private String cfjd;
	/** 出发地纬度 */
	private String cfwd;
	/** 目的地名称 */
	private String mddz;
	/** 目的地经度 */
	private String mdjd;
	/** 目的地纬度 */
	private String mdwd;
	/** 用车时间 yyyy-MM-dd HH:mm */
	private String ycsj;
	/** 航班号（接送机） */
	private String hbh;
	/** 差旅类型 */
	private String cllx;
	/** 出行事项 */
	private String clsx;
	/** 审批单号 */
	private String spdh;
	/** 乘车人员工id */
	private String ckid;

	/**
	 * 用车时间须已选择且晚于当前时间，否则提示并返回 false
	 */
	public boolean checkTime() {
		// A blank time gets its own "please choose" toast; the toast at the end covers every other
		// rejection.
		if (StringUtils.isBlank(ycsj)) {
			ToastUtils.Toast_default("请选择用车时间");
			return false;
		}
		// The pattern matches the text the search-condition fragment writes, for example
		// "...-01-05 09:03". It is parsed in the default time zone and compared with the current
		// moment.
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		try {
			if (format.parse(ycsj).after(new Date())) {
				return true;
			}
		} catch (Exception e) {
		}
		// Reached both when parsing throws and when the time is not after now, so both cases show
		// the same toast. A time equal to the current minute is usually already past and fails
		// too.
		ToastUtils.Toast_default("用车时间须晚于当前时间");
		return false;
	}

	public String getCfdz() {
		return cfdz;
	}

	public void setCfdz(String cfdz) {
		this.cfdz = cfdz;
	}

	public String getCfjd() {
		return cfjd;
	}

	public void setCfjd(String cfjd) {
		this.cfjd = cfjd;
	}

	public String getCfwd() {
		return cfwd;
	}

	public void setCfwd(String cfwd) {
		this.cfwd = cfwd;
	}

	public String getMddz() {
		return mddz;
	}

	public void setMddz(String mddz) {
		this.mddz = mddz;
	}

	public String getMdjd() {
		return mdjd;
	}

	public void setMdjd(String mdjd) {
		this.mdjd = mdjd;
	}

	public String getMdwd() {
		return mdwd;
	}

	public void setMdwd(String mdwd) {
		this.mdwd = mdwd;
	}

	public String getYcsj() {
		return ycsj;
	}

	public void setYcsj(String ycsj) {
		this.ycsj = ycsj;
	}

	public void setHbh(String hbh) {
		this.hbh = hbh;
	}

	public void setCllx(String cllx) {
		this.cllx = cllx;
	}

	public void setClsx(String clsx) {
		this.clsx = clsx;
	}

	public void setSpdh(String spdh) {
		this.spdh = spdh;
	}

	public String getCkid() {
		return ckid;
	}

	public void setCkid(String ckid) {
		this.ckid = ckid;
	}
}
