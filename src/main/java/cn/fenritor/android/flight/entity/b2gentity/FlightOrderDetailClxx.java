/*
 * Travel details of a flight order, the trip matter and company approval number, exposed
 * read-only.
 */
package cn.fenritor.android.flight.entity.b2gentity;

import java.io.Serializable;

/**
 * 机票订单差旅信息
 */
@SuppressWarnings("serial")
public class FlightOrderDetailClxx implements Serializable {
	private String ccsx;// 出差事项
	private String qysph;// 企业审批号

	public String getCcsx() {
		return ccsx;
	}

	public String getQysph() {
		return qysph;
	}
}
