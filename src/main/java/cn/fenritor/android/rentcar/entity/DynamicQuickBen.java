/*
 * Serializable holder of flight data for an airport pickup or drop-off: departure and arrival
 * airport codes, flight number, departure date and a suggested car time, with plain getters and
 * setters. The special-car search-condition fragment reads the flight number and car time from it.
 */
package cn.fenritor.android.rentcar.entity;

import java.io.Serializable;

/**
 * 航班快捷用车信息：接送机时由航班订单带入
 */
@SuppressWarnings("serial")
public class DynamicQuickBen implements Serializable {
	/** 出发机场三字码 */
	private String cfjc;
	/** 到达机场三字码 */
	private String ddjc;
	/** 航班号 */
	private String hbh;
	/** 起飞日期 yyyy-MM-dd */
	private String qfrq;
	/** 建议用车时间 yyyy-MM-dd HH:mm */
	private String ycsj;

	public String getCfjc() {
		return cfjc;
	}

	public void setCfjc(String cfjc) {
		this.cfjc = cfjc;
	}

	public String getDdjc() {
		return ddjc;
	}

	public void setDdjc(String ddjc) {
		this.ddjc = ddjc;
	}

	public String getHbh() {
		return hbh;
	}

	public void setHbh(String hbh) {
		this.hbh = hbh;
	}

	public String getQfrq() {
		return qfrq;
	}

	public void setQfrq(String qfrq) {
		this.qfrq = qfrq;
	}

	public String getYcsj() {
		return ycsj;
	}

	public void setYcsj(String ycsj) {
		this.ycsj = ycsj;
	}
}
