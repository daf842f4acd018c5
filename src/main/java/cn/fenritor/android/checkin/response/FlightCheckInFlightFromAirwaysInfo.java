/*
 * One flight row of the check-in search result: airline, flight number, departure and arrival
 * airports, departure time and check-in status, all read-only strings filled by JSON parsing.
 */
package cn.fenritor.android.checkin.response;

import java.io.Serializable;

/**
 * 乘机人可值机的一个航班
 */
@SuppressWarnings("serial")
public class FlightCheckInFlightFromAirwaysInfo implements Serializable {
	private String hkgs;// 航空公司
	private String hbh;// 航班号
	private String cfcs;// 出发机场
	private String ddcs;// 到达机场
	private String cfsj;// 起飞时间 yyyy-MM-dd HH:mm
	private String zjzt;// 值机状态

	public String getHkgs() {
		return hkgs;
	}

	public String getHbh() {
		return hbh;
	}

	public String getCfcs() {
		return cfcs;
	}

	public String getDdcs() {
		return ddcs;
	}

	public String getZjzt() {
		return zjzt;
	}

	public String getCfsj() {
		return cfsj;
	}
}
