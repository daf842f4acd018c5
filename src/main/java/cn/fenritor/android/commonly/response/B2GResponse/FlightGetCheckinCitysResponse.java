/*
 * Response carrying the cities available for check-in; csjh has no setter, is filled by name when
 * the response is parsed, and stays null if absent.
 */
package cn.fenritor.android.commonly.response.B2GResponse;

import cn.fenritor.android.checkin.entity.FlightCheckinCitysDataInfo;
import cn.fenritor.android.commonly.response.BaseResponse;

import java.util.List;

/**
 * 可值机的城市
 */
@SuppressWarnings("serial")
public class FlightGetCheckinCitysResponse extends BaseResponse {
	private List<FlightCheckinCitysDataInfo> csjh;

	public List<FlightCheckinCitysDataInfo> getCsjh() {
		return csjh;
	}
}
