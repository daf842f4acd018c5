/*
 * Passenger of a flight order, convertible into a frequent contact through changeToContact.
 */
package cn.fenritor.android.flight.entity.b2gentity;

import cn.fenritor.android.commonly.entity.b2centity.ZJDX;
import cn.fenritor.android.commonly.entity.commonentity.Contact;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 机票订单的乘机人
 */
@SuppressWarnings("serial")
public class FlightOrderDetailPassengerInfo implements Serializable {
	private String cjrxm;// 乘机人姓名
	private String sjh;// 手机号
	private String zjlx;// 证件类型
	private String zjhm;// 证件号码

	/**
	 * 转为常用联系人：姓名、手机号和所持证件
	 */
	public Contact changeToContact() {
		// Builds a contact whose certificate list has exactly one entry made from zjlx and zjhm.
		// Fields are passed as they are, nulls included.
		Contact contact = new Contact();
		contact.setName(cjrxm);
		contact.setPhone(sjh);
		ZJDX zjdx = new ZJDX();
		zjdx.setZjlx(zjlx);
		zjdx.setZjhm(zjhm);
		ArrayList<ZJDX> zjjh = new ArrayList<ZJDX>();
		zjjh.add(zjdx);
		contact.setZjjh(zjjh);
		return contact;
	}
}
