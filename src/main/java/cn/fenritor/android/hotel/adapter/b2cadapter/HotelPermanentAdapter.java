/*
 * Backs an expandable list of hotels grouped by a string key that is shown as the group header
 * text. groupItems fixes the order of groups, and childItems maps each of those strings to its
 * hotels. Every lookup goes from a group position to its string and then into the map, so each
 * string in groupItems needs a matching map entry. The adapter keeps the list and map it was
 * given, and refreshView changes those same objects in place before asking the list to redraw.
 * Child rows show name, star rating and address, with the price field hidden.
 */
package cn.fenritor.android.hotel.adapter.b2cadapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.fenritor.android.commonly.utils.SetViewUtils;
import cn.fenritor.android.hotel.entity.b2gentity.Hotel;
import cn.fenritor.vip.ui.shdm.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**  
 * <p>Title:HotelPermanentAdapter.java</p>
 */ 
public class HotelPermanentAdapter extends BaseExpandableListAdapter implements ExpandableListAdapter {
	private ArrayList<String> groupItems;
	private HashMap<String, ArrayList<Hotel>> childItems;
	private Activity context;

	public HotelPermanentAdapter(ArrayList<String> groupItems, HashMap<String, ArrayList<Hotel>> childItem, Activity context) {
		this.groupItems = groupItems;
		this.childItems = childItem;
		this.context = context;
	}

	/**
	 * Null for either argument leaves everything unchanged. With isAdd false the old data is
	 * cleared first, so the call replaces it. With isAdd true the new groups are appended and
	 * putAll replaces map entries with the same key, so a key appended a second time shows twice
	 * with the same hotels.
	 */
	public void refreshView(ArrayList<String> groupItems, Map<String, ArrayList<Hotel>> childItem, boolean isAdd) {
		if (groupItems == null || childItem == null) {
			return;
		}
		if (!isAdd) {
			this.groupItems.clear();
			this.childItems.clear();
		}
		this.groupItems.addAll(groupItems);
		this.childItems.putAll(childItem);
		notifyDataSetChanged();
	}



	@Override
	public int getGroupCount() {
		return groupItems.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// Throws if the group's string has no entry in childItems, since get then returns null.
		return childItems.get(groupItems.get(groupPosition)).size();
	}

	@Override
	public String getGroup(int groupPosition) {
		return groupItems.get(groupPosition);
	}

	@Override
	public Hotel getChild(int groupPosition, int childPosition) {
		return childItems.get(groupItems.get(groupPosition)).get(childPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	/**
	 * Child ids are positions within their group, so different groups share the same child ids.
	 */
	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		return true;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		final ViewHolderForGroup vhg;
		if (convertView == null) {
			vhg = new ViewHolderForGroup();
			convertView = LayoutInflater.from(context).inflate(R.layout.b2c_hotel_permanent_group_item, null);
			vhg.img_open = convertView.findViewById(R.id.hotel_permanent_group_item_icon);
			vhg.city = convertView.findViewById(R.id.hotel_permanent_group_item_city);
			convertView.setTag(vhg);
		} else {
			vhg = (ViewHolderForGroup) convertView.getTag();
		}
		SetViewUtils.setView(vhg.city, getGroup(groupPosition));
		// The icon follows the expanded state: shrink_down while open and shrink_up while closed.
		vhg.img_open.setBackgroundResource(isExpanded ? R.mipmap.icon_shrink_down : R.mipmap.icon_shrink_up);
		return convertView;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
		ViewHolderForChild	vhc;
		if (convertView == null) {
			vhc = new ViewHolderForChild();
			convertView = LayoutInflater.from(context).inflate(R.layout.hotel_list_item, null);
			vhc.hotel_list_item_img = convertView.findViewById(R.id.hotel_list_item_img);// 图片
			vhc.hotel_list_item_name = convertView.findViewById(R.id.hotel_list_item_name);// 酒店名称
			vhc.hotel_list_item_score_tv = convertView.findViewById(R.id.hotel_list_item_score_tv);// 评分
			vhc.hotel_list_item_comment_tv = convertView.findViewById(R.id.hotel_list_item_comment_tv);// 评论
			vhc.hotel_list_item_star_tv = convertView.findViewById(R.id.hotel_list_item_star_tv);// 星级
			vhc.hotel_list_item_name = convertView.findViewById(R.id.hotel_list_item_name);// 酒店名称
			vhc.hotel_list_item_facilitie_address_img = convertView.findViewById(R.id.hotel_list_item_facilitie_address_img);// 交通位置

			vhc.hotel_list_item_facilitie_address_tv = convertView.findViewById(R.id.hotel_list_item_facilitie_address_tv);// 交通位置
			vhc.hotel_list_item_price_tv = convertView.findViewById(R.id.hotel_list_item_price_tv);// 价格
			// Hidden once, when the row is inflated; recycled rows stay hidden because nothing
			// here shows the view again.
			SetViewUtils.setVisible(vhc.hotel_list_item_price_tv, false);
			convertView.setTag(vhc);
		} else {
			vhc = (ViewHolderForChild) convertView.getTag();
		}
		// Only name, star rating and address are bound; the image, score and comment views are
		// looked up but not filled here.
		Hotel item = childItems.get(groupItems.get(groupPosition)).get(childPosition);
		if(item!=null) {
			SetViewUtils.setView(vhc.hotel_list_item_name, item.getJdzwmc());
			SetViewUtils.setView(vhc.hotel_list_item_star_tv, item.getXjmc());
			SetViewUtils.setView(vhc.hotel_list_item_facilitie_address_tv, item.getJddz());
		}

		return convertView;
	}

	/**
	 * Returning false means tapping a hotel row does not select it as a child item.
	 */
	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return false;
	}

	static private class ViewHolderForGroup {
		TextView city;
		ImageView img_open;

	}

	static private class ViewHolderForChild {
		TextView hotel_list_item_score_tv;
		TextView hotel_list_item_comment_tv;
		TextView hotel_list_item_star_tv;
		TextView hotel_list_item_name;
		TextView hotel_list_item_facilitie_address_tv;
		TextView hotel_list_item_price_tv;
		ImageView hotel_list_item_facilitie_address_img;
		ImageView hotel_list_item_img;
	}
}
