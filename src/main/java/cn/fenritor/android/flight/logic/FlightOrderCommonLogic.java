/*
 * Sends a flight order's follow-up actions to other screens, chosen by the Chinese action label
 * that is passed in. One entry point serves order details, read from
 * FlightGetOrderInfoByNoResponse and FlightOrderDetailHbInfo. The other serves
 * FlightGetChangeOrderByNumRes and FlightRefundNewAndOldHbInfo. Each label either starts an
 * activity with extras built from the segment, fills shared caches first (hotel, ticket, travel
 * info), or opens a dialog. Online check-in is the longest path: a check-in availability request,
 * then an alert or a passenger picker, and finally gotoZj, which opens the check-in search screen.
 * The flight city cache is read throughout to turn airport codes into cities.
 */
package cn.fenritor.android.flight.logic;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import cn.fenritor.android.cache.dbcache.CacheFlightCityCompose;
import cn.fenritor.android.cache.flightcache.CacheFlightCommonData;
import cn.fenritor.android.cache.hotelcache.HotelCache;
import cn.fenritor.android.cache.ticketcache.TicketDataCache;
import cn.fenritor.android.checkin.activity.FlightCheckInSearchActivity;
import cn.fenritor.android.checkin.activity.FlightCheckInWebActivity;
import cn.fenritor.android.checkin.request.b2grequest.FlightGetFlightFromAirwaysRequest;
import cn.fenritor.android.commonly.entity.b2centity.ZJDX;
import cn.fenritor.android.commonly.entity.commonentity.CityContent;
import cn.fenritor.android.commonly.entity.commonentity.Contact;
import cn.fenritor.android.commonly.entity.commonentity.FlightCity;
import cn.fenritor.android.commonly.logic.OrderLogic;
import cn.fenritor.android.commonly.utils.Arith;
import cn.fenritor.android.commonly.utils.PraseUtils;
import cn.fenritor.android.commonly.utils.SetViewUtils;
import cn.fenritor.android.commonly.utils.SharedPreferencesUtils;
import cn.fenritor.android.commonly.utils.ToastUtils;
import cn.fenritor.android.commonly.utils.VeDate;
import cn.fenritor.android.flight.activity.FlightTicketSearchActivity;
import cn.fenritor.android.flight.adapter.FlightOrderDetailDialogChoosePassengerAdapter;
import cn.fenritor.android.flight.entity.b2gentity.FlightChangeOrderPassengerInfo;
import cn.fenritor.android.flight.entity.b2gentity.FlightOrderDetailHbInfo;
import cn.fenritor.android.flight.entity.b2gentity.FlightOrderDetailPassengerInfo;
import cn.fenritor.android.flight.entity.b2gentity.FlightRefundNewAndOldHbInfo;
import cn.fenritor.android.flight.entity.commonentity.FlightDialogNoticeInfo;
import cn.fenritor.android.flight.request.IfCheckInRequest;
import cn.fenritor.android.flight.response.FlightGetChangeOrderByNumRes;
import cn.fenritor.android.flight.response.IfCheckInResponse;
import cn.fenritor.android.flight.response.b2gresponse.FlightGetOrderInfoByNoResponse;
import cn.fenritor.android.flightdynamic.activity.FlightDynamicDetailInfoActivity;
import cn.fenritor.android.flightdynamic.entity.FlightData;
import cn.fenritor.android.hotel.activity.HotelSearchAcitivity;
import cn.fenritor.android.hotel.request.GetHotelListRequest;
import cn.fenritor.android.index.VeApplication;
import cn.fenritor.android.libary.customview.dialog.CustomDialog;
import cn.fenritor.android.libary.customview.dialog.ProgressDialog;
import cn.fenritor.android.libary.httputils.RequestForJson;
import cn.fenritor.android.rentcar.activity.RentCarSpecialCarSearchActivity;
import cn.fenritor.android.rentcar.entity.DynamicQuickBen;
import cn.fenritor.android.rentcar.entity.RentCarTravelInfo;
import cn.fenritor.android.ticket.activity.TicketNearSceneryActivity;
import cn.fenritor.vip.ui.shdm.R;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.xutils.ex.HttpException;

/**
 * Has no instance fields, so every call works only through its arguments, the shared caches and
 * static app state.
 */
public class FlightOrderCommonLogic {
	/**
	 * Lazily created single instance returned by getInstance.
	 */
	private static FlightOrderCommonLogic orderCommonLogic = null;
	
	/**
	 * Builds the instance on the first call and returns that same object on every later call.
	 */
	public static  FlightOrderCommonLogic getInstance(){
		if(orderCommonLogic==null){
			orderCommonLogic = new FlightOrderCommonLogic();
		}
		return orderCommonLogic;
	}
	
	
	
