/*
 * An optional insurance offer: number, price as a string, a forced-or-given type code and the
 * number of copies chosen, plus the insured contacts. Number, price and type have only getters;
 * the count and the contact list can be changed.
 */
package cn.fenritor.android.commonly.entity.commonentity;

import java.io.Serializable;
import java.util.List;

/**
 * 可选保险
 */
@SuppressWarnings("serial")
public class CommonInsuranceTypeInfo implements Serializable {
	private String bxbh;//保险编号
	private String bxjg;//保险价格
	private int insurancechooseCount;//购买份数
	private int type;//1强制 2赠送
	private List<Contact> contactList;//投保人

	public String getBxbh() {
		return bxbh;
	}
	public String getBxjg() {
		return bxjg;
	}
	public int getInsurancechooseCount() {
		return insurancechooseCount;
	}
	public void setInsurancechooseCount(int insurancechooseCount) {
		this.insurancechooseCount = insurancechooseCount;
	}
	public int getType() {
		return type;
	}
	public List<Contact> getContactList() {
		return contactList;
	}
	public void setContactList(List<Contact> contactList) {
		this.contactList = contactList;
	}
}
