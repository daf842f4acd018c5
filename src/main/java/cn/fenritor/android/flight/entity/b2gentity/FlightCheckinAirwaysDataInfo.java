/*
 * One airline in the check-in airline list: its code, name, support status and website check-in
 * address, plus a selection flag.
 */
package cn.fenritor.android.flight.entity.b2gentity;

import java.io.Serializable;

/**
 * 值机航空公司
 */
@SuppressWarnings("serial")
public class FlightCheckinAirwaysDataInfo implements Serializable {
	private String hkgs;// 航司二字码
	private String hkgszw;// 航司中文名
	private String hssfzc;// 航司是否支持：1 系统支持，2 官网值机，3/4 不支持，5 仅PC官网
	private String url_wxzj;// 官网值机地址
	/**
	 * Only this flag, the code and the name have setters; hssfzc and url_wxzj have getters only.
	 */
	private boolean ischecked;// 是否选中

	public String getHkgs() {
		return hkgs;
	}

	public void setHkgs(String hkgs) {
		this.hkgs = hkgs;
	}

	public String getHkgszw() {
		return hkgszw;
	}

	public void setHkgszw(String hkgszw) {
		this.hkgszw = hkgszw;
	}

	public String getHssfzc() {
		return hssfzc;
	}

	public String getUrl_wxzj() {
		return url_wxzj;
	}

	public boolean isIschecked() {
		return ischecked;
	}

	public void setIschecked(boolean ischecked) {
		this.ischecked = ischecked;
	}
}
