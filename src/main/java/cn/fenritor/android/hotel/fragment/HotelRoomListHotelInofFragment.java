/*
 * Shows a header above the room list with the chosen hotel's name, address, agreement number and
 * discount, stay dates, night count and a facilities grid. The hotel is read from HotelCache once,
 * when the fragment is constructed, and onCreateView finds the views and then fills them through
 * initViewShow. Clicks on the name, address or dates open the detail, map or calendar screen. The
 * calendar is started through the activity with request code 100, so the activity gets the chosen
 * dates, and refreshDate and refreshService are public so it can update this header afterwards.
 */
package cn.fenritor.android.hotel.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.fenritor.android.cache.commoncache.CacheB2GData;
import cn.fenritor.android.cache.hotelcache.HotelCache;
import cn.fenritor.android.commonly.entity.b2gentity.TravelXckzInfo;
import cn.fenritor.android.commonly.fragment.BaseFragment;
import cn.fenritor.android.commonly.utils.Arith;
import cn.fenritor.android.commonly.utils.CalendarActivity;
import cn.fenritor.android.commonly.utils.FormatUtils;
import cn.fenritor.android.commonly.utils.SetViewUtils;
import cn.fenritor.android.commonly.utils.VeDate;
import cn.fenritor.android.hotel.activity.HotelDetailInfoAcitivity;
import cn.fenritor.android.hotel.activity.HotelMapActivity;
import cn.fenritor.android.hotel.entity.BaseDataFacilitie;
import cn.fenritor.android.hotel.entity.b2gentity.Hotel;
import cn.fenritor.android.hotel.logic.HotelLogic;
import cn.fenritor.android.hotel.logic.HotelRoomListLogic;
import cn.fenritor.android.libary.customview.ScrollViewForGridView;
import cn.fenritor.vip.ui.shdm.R;

import java.util.ArrayList;
import java.util.Calendar;

import org.apache.commons.lang.StringUtils;

/**
 * @Description: 房型列表酒店信息Fragment
 */

public class HotelRoomListHotelInofFragment extends BaseFragment implements View.OnClickListener {
	private RelativeLayout name_layout , address_layuot;
	private TextView name , address , checkin , checkout  , checkin_time ,
	checkin_value ,checkout_value , agreement ,agreement_discount;
	private LinearLayout agreement_layout , date_layout;
	private ScrollViewForGridView gridView;
	/**
	 * This is captured when the fragment is constructed, so a later change to the cached chosen
	 * hotel does not show here.
	 */
	private Hotel hotel = HotelCache.getInstance().getChooseHotelCache();
	
