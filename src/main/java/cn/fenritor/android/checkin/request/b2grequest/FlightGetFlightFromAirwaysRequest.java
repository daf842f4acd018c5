/*
 * Query for the flights a passenger can check in on, built from airline, departure city, flight
 * number, passenger name, document type and number, and contact phone. The same object is read
 * back from an intent extra to prefill the check-in search screen.
 */
package cn.fenritor.android.checkin.request.b2grequest;

import cn.fenritor.android.commonly.request.BaseRequest;

/**
 * 查询乘机人可值机航班请求
 */
@SuppressWarnings("serial")
public class FlightGetFlightFromAirwaysRequest extends BaseRequest {
	private String hkgs;// 航空公司
	private String cfcs;// 出发城市（机场三字码）
	private String hbh;// 航班号
	private String ckmc;// 乘客姓名
	private String zjlx;// 证件类型 NI、PP、ID
	private String zjhm;// 证件号码
	private String lxsj;// 联系手机

	public String getHkgs() {
		return hkgs;
	}

	public void setHkgs(String hkgs) {
		this.hkgs = hkgs;
	}

	public String getCfcs() {
		return cfcs;
	}

	public void setCfcs(String cfcs) {
		this.cfcs = cfcs;
	}

	public String getHbh() {
		return hbh;
	}

	public void setHbh(String hbh) {
		this.hbh = hbh;
	}

	public String getCkmc() {
		return ckmc;
	}

	public void setCkmc(String ckmc) {
		this.ckmc = ckmc;
	}

	public String getZjlx() {
		return zjlx;
	}

	public void setZjlx(String zjlx) {
		this.zjlx = zjlx;
	}

	public String getZjhm() {
		return zjhm;
	}

	public void setZjhm(String zjhm) {
		this.zjhm = zjhm;
	}

	public String getLxsj() {
		return lxsj;
	}

	public void setLxsj(String lxsj) {
		this.lxsj = lxsj;
	}
}
