package cn.fenritor.android.flight.entity.b2gentity;

/**
 * 改签订单的乘机人：字段与机票订单的乘机人相同
 */
@SuppressWarnings("serial")
public class FlightChangeOrderPassengerInfo extends FlightOrderDetailPassengerInfo {
}