	/**
	 * Each known label runs exactly one branch, and an unknown label does nothing. Labels other
	 * than the check-in and refund-rule ones start an activity on the given context. For the
	 * check-in label, context must be an Activity, because the async callback casts it to one.
	 */
	public void jumpOrderdetailToOtherGn(String name,final Context context,final FlightGetOrderInfoByNoResponse response,final FlightOrderDetailHbInfo flightOrderDetailHbInfo){
		// Checked before any cache lookups, so an empty label returns without touching the
		// segment.
		if(TextUtils.isEmpty(name)){
			return;
		}
		RentCarTravelInfo jumptravelInfo = null;
		// Travel info is built only for the B2G travel type and stays null otherwise. The
		// swallowed exception leaves any fields already set, so a missing jbxx or clxx gives a
		// partly filled object rather than an error.
		if("B2G".equals(VeApplication.getAppTravelType())){
			jumptravelInfo = new RentCarTravelInfo();
			try {
				jumptravelInfo.setCllx(response.getJbxx().getCllx());
				jumptravelInfo.setClsx(response.getClxx().getCcsx());
				jumptravelInfo.setSpdh(response.getClxx().getQysph());
			} catch (Exception e) {
			}
			
		}
		// Airport codes are resolved once here for the hotel and rebooking branches. Either city
		// may be null when the code is not in the cache, and each use checks for that.
		final FlightCity cfflightCity = CacheFlightCityCompose.getInstance().getFlightCity(flightOrderDetailHbInfo.getCfjc());
		final FlightCity ddflightCity = CacheFlightCityCompose.getInstance().getFlightCity(flightOrderDetailHbInfo.getDdjc());
		if("航班动态".equals(name)){
			FlightData data = new FlightData();
			String dpt = flightOrderDetailHbInfo.getCfsj();
			// split(" ") on a date-and-time string such as "date time" puts the date part in
			// split[0]. A string with no space yields the whole value as split[0], so the length
			// check always passes for a non-null value.
			String[] split = dpt.split(" ");
			if(split!=null &&  split.length>0){
				data.setQfrq(split[0]);
			}
			data.setHbh(flightOrderDetailHbInfo.getHbh());
			try {
				data.setSjh(response.getJbxx().getLxrdh());
			} catch (Exception e) {
			}
			goToHbdt(context, data);
			
		}else if("目的地酒店".equals(name)){
			// The hotel cache is cleared before the check-in day is set, so no earlier search
			// state survives. The history preferences let the hotel screen show this city as the
			// last one chosen.
			HotelCache.getInstance().cleanAllData();
			
			if(ddflightCity != null){
				SharedPreferencesUtils.put("HOTEL_CITY_HISTORY_NAME", ddflightCity.getCityName());
				SharedPreferencesUtils.put("HOTEL_CITY_HISTORY_CODE", ddflightCity.getCityCode());
			}
			
			String ddsj = flightOrderDetailHbInfo.getDdsj();
			String[] split = ddsj.split(" ");
			if(split!=null &&  split.length>0){
				// The check-in day is chosen from the day difference between the arrival date and
				// today. A result of zero or more uses the arrival date, and a negative result uses
				// today.
				int dayint = Integer.parseInt(VeDate.getTwoDay(split[0],VeDate.getStringDateShort()));
				if(dayint>=0){
					HotelCache.getInstance().setCheckInDay(split[0]);
				}else{
					HotelCache.getInstance().setCheckInDay(VeDate.getStringDateShort());
				}
			}
			Intent intent = new Intent(context,HotelSearchAcitivity.class);
			if(ddflightCity != null){
				CityContent citycontent = new CityContent();
				citycontent.setCityId(ddflightCity.getCityCode());
				citycontent.setCityName(ddflightCity.getCityName());
				intent.putExtra("choosecitycontent",citycontent);
			}
			// The extra is attached only for B2G, so the hotel screen gets no travelInfo key at
			// all in other modes.
			if(jumptravelInfo != null){
				intent.putExtra("travelInfo",jumptravelInfo);
			}
			context.startActivity(intent);
			
		}else if("目的地景点".equals(name)){
			Intent intent = new Intent(context, TicketNearSceneryActivity.class);
			intent.putExtra("type", 0);
			FlightCity flightCity = CacheFlightCityCompose.getInstance().getFlightCity(flightOrderDetailHbInfo.getDdjc());
			if(flightCity != null){
				intent.putExtra("CityCode", flightCity.getCityCode());
				String cityName = flightCity.getCityName();
				if(!TextUtils.isEmpty(cityName)){
					intent.putExtra("Title",cityName+"景点");
				}
			}
			
			// Unlike the B2G-only travel info, this object is always built and is stored in
			// TicketDataCache rather than in the intent. spdh and clsx are copied only when clxx
			// exists and cllx is "1".
			RentCarTravelInfo commonTravelInfo = new RentCarTravelInfo();
			commonTravelInfo.setCllx(response.getJbxx().getCllx());
			if(response.getClxx()!= null ){
				if("1".equals(response.getJbxx().getCllx())){
					commonTravelInfo.setSpdh(response.getClxx().getQysph());
					commonTravelInfo.setClsx(response.getClxx().getCcsx());
				}
			}
			TicketDataCache.getInstance().setCommonTravelInfo(commonTravelInfo);
			context.startActivity(intent);
			
		}else if("接机".equals(name)){
			goToJieSongji(context,2,flightOrderDetailHbInfo,jumptravelInfo);
		}else if("送机".equals(name)){
			goToJieSongji(context,3,flightOrderDetailHbInfo,jumptravelInfo);
		}else if("在线值机".equals(name)){
			// The airline, flight number, departure airport and time of the segment are sent with
			// cjrlx fixed to "1". The reply decides whether the passenger picker or an explanatory
			// alert comes next.
			IfCheckInRequest ifCheckInRequest  =new IfCheckInRequest();
			ifCheckInRequest.setCfcs(flightOrderDetailHbInfo.getCfjc());
			ifCheckInRequest.setHbh(flightOrderDetailHbInfo.getHbh());
			ifCheckInRequest.setHkgs(flightOrderDetailHbInfo.getHkgs());
			ifCheckInRequest.setQfsj(flightOrderDetailHbInfo.getCfsj());
			ifCheckInRequest.setCjrlx("1");
			new ProgressDialog(context, true, true).startNetWork(new RequestForJson(VeApplication.getAppTravelType()).ifCheckIn(ifCheckInRequest.toXML()),
					new ProgressDialog.HpptRequestCallBackImpl() {
						
						@Override
						public String onSuccess(String json) {
							// The callback may run after the screen has closed. Returning early
							// for a null or finishing Activity avoids showing dialogs or starting
							// activities on a dead window.
							if(context ==null ) return null;
							if(((Activity)context).isFinishing())return null;
							IfCheckInResponse ifCheckInResponse = PraseUtils.parseJson(json,IfCheckInResponse.class);
							// The alert is shown only for a successful reply in which hssfzc and
							// cfcssfzc are not both "1". An unsuccessful reply still goes on to
							// the passenger picker, the same as a fully supported one.
							if(ifCheckInResponse.isSuccess()){
								if("1".equals(ifCheckInResponse.getHssfzc())&&"1".equals(ifCheckInResponse.getCfcssfzc())){
									gotoZjBefore(context,response,flightOrderDetailHbInfo);
								}else{
									getAlertConfig(context, ifCheckInResponse,flightOrderDetailHbInfo.getCfjc());
								}
							}else{
								gotoZjBefore(context,response,flightOrderDetailHbInfo);
							}
							return null;
						}
						
						@Override
						public void onFailure(HttpException error, String msg,ProgressDialog dialog) {
							// A network failure does not block check-in. The flow goes on to the
							// passenger picker as though availability were confirmed.
							gotoZjBefore(context,response,flightOrderDetailHbInfo);
						}
					});
		}else if("退改签说明".equals(name)){
			FlightCommonLogic.createFlightTgqPopwindow(flightOrderDetailHbInfo.getTgqjh(), null, null, null, null, context); 
		}else if("再次预定".equals(name)){
			Intent intent = new Intent(context,FlightTicketSearchActivity.class);
			if(cfflightCity != null) intent.putExtra("choosestartcitycontent", cfflightCity.changeTo());
			if(ddflightCity != null) intent.putExtra("choosearrivecitycontent", ddflightCity.changeTo());
			if(jumptravelInfo!= null){
				intent.putExtra("travelInfo",jumptravelInfo);
			}
			context.startActivity(intent);
		}
	}
	

