/*
 * Check-in search response carrying the flight list hdjh on top of the base success flag and
 * message; a new instance has a null list.
 */
package cn.fenritor.android.checkin.response.b2gresponse;

import cn.fenritor.android.checkin.response.FlightCheckInFlightFromAirwaysInfo;
import cn.fenritor.android.commonly.response.BaseResponse;
import java.util.List;

/**
 * 乘机人可值机航班响应
 */
@SuppressWarnings("serial")
public class FlightGetFlightFromAirwaysResponse extends BaseResponse {
	private List<FlightCheckInFlightFromAirwaysInfo> hdjh;

	public List<FlightCheckInFlightFromAirwaysInfo> getHdjh() {
		return hdjh;
	}
}
