/*
 * Adds trip-type, trip-purpose and approval-number fields to CommonTravelInfo, each a plain String
 * with a getter and setter and no checks. According to its field comment, cllx holds "1" or "2".
 */
package cn.fenritor.android.rentcar.entity;

import cn.fenritor.android.commonly.entity.b2gentity.CommonTravelInfo;

/**
 * 订单带入的差旅信息：差旅类型、出行事项、审批单号；也作为门票等模块的差旅信息
 */
@SuppressWarnings("serial")
public class RentCarTravelInfo extends CommonTravelInfo {
	/** 差旅类型：1 因公，2 因私 */
	private String cllx;
	/** 出行事项 */
	private String clsx;
	/** 审批单号 */
	private String spdh;

	public String getCllx() {
		return cllx;
	}

	public void setCllx(String cllx) {
		this.cllx = cllx;
	}

	public String getClsx() {
		return clsx;
	}

	public void setClsx(String clsx) {
		this.clsx = clsx;
	}

	public String getSpdh() {
		return spdh;
	}

	public void setSpdh(String spdh) {
		this.spdh = spdh;
	}
}
