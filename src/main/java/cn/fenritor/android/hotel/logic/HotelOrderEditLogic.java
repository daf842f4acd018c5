/*
 * Prepares the rooms for a hotel order form by spreading the chosen guests across the booked
 * rooms.
 */
package cn.fenritor.android.hotel.logic;

import cn.fenritor.android.commonly.entity.commonentity.Contact;
import cn.fenritor.android.hotel.entity.b2gentity.RoomCheckinInfo;

import java.util.ArrayList;

/**
 * 酒店填单
 */
public class HotelOrderEditLogic {

	/**
	 * 把入住人依次分到 count 间房：第 i 位入住第 i % count 间，房间号从 1 起
	 */
	public static ArrayList<RoomCheckinInfo> getHotelRoomList(ArrayList<Contact> contacts, int count) {
		ArrayList<RoomCheckinInfo> rooms = new ArrayList<RoomCheckinInfo>();
		// Rooms are numbered "1" to count; a count of 0 or less gives an empty list.
		for (int i = 0; i < count; i++) {
			RoomCheckinInfo room = new RoomCheckinInfo();
			room.setFjh(String.valueOf(i + 1));
			rooms.add(room);
		}
		// The count > 0 check avoids a modulo by zero and leaves the contacts unassigned. Example:
		// 5 contacts and 2 rooms put contacts 0, 2 and 4 in room 1, and 1 and 3 in room 2.
		for (int i = 0; count > 0 && i < contacts.size(); i++) {
			rooms.get(i % count).getCtts().add(contacts.get(i));
		}
		return rooms;
	}
}
