/*
 * Request for one airline's check-in cities; it adds only the airline code to the base request
 * fields.
 */
package cn.fenritor.android.checkin.request.b2grequest;

import cn.fenritor.android.commonly.request.BaseRequest;

/**
 * 航司的值机城市请求
 */
@SuppressWarnings("serial")
public class FlightGetCheckinCitysRequest extends BaseRequest {
	private String hkgs;// 航空公司

	public void setHkgs(String hkgs) {
		this.hkgs = hkgs;
	}
}