	/**
	 * Builds the message and buttons from hssfzc and cfcssfzc. Checks run in order and each match
	 * overwrites atten and btns, so the last matching rule wins. For example, hssfzc "2" with
	 * cfcssfzc "3" ends with the not-yet-open message and one button.
	 */
	private void getAlertConfig(final Context context,final IfCheckInResponse ifCheckInResponse,String cfjc) {
		 String atten = "";
		 final  CustomDialog ifCheckInDialog = new CustomDialog(context);
		 // Starts with a single confirm button, so any combination with no matching rule still
		 // shows a dismissible dialog whose message is empty.
		 ArrayList<String> btns =new ArrayList<>();
		 btns.add("确认");
		 if("1".equals(ifCheckInResponse.getHssfzc())||"2".equals(ifCheckInResponse.getHssfzc())){
			 // This is the only case that can give two buttons, and only when appzjurl is not
			 // blank. A blank URL keeps the single confirm button.
			 if("2".equals(ifCheckInResponse.getHssfzc())&&"1".equals(ifCheckInResponse.getCfcssfzc())){
				 atten = "当前系统不支持该航司在线值机，您可以在航司官网进行办理";
				 if(StringUtils.isNotBlank(ifCheckInResponse.getAppzjurl())){
					 btns.clear();
					 btns.add("取消");
					 btns.add("前往官网");
				 }else{
					 btns.clear();
					 btns.add("确认");
				 }
				
			}
			if("2".equals(ifCheckInResponse.getCfcssfzc())){
				atten = "当前始发城市不支持在线值机，请在登机前到机场柜台办理";
				btns.clear();
				btns.add("确认");
			}
			if("3".equals(ifCheckInResponse.getCfcssfzc())){
				atten = "当前始发城市在线值机尚未开放，办理时间为："+getCheckinTimeAtten(ifCheckInResponse,cfjc);
				btns.clear();
				btns.add("确认");
			}
			if("4".equals(ifCheckInResponse.getCfcssfzc())){
				atten = "当前始发城市在线值机已关闭，请在登机前到机场柜台办理";
				btns.clear();
				btns.add("确认");
			}
		 }
		 // Airline codes "3", "4" and "5" are checked after the city rules, so they replace any
		 // city message set above.
		 if("3".equals(ifCheckInResponse.getHssfzc())||"4".equals(ifCheckInResponse.getHssfzc())){
			 atten = "该航司暂不支持在线值机，请在登机前到机场柜台办理";
			 btns.clear();
			 btns.add("确认");
		 }
		 if("5".equals(ifCheckInResponse.getHssfzc())){
			 atten = "该航司暂不支持移动端在线值机，请在值机开放时间内前往PC官网值机";
			 btns.clear();
			 btns.add("确认");
		 }
		 ifCheckInDialog.setTitle("提示");
		 ifCheckInDialog.setMessage(atten);
		 // With one button, only the left button is set and it just dismisses. With two, the left
		 // dismisses and the right opens the web check-in screen with appzjurl as "URL".
		 if(btns != null && btns.size()>0){
	 		  if(1 == btns.size()){
	 			 ifCheckInDialog.setLeftButton(btns.get(0), new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							ifCheckInDialog.dismiss();
						}
					});
	 		  }else{
	 			 ifCheckInDialog.setLeftButton(btns.get(0), new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							ifCheckInDialog.dismiss();
						}
					});
	 			ifCheckInDialog.setRightButton(btns.get(1), new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						context.startActivity(new Intent(context,FlightCheckInWebActivity.class).putExtra("URL", ifCheckInResponse.getAppzjurl()));
						ifCheckInDialog.dismiss();
					}
				});
	 		  }
	 	}
		 // Tapping outside closes the alert too, so no button press is needed to leave it.
		 ifCheckInDialog.setCanceledOnTouchOutside(true);
		 ifCheckInDialog.show();
	}

	/**
	 * Returns an empty string for any lx other than "1" or "2". Both branches parse tzblsj with
	 * Double.parseDouble, so a non-numeric value throws NumberFormatException.
	 */
	public  String getCheckinTimeAtten(IfCheckInResponse ifCheckInResponse,String cfjc) {
	    String value = "";
		if("2".equals(ifCheckInResponse.getLx())){
			// mints is a double, so the text keeps decimals. If mints comes out as 90, 90 % 60 =
			// 30 gives (90 - 30) / 60 = 1.0, which renders as "1.0小时30.0分钟". A value of 120
			// renders as "2.0小时", and 45 renders as "45.0分钟".
			double mints = Arith.mul(Double.parseDouble(ifCheckInResponse.getTzblsj()), 60);
			String shorttxt = "";
			if (mints < 60) {
				shorttxt = mints + "分钟";
			} else if (mints % 60 != 0) {
				shorttxt = (mints - mints % 60) / 60
						+ "小时" + mints % 60 + "分钟";
			} else {
				shorttxt = mints / 60 + "小时";
			}
			 // For lx "2" the window is given relative to departure: tqsj hours before, until
			 // shorttxt before.
			 value = "航班起飞前" + ifCheckInResponse.getTqsj()+"小时"+"到航班起飞前"+ shorttxt;
		}else if("1".equals(ifCheckInResponse.getLx())){
			double mints = Arith.mul(Double.parseDouble(ifCheckInResponse.getTzblsj()),60);
			String shorttxt = "";
			if (mints < 60) {
				shorttxt = mints + "分钟";
			} else if (mints % 60 != 0) {
				shorttxt = (mints - mints % 60) / 60
						+ "小时" + mints % 60 + "分钟";
			} else {
				shorttxt = mints / 60 + "小时";
			}
			String cffsdname = "";
			 FlightCity flightCity = CacheFlightCityCompose.getInstance().getFlightCity(cfjc);
			 if(flightCity != null){
				 cffsdname = flightCity.getCityName();
			 }
			 String jgtstext = "";
				// jgts picks the day word: blank or 0 gives "当天", 1 gives "次日", and above 1 gives
				// the raw jgts text plus "天后". Values between 0 and 1 or below 0 leave it empty,
				// and a non-numeric jgts throws.
				if(StringUtils.isBlank(ifCheckInResponse.getJgts()) || Double.parseDouble(ifCheckInResponse.getJgts()) == 0){
					jgtstext = "当天"; 
				}
				else if(Double.parseDouble(ifCheckInResponse.getJgts()) == 1){
					jgtstext = "次日";
				}
				else if(Double.parseDouble(ifCheckInResponse.getJgts()) >1){
					jgtstext = ifCheckInResponse.getJgts()+"天后";
				}
			// The message combines the daily start time blsj, the day word, the departure city
			// name (empty when the code is not cached) and the stop time.
			value = "每日"+ifCheckInResponse.getBlsj()+"后可办理"+jgtstext+cffsdname+"始发国内航班的乘机手续，航班起飞前"+shorttxt+"停止办理";
		}
		return value;
	}	
	/**
	 * 去往值机页面之前  如果有多个乘机人弹框选择 
	 * @param context
	 */
	public void gotoZjBefore(final Context context,final FlightGetOrderInfoByNoResponse response,final FlightOrderDetailHbInfo flightOrderDetailHbInfo) {
		//此航班的乘机人 
		final ArrayList<Contact> contacts = new ArrayList<Contact>();
		// Each passenger on the order is turned into a Contact, and the list is shared with the
		// picker dialog below. A null cjrjh leaves the list empty.
		List<FlightOrderDetailPassengerInfo> cjrjh = response.getCjrjh();
		if(cjrjh != null ){
			for (int i = 0; i < cjrjh.size(); i++) {
				FlightOrderDetailPassengerInfo flightOrderDetailPassengerInfo = cjrjh.get(i);
				Contact contact = flightOrderDetailPassengerInfo.changeToContact();
				contacts.add(contact);
			}
		}
		// Exactly one passenger skips the dialog. Zero or several passengers both open the picker,
		// and with zero the confirm button only dismisses.
		if(contacts.size() ==1){
			gotoZj(contacts.get(0),context,flightOrderDetailHbInfo.getHbh(),flightOrderDetailHbInfo.getCfjc());
		}else{
			final CustomDialog customDialog = new CustomDialog(context);
			View view = LayoutInflater.from(context).inflate(R.layout.flight_search_cabinchoose_dialog, null);
			TextView canclebutton = view.findViewById(R.id.flightsearch_cabinlist_canclebutton);
			TextView verifybutton = view.findViewById(R.id.flightsearch_cabinlist_verifybutton);
			TextView titlename = view.findViewById(R.id.dialog_titlename);
			ListView passengerlist = view.findViewById(R.id.flightsearch_cabinlist_lv);
			final FlightOrderDetailDialogChoosePassengerAdapter passengeradapter = new FlightOrderDetailDialogChoosePassengerAdapter(context,contacts);
			passengerlist.setAdapter(passengeradapter);
			// Keeps at most one Contact checked by clearing every flag and then checking the
			// tapped row. checkChooseCheckInPassengerData depends on this when it returns the
			// first checked entry.
			passengerlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
					if(contacts != null && contacts.size() > 0){
						for (int i = 0; i < contacts.size(); i++) {
							Contact contact = contacts.get(i);
							if(contact.isCheck()){
								contact.setCheck(false);
							}
						}
						contacts.get(position).setCheck(true);	
						passengeradapter.notifyDataSetChanged();
					}
				}
			});
			SetViewUtils.setView(titlename, "请选择要值机的乘机人");
			canclebutton.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					customDialog.dismiss();
				}
			});
			verifybutton.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					//校验选中的乘机人信息 
					if(contacts!= null && !contacts.isEmpty()){
						// With nothing checked, the helper shows a toast and returns null. The
						// dialog still closes after that, so the user has to reopen it to pick
						// again.
						Contact checkedpassengerinfo = checkChooseCheckInPassengerData(contacts);
						if(checkedpassengerinfo != null){
							gotoZj(checkedpassengerinfo,context,flightOrderDetailHbInfo.getHbh(),flightOrderDetailHbInfo.getCfjc());
						}
					}
					customDialog.dismiss();
				}
			});
			customDialog.setContentView(view);
			customDialog.setType(1);
			customDialog.showDialogBottom();	
		}
		
	}



	/**
	 * Builds the airline check-in request from the passenger and the flight, then opens the
	 * check-in search screen with flag "0". The request and the contact are passed as extras.
	 */
	public void gotoZj(Contact contact,Context context,String hbh,String cfjc) {
		FlightGetFlightFromAirwaysRequest airwaysRequest =  new FlightGetFlightFromAirwaysRequest();
		String fln = hbh;
		// The airline code is the first two characters of the flight number once "*" is removed.
		// For example, "*XY123" becomes "XY123" and then "XY". The stripped value needs at least
		// two characters for substring to succeed.
		String hkgs = fln.replace("*", "");
		if(!TextUtils.isEmpty(fln)){
			hkgs = hkgs.substring(0,2);
		}
		airwaysRequest.setHkgs(hkgs);
		airwaysRequest.setCkmc(contact.getName());
		//默认取第一个证件
		ArrayList<ZJDX> zjjh = contact.getZjjh();
		// Only the first document is used, and only three OrderLogic.cardCode entries map to "NI",
		// "PP" or "ID". Any other type leaves zjlx and zjhm unset on the request.
		if(zjjh!=null&&!zjjh.isEmpty()){
			ZJDX zjdx = zjjh.get(0);
			String zjlx = zjdx.getZjlx();
			if(OrderLogic.cardCode[0].equals(zjlx)){
				airwaysRequest.setZjlx("NI");
				airwaysRequest.setZjhm(zjdx.getZjhm());
			}else if(OrderLogic.cardCode[1].equals(zjlx)){
				airwaysRequest.setZjlx("PP");
				airwaysRequest.setZjhm(zjdx.getZjhm());
			}else if(OrderLogic.cardCode[7].equals(zjlx)){
				airwaysRequest.setZjlx("ID");
				airwaysRequest.setZjhm(zjdx.getZjhm());
			}
		}
		airwaysRequest.setLxsj(contact.getPhone());
		airwaysRequest.setHbh(hbh);
		airwaysRequest.setCfcs(cfjc);
		Intent intent = new Intent(context,FlightCheckInSearchActivity.class);
		intent.putExtra("flag", "0");
		intent.putExtra("airwaysRequest", airwaysRequest);
		intent.putExtra("contact", contact);
		context.startActivity(intent);
	}
	
	
	/**
	 * 接送机
	 * @param context
	 */
	public void goToJieSongji(Context context,int type,FlightOrderDetailHbInfo flightOrderDetailHbInfo,RentCarTravelInfo travelInfo) {
		// type 2 fills the quick-booking data from the arrival side and type 3 from the departure
		// side. The extras TYPE 2 and the possibly null travelInfo are always attached.
		final DynamicQuickBen dynamicQuickBen = new DynamicQuickBen();
		dynamicQuickBen.setCfjc(flightOrderDetailHbInfo.getCfjc());
		dynamicQuickBen.setDdjc(flightOrderDetailHbInfo.getDdjc());
		dynamicQuickBen.setHbh(flightOrderDetailHbInfo.getHbh());
		Intent intent = new Intent(context,RentCarSpecialCarSearchActivity.class);
		intent.putExtra("JUMP_TO",type);					
		intent.putExtra("travelInfo",travelInfo);
		if(type == 2){//接机
			String ddsj = flightOrderDetailHbInfo.getDdsj();
			String[] split = ddsj.split(" ");
			if(split!= null && split.length>0){
				dynamicQuickBen.setQfrq(split[0]);
			}
			// For pickup, ycsj is set to the arrival time only when the minute difference from now
			// is positive. Otherwise it stays unset and only the date is passed.
			String minute = VeDate.getTwoMin(ddsj, VeDate.getStringDateMinute());
			if(Integer.parseInt(minute)>0){
				dynamicQuickBen.setYcsj(ddsj);
			}
		}else if(type == 3){//送机
			String cfsj = flightOrderDetailHbInfo.getCfsj();
			String[] split = cfsj.split(" ");
			if(split != null && split.length>0){
				dynamicQuickBen.setQfrq(split[0]);
			}
			String minute = VeDate.getTwoMin(cfsj, VeDate.getStringDateMinute());
			if(Integer.parseInt(minute)>0){
				// For drop-off, the suggested time is the departure time shifted by -150 minutes,
				// which is two and a half hours. When that time has already passed, the departure
				// time itself is used.
				String ycsj = VeDate.getPreTime(cfsj, -150);
				 minute = VeDate.getTwoMin(ycsj, VeDate.getStringDateMinute());
				if(Integer.parseInt(minute)>0){
					dynamicQuickBen.setYcsj(ycsj);
				}else{
					dynamicQuickBen.setYcsj(cfsj);
				}
			}
		}
		intent.putExtra("TYPE", 2);
		intent.putExtra("DynamicQuickBen", dynamicQuickBen);
		context.startActivity(intent);
	}

	
	
	/**
	 * 航班动态
	 * @param context
	 */
	public void goToHbdt(Context context,FlightData data) {
		// Opens the flight status detail with type 0 and the prepared FlightData.
		Intent intent = new Intent(context,FlightDynamicDetailInfoActivity.class);
		intent.putExtra("type", 0);
		intent.putExtra("flightData", data);
		context.startActivity(intent);
	}
	
	
	/**
	 * 返回选中的乘机人，未选中时提示并返回null
	 * @param pif
	 * @return
	 */
	private Contact checkChooseCheckInPassengerData(List<Contact> pif) {
		// Returns the first checked Contact. A null or empty list, or one with nothing checked,
		// shows a toast and returns null, so callers must check for null.
		if(pif != null && pif.size()>0){
			for (int i = 0; i < pif.size(); i++) {
				Contact contact = pif.get(i);
				if(contact.isCheck()){
					return contact;
				}
			}
		}
		ToastUtils.Toast_default("请选择需要值机的乘机人");
		return null;
	}



	/**
	 * Mirrors jumpOrderdetailToOtherGn for the FlightGetChangeOrderByNumRes data. Check-in here
	 * skips the availability request and goes straight to passenger selection, and the refund-rule
	 * text depends on the international flag.
	 */
	public void jumpOrderEndorsedetailToOtherGn(String name,final Context context,final FlightGetChangeOrderByNumRes parseendorseorderJson,final FlightRefundNewAndOldHbInfo flightRefundNewAndOldHbInfo) {
		RentCarTravelInfo jumptravelInfo = null;
		if("B2G".equals(VeApplication.getAppTravelType())){
			jumptravelInfo = new RentCarTravelInfo();
			try {
				jumptravelInfo.setCllx(parseendorseorderJson.getJbxx().getCllx());
				jumptravelInfo.setClsx(parseendorseorderJson.getClxx().getCcsx());
				jumptravelInfo.setSpdh(parseendorseorderJson.getClxx().getQysph());
			} catch (Exception e) {
			}
			
		}
		FlightCity cfflightCity = CacheFlightCityCompose.getInstance().getFlightCity(flightRefundNewAndOldHbInfo.getCfjc());
		final FlightCity ddflightCity = CacheFlightCityCompose.getInstance().getFlightCity(flightRefundNewAndOldHbInfo.getDdjc());
		// The empty-label check runs after the city lookups, so a null segment fails here even
		// when the label is empty.
		if(TextUtils.isEmpty(name)){
			return;
		}
		if("航班动态".equals(name)){
			FlightData data = new FlightData();
			String dpt = flightRefundNewAndOldHbInfo.getCfsj();
			String[] split = dpt.split(" ");
			if(split!=null &&  split.length>0){
				data.setQfrq(split[0]);
			}
			data.setHbh(flightRefundNewAndOldHbInfo.getHbh());
			try {
				data.setSjh(parseendorseorderJson.getJbxx().getLxrdh());
			} catch (Exception e) {
			}
			goToHbdt(context, data);
			
		}else if("目的地酒店".equals(name)){
			HotelCache.getInstance().cleanAllData();
			// The destination city code, when the airport is cached, is written into the cached hotel
			// list request right after the cache is cleared, so the cleared request already carries
			// the city.
			GetHotelListRequest hotelListRequest = HotelCache.getInstance().getHotelListRequest();
			if(ddflightCity != null) hotelListRequest.setSzcs(ddflightCity.getCityCode());
			FlightCity flightCity = CacheFlightCityCompose.getInstance().getFlightCity(flightRefundNewAndOldHbInfo.getDdjc());
			if(flightCity != null){
				SharedPreferencesUtils.put("HOTEL_CITY_HISTORY_NAME", flightCity.getCityName());
				SharedPreferencesUtils.put("HOTEL_CITY_HISTORY_CODE", flightCity.getCityCode());
			}
			
			String ddsj = flightRefundNewAndOldHbInfo.getDdsj();
			String[] split = ddsj.split(" ");
			if(split!=null &&  split.length>0){
				int dayint = Integer.parseInt(VeDate.getTwoDay(split[0],VeDate.getStringDateShort()));
				if(dayint>=0){
					HotelCache.getInstance().setCheckInDay(split[0]);
				}else{
					HotelCache.getInstance().setCheckInDay(VeDate.getStringDateShort());
				}
			}
			Intent intent = new Intent(context,HotelSearchAcitivity.class);
			if(flightCity != null){
				CityContent citycontent = new CityContent();
				citycontent.setCityId(flightCity.getCityCode());
				citycontent.setCityName(flightCity.getCityName());
				intent.putExtra("choosecitycontent",citycontent);
			}
			// The extra is put even when jumptravelInfo is null, so in non-B2G mode the key is
			// present with a null value.
			intent.putExtra("travelInfo",jumptravelInfo);
			context.startActivity(intent);
			
		}
		else if("目的地景点".equals(name)){
			Intent intent = new Intent(context, TicketNearSceneryActivity.class);
			intent.putExtra("type", 0);
			FlightCity flightCity = CacheFlightCityCompose.getInstance().getFlightCity(flightRefundNewAndOldHbInfo.getDdjc());
			if(flightCity != null){
				intent.putExtra("CityCode", flightCity.getCityCode());
				String cityName = flightCity.getCityName();
				if(!TextUtils.isEmpty(cityName)){
					intent.putExtra("Title",cityName+"景点");
				}
			}
			
			RentCarTravelInfo commonTravelInfo = new RentCarTravelInfo();
			commonTravelInfo.setCllx(parseendorseorderJson.getJbxx().getCllx());
			if(parseendorseorderJson.getClxx()!= null ){
				if("1".equals(parseendorseorderJson.getJbxx().getCllx())){
					commonTravelInfo.setSpdh(parseendorseorderJson.getClxx().getQysph());
					commonTravelInfo.setClsx(parseendorseorderJson.getClxx().getCcsx());
				}
			}
			TicketDataCache.getInstance().setCommonTravelInfo(commonTravelInfo);
			
			context.startActivity(intent);
			
		}else if("接机".equals(name)){
			goToJieSongjiendorse(context,2,flightRefundNewAndOldHbInfo,jumptravelInfo);
		}else if("送机".equals(name)){
			goToJieSongjiendorse(context,3,flightRefundNewAndOldHbInfo,jumptravelInfo);
		}else if("在线值机".equals(name)){
			 //此航班的乘机人 
			final ArrayList<Contact> contacts = new ArrayList<Contact>();
			List<FlightChangeOrderPassengerInfo> cjrjh = parseendorseorderJson.getCjrjh();
			if(cjrjh != null ){
				for (int i = 0; i < cjrjh.size(); i++) {
					FlightChangeOrderPassengerInfo flightOrderDetailPassengerInfo = cjrjh.get(i);
					Contact contact = flightOrderDetailPassengerInfo.changeToContact();
					contacts.add(contact);
				}
			}
			if(contacts.size() ==1){
				gotoZj(contacts.get(0),context,flightRefundNewAndOldHbInfo.getHbh(),flightRefundNewAndOldHbInfo.getCfjc());
			}else{
				final CustomDialog customDialog = new CustomDialog(context);
				View view = LayoutInflater.from(context).inflate(R.layout.flight_search_cabinchoose_dialog, null);
				TextView canclebutton = view.findViewById(R.id.flightsearch_cabinlist_canclebutton);
				TextView verifybutton = view.findViewById(R.id.flightsearch_cabinlist_verifybutton);
				TextView titlename = view.findViewById(R.id.dialog_titlename);
				ListView passengerlist = view.findViewById(R.id.flightsearch_cabinlist_lv);
				final FlightOrderDetailDialogChoosePassengerAdapter passengeradapter = new FlightOrderDetailDialogChoosePassengerAdapter(context,contacts);
				passengerlist.setAdapter(passengeradapter);
				passengerlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
						if(contacts != null && contacts.size() > 0){
							for (int i = 0; i < contacts.size(); i++) {
								Contact contact = contacts.get(i);
								if(contact.isCheck()){
									contact.setCheck(false);
								}
							}
							contacts.get(position).setCheck(true);	
							passengeradapter.notifyDataSetChanged();
						}
					}
				});
				SetViewUtils.setView(titlename, "请选择要值机的乘机人");
				canclebutton.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						customDialog.dismiss();
					}
				});
				verifybutton.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						//校验选中的乘机人信息 
						if(contacts!= null && !contacts.isEmpty()){
							Contact checkedpassengerinfo = checkChooseCheckInPassengerData(contacts);
							if(checkedpassengerinfo != null){
								gotoZj(checkedpassengerinfo,context,flightRefundNewAndOldHbInfo.getHbh(),flightRefundNewAndOldHbInfo.getCfjc());
							}
						}
						customDialog.dismiss();
					}
				});
				customDialog.setContentView(view);
				customDialog.setType(1);
				customDialog.showDialogBottom();	
			}
		}else if("退改签说明".equals(name)){
			// The static flightisinternational flag chooses the text source. International uses
			// the tgqsm text, or a default line when it is empty. Domestic uses the tgqjh rule
			// popup, or the same default notice when tgqjh is null or empty.
			if(CacheFlightCommonData.flightisinternational){
				List<FlightDialogNoticeInfo> infos = new ArrayList<FlightDialogNoticeInfo>();
				FlightDialogNoticeInfo noticeinfo = new FlightDialogNoticeInfo();
				noticeinfo.setTitle("退改签说明:");
				if(TextUtils.isEmpty(flightRefundNewAndOldHbInfo.getTgqsm())){
					noticeinfo.setContent("以航司客规为准，详情请联系客服或航空公司");
				}else{
					noticeinfo.setContent(flightRefundNewAndOldHbInfo.getTgqsm());
				}
				infos.add(noticeinfo);
				FlightCommonLogic.createNoticeInfoDialog(context, "提示", infos);
			}else{
				if(flightRefundNewAndOldHbInfo.getTgqjh() == null || flightRefundNewAndOldHbInfo.getTgqjh().isEmpty() ){
					List<FlightDialogNoticeInfo> infos = new ArrayList<FlightDialogNoticeInfo>();
					FlightDialogNoticeInfo noticeinfo = new FlightDialogNoticeInfo();
					noticeinfo.setTitle("退改签说明:");
					noticeinfo.setContent("以航司客规为准，详情请联系客服或航空公司");
					infos.add(noticeinfo);
					FlightCommonLogic.createNoticeInfoDialog(context, "提示", infos);
				}else{
					FlightCommonLogic.createFlightTgqPopwindow(flightRefundNewAndOldHbInfo.getTgqjh(), null, null, null, null, context);
				}
			}
		}else if("再次预定".equals(name)){
			Intent intent = new Intent(context,FlightTicketSearchActivity.class);
			if(cfflightCity != null) intent.putExtra("choosestartcitycontent", cfflightCity.changeTo());
			if(ddflightCity != null) intent.putExtra("choosearrivecitycontent", ddflightCity.changeTo());
			if(jumptravelInfo!= null){
				intent.putExtra("travelInfo",jumptravelInfo);
			}
			context.startActivity(intent);
		}
		
	}
	
	/**
	 * Like goToJieSongji, but it passes only the date as qfrq, sets no ycsj and adds no TYPE
	 * extra.
	 */
	private void goToJieSongjiendorse(Context context, int type,FlightRefundNewAndOldHbInfo flightRefundNewAndOldHbInfo,RentCarTravelInfo travelInfo) {
		DynamicQuickBen dynamicQuickBen = new DynamicQuickBen();
		dynamicQuickBen.setCfjc(flightRefundNewAndOldHbInfo.getCfjc());
		dynamicQuickBen.setDdjc(flightRefundNewAndOldHbInfo.getDdjc());
		dynamicQuickBen.setHbh(flightRefundNewAndOldHbInfo.getHbh());

		if(type == 2){//接机
			String ddsj = flightRefundNewAndOldHbInfo.getDdsj();
			String[] split = ddsj.split(" ");
			if(split!= null && split.length>0){
				dynamicQuickBen.setQfrq(split[0]);
			}
			
		}else if(type == 3){//送机
			String cfsj = flightRefundNewAndOldHbInfo.getCfsj();
			String[] split = cfsj.split(" ");
			if(split != null && split.length>0){
				dynamicQuickBen.setQfrq(split[0]);
			}
			
		}
		Intent intent = new Intent(context,RentCarSpecialCarSearchActivity.class);
	    intent.putExtra("JUMP_TO",type);
	    intent.putExtra("DynamicQuickBen", dynamicQuickBen);
	    intent.putExtra("travelInfo",travelInfo);
		context.startActivity(intent);
		
	}

	

}
