/*
 * Records one room's number, the contacts staying in it and the insured subset of them.
 * HotelOrderEditLogic.getHotelRoomList fills ctts through the live list that getCtts returns.
 * formatRequestPerson later derives bxrjh from ctts and the chosen insurance.
 */
package cn.fenritor.android.hotel.entity.b2gentity;

import cn.fenritor.android.commonly.entity.commonentity.CommonInsuranceTypeInfo;
import cn.fenritor.android.commonly.entity.commonentity.Contact;
import cn.fenritor.android.hotel.logic.HotelLogic;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 一间房的入住信息：房间号、入住人及其中投保的人
 */
@SuppressWarnings("serial")
public class RoomCheckinInfo implements Serializable {
	private String fjh;// 房间号，从 1 起
	/**
	 * Initialised here, so the getters never return null and callers can add to the lists
	 * directly.
	 */
	private ArrayList<Contact> ctts = new ArrayList<Contact>();// 入住人
	private ArrayList<Contact> bxrjh = new ArrayList<Contact>();// 投保人

	public void setFjh(String fjh) {
		this.fjh = fjh;
	}

	public String getFjh() {
		return fjh;
	}

	public ArrayList<Contact> getCtts() {
		return ctts;
	}

	public ArrayList<Contact> getBxrjh() {
		return bxrjh;
	}

	/** 按所选保险记下本房间中投保的入住人 */
	public void formatRequestPerson(ArrayList<CommonInsuranceTypeInfo> chooseInsuranceinso) {
		// Clearing first makes the call repeatable: recomputing after the insurance choice changes
		// replaces the list instead of appending duplicates. The order follows ctts.
		bxrjh.clear();
		for (Contact contact : ctts) {
			if (HotelLogic.booleanIsNeedInsuranceThisContact(contact, chooseInsuranceinso)) {
				bxrjh.add(contact);
			}
		}
	}
}