	@Override
	public View onCreateView(LayoutInflater inflater,
			@Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.hotel_room_list_hotelinfo_fragment_layout, container, false);
		name_layout = view.findViewById(R.id.hotel_room_list_hotelinfo_fragment_name_layout);
		name = view.findViewById(R.id.hotel_room_list_hotelinfo_fragment_name);
		gridView = view.findViewById(R.id.hotel_room_list_hotelinfo_fragment_service_gride);
		agreement_layout = view.findViewById(R.id.hotel_room_list_hotelinfo_fragment_agreement_layout);
		agreement = view.findViewById(R.id.hotel_room_list_hotelinfo_fragment_agreement);
		agreement_discount = view.findViewById(R.id.hotel_room_list_hotelinfo_fragment_agreement_discount);
		address_layuot = view.findViewById(R.id.hotel_room_list_hotelinfo_fragment_address_layuot);
		address = view.findViewById(R.id.hotel_room_list_hotelinfo_fragment_introduce_address);
		date_layout = view.findViewById(R.id.hotel_room_list_hotelinfo_fragment_date_layout);
		checkin = view.findViewById(R.id.hotel_room_list_hotelinfo_fragment_checkin); 
		checkout = view.findViewById(R.id.hotel_room_list_hotelinfo_fragment_info_checkout); 
		checkin_time = view.findViewById(R.id.hotel_room_list_hotelinfo_fragment_night); 
		checkin_value = view.findViewById(R.id.hotel_room_list_hotelinfo_fragment_checkin_value);
		checkout_value = view.findViewById(R.id.hotel_room_list_hotelinfo_fragment_info_checkout_value);
		name_layout.setOnClickListener(this);
		address_layuot.setOnClickListener(this);
		initViewShow();
		return view;
	}
	
	private void initViewShow(){
		// Read from "MODLE", defaulting to 1. Model 3 greys the date values and never attaches the
		// date click listener, so the dates can't be changed there.
		int model = getActivity().getIntent().getIntExtra("MODLE", 1);
		if(hotel!=null){
			SetViewUtils.setView(name,hotel.getJdzwmc());
			SetViewUtils.setView(address, hotel.getJddz());
			// Search types 1 and 2 show the agreement row; all other types hide it.
			if(1==HotelCache.getInstance().getHotelSearchType()||2==HotelCache.getInstance().getHotelSearchType()){
				SetViewUtils.setVisible(agreement_layout, true);
				SetViewUtils.setView(agreement, hotel.getXyh());
				// The discount is multiplied by 10 before formatting, so for example "0.85"
				// becomes 8.5, and then "折" is appended in brackets.
				if(StringUtils.isNotBlank(hotel.getXyzk())){
					SetViewUtils.setView(agreement_discount, "("+FormatUtils.formatdingDanTalPrice(Arith.mul(
			        		Double.parseDouble(hotel.getXyzk()), 10))+"折)");
				}
				if(2==HotelCache.getInstance().getHotelSearchType()){//商旅无时间
					SetViewUtils.setVisible(date_layout, false);
				}
			}else{
				SetViewUtils.setVisible(agreement_layout, false);
			}
			if(3==model){
				checkin_value.setTextColor(getResources().getColor(R.color.order_state_gray));
				checkout_value.setTextColor(getResources().getColor(R.color.order_state_gray));
			}else{
				// The date listener is attached only when a hotel is cached and the model is not
				// 3.
				date_layout.setOnClickListener(this);
			}
		}
		
		// This runs even when no hotel is cached, because the dates come from HotelCache rather
		// than from the hotel.
		refreshDate();
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.hotel_room_list_hotelinfo_fragment_name_layout:
			//详情
			Intent intent_info = new Intent(getActivity(),HotelDetailInfoAcitivity.class);
			// Empty strings stand in for the id and name when no hotel is cached, but the hotel
			// itself is still passed, even if it is null.
			intent_info.putExtra("HID", hotel!=null?hotel.getJdid():"");
			intent_info.putExtra("HNAME", hotel!=null?hotel.getJdzwmc():"");
			intent_info.putExtra("HOTEL", hotel);
			intent_info.putExtra("ISINTERNATIONAL", HotelCache.getInstance().getCacheSearch().isinternationa());
			startActivity(intent_info);
			break;
		case R.id.hotel_room_list_hotelinfo_fragment_address_layuot:
			//地图
			Intent mapIntent = new Intent(getActivity(),HotelMapActivity.class);
			Bundle mapBundle = new Bundle();
			mapBundle.putInt("TYPE", 2);
			mapBundle.putSerializable("HOTEL", hotel);
			mapIntent.putExtras(mapBundle);
			getActivity().startActivity(mapIntent);
			break;
		case R.id.hotel_room_list_hotelinfo_fragment_date_layout:
			// The calendar opens with the cached check-in and check-out dates preselected, in
			// MODEL 6, with a title asking for the check-in date.
			Intent intent = new Intent(getActivity(), CalendarActivity.class);
			ArrayList<Calendar> selected = new ArrayList<Calendar>();
			Calendar start = Calendar.getInstance();
			HotelCache cache = HotelCache.getInstance();
			start.setTime(VeDate.strToDate(cache.getCheckInDay()));
			selected.add(start);
			Calendar end = Calendar.getInstance();
			end.setTime(VeDate.strToDate(cache.getCheckOutDay()));
			selected.add(end);
			Bundle bundel = new Bundle();
			bundel.putSerializable("DATES", selected);
			bundel.putInt("MODEL", 6);
			bundel.putString("TITEL_VALUE", "请选择入住日期");
			TravelXckzInfo xckzInfo = CacheB2GData.getKzxcInfo();
			if(xckzInfo!=null){
				// Travel-control limits apply only when date control is on and both rqs and rqz
				// are set. maxDate is rqz, and minDate is rqs unless getTwoDay for rqs against
				// today is negative, in which case today is used.
				if(xckzInfo.isKzrq() && StringUtils.isNotBlank(xckzInfo.getRqs()) && StringUtils.isNotBlank(xckzInfo.getRqz())){
					String minDate ;
					if(Integer.parseInt(VeDate.getTwoDay(xckzInfo.getRqs(), VeDate.getStringDateShort()))<0){
						minDate = VeDate.getStringDateShort();
					}else{
						minDate = xckzInfo.getRqs();
					}
					// When HotelLogic.isMorning() is true, minDate is moved back one day through
					// getNextDay with "-1".
					if(HotelLogic.isMorning()){
						minDate = VeDate.getNextDay(minDate,"-1");
					}
					bundel.putBoolean("IS_CON_END", true);
					bundel.putString("minDate", minDate);
					bundel.putString("maxDate", xckzInfo.getRqz());
				}
			}else{
				if(HotelLogic.isMorning()){
					bundel.putString("minDate", VeDate.getNextDay(VeDate.getStringDateShort(),"-1"));
				}
			}
			intent.putExtras(bundel);
			// The calendar is started on the activity, not the fragment, so request code 100
			// reaches the activity's onActivityResult.
			getActivity().startActivityForResult(intent, 100);
			break;
		}
	}
	
	/**
	 * 刷新设施服务数据
	 * @param hfls
	 */
	public void refreshService(ArrayList<BaseDataFacilitie> hfls) {
		// The grid adapter is rebuilt from the given facilities each time this is called.
		gridView.setAdapter(HotelRoomListLogic.getServiceAdapter(getActivity(), hfls));
	}
	
	/**
	 * Each date is formatted by VeDate.getHotelDate. A blank result leaves the old text in place,
	 * but the night count is always rewritten.
	 */
	public void refreshDate(){
        String ruzhuhotelDate = VeDate.getHotelDate(HotelCache.getInstance().getCheckInDay(), false, true, true);
        if(StringUtils.isNotBlank(ruzhuhotelDate)){
            checkin.setText(changeTextSizeAndColor(ruzhuhotelDate));
        }
        String lidianhotelDate = VeDate.getHotelDate(HotelCache.getInstance().getCheckOutDay(), false, true, true);
        if(StringUtils.isNotBlank(lidianhotelDate)){
            checkout.setText(changeTextSizeAndColor(lidianhotelDate));
        }
        SetViewUtils.setView(checkin_time, "共"+HotelCache.getInstance().getNightCount()+"晚");
    }
	
	/**
	 * Characters from index 7 to the end are shown at 75% size in grey #999999. For example, a
	 * 10-character string has its last 3 characters styled, and strings of 7 or fewer characters
	 * come back unstyled.
	 */
	public SpannableString changeTextSizeAndColor(String s) {
		SpannableString string = new SpannableString(s);
		if(string.length()>7){
			string.setSpan(new RelativeSizeSpan(0.75f),
					7,s.length(),
					Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
			string.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")),
					7,s.length(),
					Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		}
		return string;
	}
}
