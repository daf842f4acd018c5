/*
 * One room type with its bed, area, availability and rate plans, exposed read-only through
 * getters.
 */
package cn.fenritor.android.hotel.entity.b2gentity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 房型：名称、床型面积、房态与其价格计划
 */
@SuppressWarnings("serial")
public class HotelRoom implements Serializable {
	private String fxid;// 房型编号
	private String fxmc;// 房型名称
	private String cx;// 床型
	private String mj;// 面积
	private String fst;// 房态 2 满房 1 紧张 其余 充足
	private ArrayList<RoomRatePlan> jhlb;// 价格计划

	public String getFxid() {
		return fxid;
	}

	public String getFxmc() {
		return fxmc;
	}

	public String getCx() {
		return cx;
	}

	public String getMj() {
		return mj;
	}

	public String getFst() {
		return fst;
	}

	public ArrayList<RoomRatePlan> getJhlb() {
		// A null plan list yields a new empty list on each call. That list is not stored, so items
		// added to it are not kept.
		return jhlb == null ? new ArrayList<RoomRatePlan>() : jhlb;
	}
}
