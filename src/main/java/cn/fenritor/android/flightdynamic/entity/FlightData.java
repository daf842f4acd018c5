/*
 * Flight-dynamic query conditions (departure date, flight number and phone), passed between
 * screens as a serializable extra.
 */
package cn.fenritor.android.flightdynamic.entity;

import java.io.Serializable;

/**
 * 航班动态查询条件
 */
@SuppressWarnings("serial")
public class FlightData implements Serializable {
	private String qfrq;// 起飞日期
	private String hbh;// 航班号
	private String sjh;// 手机号

	public String getQfrq() {
		return qfrq;
	}

	public void setQfrq(String qfrq) {
		this.qfrq = qfrq;
	}

	public String getHbh() {
		return hbh;
	}

	public void setHbh(String hbh) {
		this.hbh = hbh;
	}

	public String getSjh() {
		return sjh;
	}

	public void setSjh(String sjh) {
		this.sjh = sjh;
	}
}
