package cn.fenritor.android.flight.entity.b2gentity;

import java.io.Serializable;

/**
 * 国际机票重新核价的出行人（请求中的 cxrdx）
 */
@SuppressWarnings("serial")
public class FlightInternationalAgainTravelPassengerInfo implements Serializable {
}
