/*
 * Trip control from a travel application: a flag for date control, start and end dates as
 * yyyy-MM-dd strings, and the approved travellers as Contact objects, readable through getters
 * only.
 */
package cn.fenritor.android.commonly.entity.b2gentity;

import cn.fenritor.android.commonly.entity.commonentity.Contact;

import java.io.Serializable;
import java.util.List;

/**
 * 出差申请的行程管控：日期范围和审批过的出行人
 */
@SuppressWarnings("serial")
public class TravelXckzInfo implements Serializable {
	private boolean kzrq;//是否控制日期
	private String rqs;//开始日期 yyyy-MM-dd
	private String rqz;//结束日期 yyyy-MM-dd
	private List<Contact> spContacts;//审批过的出行人

	public boolean isKzrq() {
		return kzrq;
	}
	public String getRqs() {
		return rqs;
	}
	public String getRqz() {
		return rqz;
	}
	public List<Contact> getSpContacts() {
		return spContacts;
	}
}
