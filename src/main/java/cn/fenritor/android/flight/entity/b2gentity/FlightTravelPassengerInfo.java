package cn.fenritor.android.flight.entity.b2gentity;

import java.io.Serializable;

/**
 * 机票查询的出行人（请求中的 cxrdx）
 */
@SuppressWarnings("serial")
public class FlightTravelPassengerInfo implements Serializable {
}
