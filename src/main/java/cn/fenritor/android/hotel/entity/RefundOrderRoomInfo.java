/*
 * Holds one room's refund lines by date, as a list of RefundOrderDateInfo exposed only through a
 * getter.
 */
package cn.fenritor.android.hotel.entity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 退房信息：一间房按日期的退款
 */
@SuppressWarnings("serial")
public class RefundOrderRoomInfo implements Serializable {
	private ArrayList<RefundOrderDateInfo> tfrqjh;// 退房日期

	public ArrayList<RefundOrderDateInfo> getTfrqjh() {
		return tfrqjh;
	}
}
