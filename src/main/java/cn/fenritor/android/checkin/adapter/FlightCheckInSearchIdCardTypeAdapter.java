/*
 * Lists card types for a check-in search, one row per CardTypeInfo, showing its formatted type
 * name and a check mark when the entry is marked checked. refreshData replaces the adapter's own
 * list and triggers a redraw, and getView reads rows from that list by position.
 */
package cn.fenritor.android.checkin.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.fenritor.android.checkin.entity.CardTypeInfo;
import cn.fenritor.android.commonly.utils.CommonViewHolder;
import cn.fenritor.android.commonly.utils.SetViewUtils;
import cn.fenritor.android.flight.utils.FlightUtils;
import cn.fenritor.vip.ui.shdm.R;

import java.util.ArrayList;
import java.util.List;

public class FlightCheckInSearchIdCardTypeAdapter extends BaseAdapter{

	private Context context;
	/**
	 * Created once in the constructor and never reassigned, so it is never null; refreshData
	 * copies the caller's elements into it, and later changes to the caller's list do not appear
	 * until the next refresh.
	 */
	private List<CardTypeInfo>cradtypeinfolist;
	
	public FlightCheckInSearchIdCardTypeAdapter(Context context) {
		super();
		this.context = context;
		cradtypeinfolist=new ArrayList<CardTypeInfo>();
	}

	public void refreshData(List<CardTypeInfo>info){
		// Clearing first means a null argument leaves the list empty, so getCount returns 0.
		cradtypeinfolist.clear();
			if(info!=null){
				cradtypeinfolist.addAll(info);
			}
		notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		return null==cradtypeinfolist?0:cradtypeinfolist.size();
	}

	@Override
	public Object getItem(int position) {
		
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// position must be below getCount(), since the row is read straight from the list.
		CardTypeInfo cardTypeInfo=cradtypeinfolist.get(position);
		CommonViewHolder viewHolder=CommonViewHolder.getCVH(convertView, context, R.layout.flightcheckinsearchidcardtypeitem);
		TextView item_typename=viewHolder.getView(R.id.flightcheckinsearchidcardtype_item_typename, TextView.class);
		ImageView checkimg=viewHolder.getView(R.id.flightcheckinsearchidcardtype_item_checkedimg, ImageView.class);
		// The raw getItp() value is turned into display text by FlightUtils rather than being
		// shown as is.
		SetViewUtils.setView(item_typename, FlightUtils.getInstance().fromatFlightCardType(cardTypeInfo.getItp()));
		SetViewUtils.setVisible(checkimg, cardTypeInfo.isIscheck());
		return viewHolder.convertView;
	}

}
