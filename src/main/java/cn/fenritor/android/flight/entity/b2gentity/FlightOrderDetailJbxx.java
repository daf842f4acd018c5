/*
 * Basic details of a flight order, the travel type and contact phone, exposed read-only.
 */
package cn.fenritor.android.flight.entity.b2gentity;

import java.io.Serializable;

/**
 * 机票订单基本信息
 */
@SuppressWarnings("serial")
public class FlightOrderDetailJbxx implements Serializable {
	private String cllx;// 差旅类型
	private String lxrdh;// 联系人电话

	public String getCllx() {
		return cllx;
	}

	public String getLxrdh() {
		return lxrdh;
	}
}
