/*
 * Expandable room list: each group is a HotelRoom showing its name, two detail fields, a coloured
 * room status and its lowest plan price. Each child is one RoomRatePlan showing its name,
 * breakfast, price and pay type. HotelLogic supplies the status text, colour and pay type, and
 * HotelRoomListLogic sets up the booking button and related views. refreshAdapter replaces the
 * rooms wholesale; the adapter keeps no selection.
 */
package cn.fenritor.android.hotel.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.fenritor.android.commonly.utils.FormatUtils;
import cn.fenritor.android.commonly.utils.SetViewUtils;
import cn.fenritor.android.hotel.entity.b2gentity.HotelRoom;
import cn.fenritor.android.hotel.entity.b2gentity.RoomRatePlan;
import cn.fenritor.android.hotel.logic.HotelLogic;
import cn.fenritor.android.hotel.logic.HotelRoomListLogic;
import cn.fenritor.vip.ui.shdm.R;

import java.util.ArrayList;

/**
 * 房型列表：组为房型（房态、最低价），子项为其价格计划与预订按钮
 */
public class HotelRoomListAdatper extends BaseExpandableListAdapter {
	private Activity activity;
	private String jdid;
	private int model;
	/**
	 * Must never be null, and each room's plan list must not be null either, because the counts
	 * call size() without checks.
	 */
	private ArrayList<HotelRoom> rooms = new ArrayList<HotelRoom>();

	public HotelRoomListAdatper(Activity activity, String jdid, int model) {
		this.activity = activity;
		this.jdid = jdid;
		this.model = model;
	}

	public void refreshAdapter(ArrayList<HotelRoom> rooms) {
		this.rooms = rooms;
		notifyDataSetChanged();
	}

	@Override
	public int getGroupCount() {
		return rooms.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return rooms.get(groupPosition).getJhlb().size();
	}

	@Override
	public HotelRoom getGroup(int groupPosition) {
		return rooms.get(groupPosition);
	}

	@Override
	public RoomRatePlan getChild(int groupPosition, int childPosition) {
		return rooms.get(groupPosition).getJhlb().get(childPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(R.layout.hotel_room_list_group_item, parent, false);
		}
		HotelRoom room = getGroup(groupPosition);
		SetViewUtils.setView(convertView.findViewById(R.id.hotel_room_group_name), room.getFxmc());
		SetViewUtils.setView(convertView.findViewById(R.id.hotel_room_group_info), room.getCx() + "  " + room.getMj());
		TextView status = convertView.findViewById(R.id.hotel_room_group_status);
		SetViewUtils.setView(status, HotelLogic.getRoomStatus(room.getFst()));
		status.setTextColor(Color.parseColor(HotelLogic.getRoomStatusColor(room.getFst())));
		// A running value of 0 means none found yet, so the next plan always replaces it: prices
		// 300, 280, 350 give 280, and a room with no plans shows 0.
		double low = 0;
		for (RoomRatePlan plan : room.getJhlb()) {
			low = low == 0 || plan.getSrjsg() < low ? plan.getSrjsg() : low;
		}
		SetViewUtils.setView(convertView.findViewById(R.id.hotel_room_group_price), "¥" + FormatUtils.formatdingDanTalPrice(low) + "起");
		((ImageView) convertView.findViewById(R.id.hotel_room_group_arrow)).setImageResource(isExpanded ? R.mipmap.arrow_top : R.mipmap.arrow_down);
		return convertView;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(R.layout.hotel_room_list_child_item, parent, false);
		}
		RoomRatePlan plan = getChild(groupPosition, childPosition);
		SetViewUtils.setView(convertView.findViewById(R.id.hotel_room_child_name), plan.getJhmc());
		// Only sfhz "1" shows as breakfast included; any other value shows as none.
		SetViewUtils.setView(convertView.findViewById(R.id.hotel_room_child_breakfast), "1".equals(plan.getSfhz()) ? "含早" : "无早");
		SetViewUtils.setView(convertView.findViewById(R.id.hotel_room_child_price), "¥" + FormatUtils.formatdingDanTalPrice(plan.getSrjsg()));
		TextView type = convertView.findViewById(R.id.hotel_room_child_type);
		SetViewUtils.setView(type, HotelLogic.getHotelPayType(plan.getZflx()));
		// The plan's sfwb flag and its parent room's status are passed together, so the booking
		// button reflects both.
		HotelRoomListLogic.formatRoomTypeShow(activity, plan.getSfwb(), getGroup(groupPosition).getFst(),
				convertView.findViewById(R.id.hotel_room_child_submit), type,
				convertView.findViewById(R.id.hotel_room_child_weibei));
		return convertView;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		// Child rows report no selection to the list; taps are left to the views inside each row.
		return false;
	}
}
