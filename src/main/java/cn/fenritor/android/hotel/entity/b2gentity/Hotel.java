/*
 * One hotel row from a hotel list page response, as bound by HotelListDataFragment. The name, star
 * name, address, score, lowest price and distance fill the list item. Coordinates are doubles
 * here, while the other location types keep them as strings. The agreement number and discount
 * travel with the hotel. Room types can be attached through setRms but have no getter.
 */
package cn.fenritor.android.hotel.entity.b2gentity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 酒店
 */
@SuppressWarnings("serial")
public class Hotel implements Serializable {
	private String jdid;// 酒店编号
	private String jdzwmc;// 中文名称
	private String xj;// 星级编号
	private String xjmc;// 星级名称
	private String jddz;// 地址
	private double bdjd;// 百度经度
	private double bdwd;// 百度纬度
	private String zdj;// 最低价
	private String pf;// 评分
	/**
	 * The list item divides this value by 1000 and shows one decimal, so "2345" displays as 2.3
	 * km. It must parse as a number whenever it is not blank.
	 */
	private String jl;// 距离（米）
	private String xyh;// 协议号
	private String xyzk;// 协议折扣，如 0.85
	private ArrayList<HotelRoom> rms;// 房型

	public String getJdid() {
		return jdid;
	}

	public void setJdid(String jdid) {
		this.jdid = jdid;
	}

	public String getJdzwmc() {
		return jdzwmc;
	}

	public void setJdzwmc(String jdzwmc) {
		this.jdzwmc = jdzwmc;
	}

	public String getXj() {
		return xj;
	}

	public void setXj(String xj) {
		this.xj = xj;
	}

	public String getXjmc() {
		return xjmc;
	}

	public void setXjmc(String xjmc) {
		this.xjmc = xjmc;
	}

	public String getJddz() {
		return jddz;
	}

	public void setJddz(String jddz) {
		this.jddz = jddz;
	}

	public double getBdjd() {
		return bdjd;
	}

	public void setBdjd(double bdjd) {
		this.bdjd = bdjd;
	}

	public double getBdwd() {
		return bdwd;
	}

	public void setBdwd(double bdwd) {
		this.bdwd = bdwd;
	}

	public String getZdj() {
		return zdj;
	}

	public void setZdj(String zdj) {
		this.zdj = zdj;
	}

	public String getPf() {
		return pf;
	}

	public void setPf(String pf) {
		this.pf = pf;
	}

	public String getJl() {
		return jl;
	}

	public void setJl(String jl) {
		this.jl = jl;
	}

	public String getXyh() {
		return xyh;
	}

	public void setXyh(String xyh) {
		this.xyh = xyh;
	}

	public String getXyzk() {
		return xyzk;
	}

	public void setXyzk(String xyzk) {
		this.xyzk = xyzk;
	}

	/** 房型列表查到的房型 */
	public void setRms(ArrayList<HotelRoom> rms) {
		this.rms = rms;
	}

}
