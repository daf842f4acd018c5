/*
 * Flight order detail response: basic info, travel info and the passenger list, where each
 * passenger can be turned into a contact through changeToContact.
 */
package cn.fenritor.android.flight.response.b2gresponse;

import cn.fenritor.android.commonly.response.BaseResponse;
import cn.fenritor.android.flight.entity.b2gentity.FlightOrderDetailClxx;
import cn.fenritor.android.flight.entity.b2gentity.FlightOrderDetailJbxx;
import cn.fenritor.android.flight.entity.b2gentity.FlightOrderDetailPassengerInfo;
import java.util.List;

/**
 * 机票订单详情响应
 */
@SuppressWarnings("serial")
public class FlightGetOrderInfoByNoResponse extends BaseResponse {
	private FlightOrderDetailJbxx jbxx;
	private FlightOrderDetailClxx clxx;
	private List<FlightOrderDetailPassengerInfo> cjrjh;

	public FlightOrderDetailJbxx getJbxx() {
		return jbxx;
	}

	public FlightOrderDetailClxx getClxx() {
		return clxx;
	}

	public List<FlightOrderDetailPassengerInfo> getCjrjh() {
		return cjrjh;
	}
}
