/*
 * Feeds a list of room-count choices, one TextView row per string, and keeps one row highlighted
 * as the current choice. The index chooseIndex is shared by getView, the row click handler and
 * refreshChoose. A click stores the new index, redraws every row and then reports the position and
 * text to the callback. refreshChoose only moves the highlight and does not call back.
 */
package cn.fenritor.android.hotel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.fenritor.android.commonly.utils.SetViewUtils;
import cn.fenritor.android.hotel.inter.HotelInter;
import cn.fenritor.vip.ui.shdm.R;

/**
 * 客房数量
 */
public class RoomNumberAdapter extends BaseAdapter{
	
	
	private Context context;
	/**
	 * Only the constructor's array is ever used, because the one constructor replaces this
	 * default; passing null there makes getCount throw.
	 */
	private String[] roomNumberValue = {" 1  间"," 2  间", " 3  间"," 4  间"," 5  间"," 6  间"," 7  间"," 8  间"," 9  间"," 10  间"};
	
	HotelInter.UpRoomNumberCallBack callBack;

	public RoomNumberAdapter(Context context, String[] roomNumberValue, HotelInter.UpRoomNumberCallBack callBack) {
		super();
		this.context = context;
		this.roomNumberValue = roomNumberValue;
		this.callBack = callBack;
	}

	@Override
	public int getCount() {
		return roomNumberValue.length;
	}

	@Override
	public String getItem(int position) {
		return roomNumberValue[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	/**
	 * Starts at 0, so the first row shows as chosen until a click or refreshChoose changes it.
	 */
	private int chooseIndex;

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// The inflated root is cast to TextView below, so hotel_screen_item must have a
			// TextView as its root.
			convertView = LayoutInflater.from(context).inflate(R.layout.hotel_screen_item, null);
			AbsListView.LayoutParams params = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int)context.getResources().getDimension(R.dimen.dp_30));
			convertView.setLayoutParams(params);
		}
		final String item = getItem(position);
		SetViewUtils.setView((TextView)convertView, item);
		if(position == chooseIndex){
			((TextView)convertView).setTextColor(context.getResources().getColor(R.color.topview_bg));
			convertView.setBackgroundResource(R.drawable.border_blue_rd5);
		}else{
			((TextView)convertView).setTextColor(context.getResources().getColor(R.color.text_dark_gray));
			convertView.setBackgroundResource(R.drawable.border_wither);
		}
		// The listener is set again on every call because a recycled row may now stand for a
		// different position and item.
		convertView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				chooseIndex = position;
				notifyDataSetChanged();
				if(callBack != null){
					callBack.execute(position, item);
				}
			}
		});
		return convertView;
	}
	
	/**
	 * 设置选中状态
	 * @param index
	 */
	public void refreshChoose(int index){
		this.chooseIndex = index;
		notifyDataSetChanged();
	}

}
