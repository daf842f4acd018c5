/*
 * Change-order detail response: basic info, travel info and passengers whose fields match those of
 * ordinary order passengers, all exposed read-only.
 */
package cn.fenritor.android.flight.response;

import cn.fenritor.android.commonly.response.BaseResponse;
import cn.fenritor.android.flight.entity.b2gentity.FlightChangeOrderPassengerInfo;
import cn.fenritor.android.flight.entity.b2gentity.FlightOrderDetailClxx;
import cn.fenritor.android.flight.entity.b2gentity.FlightOrderDetailJbxx;
import java.util.List;

/**
 * 机票改签订单详情响应
 */
@SuppressWarnings("serial")
public class FlightGetChangeOrderByNumRes extends BaseResponse {
	private FlightOrderDetailJbxx jbxx;
	private FlightOrderDetailClxx clxx;
	private List<FlightChangeOrderPassengerInfo> cjrjh;

	public FlightOrderDetailJbxx getJbxx() {
		return jbxx;
	}

	public FlightOrderDetailClxx getClxx() {
		return clxx;
	}

	public List<FlightChangeOrderPassengerInfo> getCjrjh() {
		return cjrjh;
	}
}
