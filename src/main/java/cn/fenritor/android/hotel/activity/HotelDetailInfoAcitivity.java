/*
 * Shows the full details of one hotel. initWidget reads the hotel id, an optional Hotel object,
 * the title and an international flag from the intent, fills the request and sends it once through
 * refreshData. On a successful reply the parsed response is kept in a field and passed to
 * refreshView, which fills the text views and hides any section whose value is blank. Tapping the
 * phone row dials the shown number. Tapping the address row opens HotelMapActivity with either the
 * Hotel from the intent or one built from the stored response.
 */
package cn.fenritor.android.hotel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.fenritor.android.commonly.activity.BaseActivity;
import cn.fenritor.android.commonly.utils.AppInfoUtils;
import cn.fenritor.android.commonly.utils.PraseUtils;
import cn.fenritor.android.commonly.utils.SetViewUtils;
import cn.fenritor.android.hotel.entity.b2gentity.Hotel;
import cn.fenritor.android.hotel.logic.HotelLogic;
import cn.fenritor.android.hotel.request.HotelInfoRequest;
import cn.fenritor.android.hotel.response.HotelInfoResponse;
import cn.fenritor.android.index.VeApplication;
import cn.fenritor.android.libary.customview.dialog.ProgressDialog;
import cn.fenritor.android.libary.customview.topview.TopView;
import cn.fenritor.android.libary.httputils.RequestForJson;
import cn.fenritor.vip.ui.shdm.R;

import org.apache.commons.lang.StringUtils;
import org.xutils.ex.HttpException;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * 
 * 功能：酒店详情->酒店详情
 */
@ContentView(R.layout.hotel_detail_info_layout)
public class HotelDetailInfoAcitivity extends BaseActivity implements View.OnClickListener {
	@ViewInject(R.id.hotel_detail_info_topview)
	private TopView topview;				//头布局 TopView
	
	@ViewInject(R.id.hotel_detail_info_fragment_xj)
	private TextView xj;					//星级
	@ViewInject(R.id.hotel_detail_info_fragment_ratingbar)
	private RatingBar xj_ratingbar; 			//星级状态

	@ViewInject(R.id.hotel_detail_info_fragment_address_layout)
	private LinearLayout jddz_layout;			//酒店地址
	@ViewInject(R.id.hotel_detail_info_fragment_jddj)
	private TextView jddj;					//酒店地址
	
	@ViewInject(R.id.hotel_detail_info_fragment_phone_layout)
	private LinearLayout phone_layout;			//酒店电话
	@ViewInject(R.id.hotel_detail_info_fragment_jddh)
	private TextView jddh;					//酒店电话

	@ViewInject(R.id.hotel_detail_info_fragment_phonelineral)
	RelativeLayout phonelineral;            //酒店电话是否显示

	@ViewInject(R.id.hotel_detail_info_fragment_jdjs)
	private TextView jdjs;
	@ViewInject(R.id.hotel_detail_info_fragment_xxss_layout)
	private LinearLayout xxss_layout;			//酒店设施布局
	@ViewInject(R.id.hotel_detail_info_fragment_xxss)
	private TextView xxss;					//酒店设施
	@ViewInject(R.id.hotel_detail_info_fragment_hyss_layout)
	private LinearLayout hyss_layout;			//商务设施布局
	@ViewInject(R.id.hotel_detail_info_fragment_hyss)
	private TextView hyss;					//商务设施
	@ViewInject(R.id.hotel_detail_info_fragment_zbjt_layout)
	private LinearLayout zbjt_layout;			//周边交通
	@ViewInject(R.id.hotel_detail_info_fragment_zbjt)
	private TextView zbjt;					//周边交通
	
	@ViewInject(R.id.hotel_detail_info_fragment_jdfw_layout)
	private LinearLayout jdfw_layout;		//服务列表
	@ViewInject(R.id.hotel_detail_info_fragment_jdfw)
	private TextView jdfwtv;			//服务列表
	
	@ViewInject(R.id.hotel_detail_info_fragment_etzc_layout)
	private LinearLayout etzc_layout;		//儿童政策
	@ViewInject(R.id.hotel_detail_info_fragment_etzc)
	private TextView fragment_etzc;			//儿童政策
	
	@ViewInject(R.id.hotel_detail_info_fragment_tbts_layout)
	private LinearLayout tbts_layout;		//特别提示
	@ViewInject(R.id.hotel_detail_info_fragment_tbts)
	private TextView fragment_tbts;			//特别提示
	
	//参数-----------------------------------------------------------
	private HotelInfoRequest request = new HotelInfoRequest();
	/**
	 * Assigned on every success callback, before isSuccess is checked, so the address click can
	 * use a parsed response even when refreshView never ran; it stays null until the first reply
	 * arrives.
	 */
	HotelInfoResponse response;
	
	/**
	 * Taken from the ISINTERNATIONAL extra, defaulting to false; it picks the gngj code and
	 * decides whether the service, child-policy and notice sections are filled.
	 */
	private boolean isinternational;
	/**
	 * Optional Hotel from the caller; when present the map receives it unchanged and the response
	 * is not consulted.
	 */
	private Hotel jumphotel;
	//-------------------------------------------------------------
	@Override
	public void initWidget() {
		String hotelId = getIntent().getStringExtra("HID");
		jumphotel = (Hotel) getIntent().getSerializableExtra("HOTEL");
		topview.setTitle(getIntent().getStringExtra("HNAME"));
		isinternational = getIntent().getBooleanExtra("ISINTERNATIONAL", false);
		request.setJdid(hotelId);
		// This listener only applies until data loads, because refreshView installs its own
		// listener on the same row, which dials the same number.
		phone_layout.setOnClickListener(this);
		jddz_layout.setOnClickListener(this);
		// International hotels send gngj "0", domestic ones "1".
		if(isinternational){
			request.setGngj("0");
			
		}else{
			request.setGngj("1");
		}
		refreshData(request);
	}

	//刷新布局
	private void refreshView(HotelInfoResponse response) {
		SetViewUtils.setView(xj, response.getXjmc());
		xj_ratingbar.setRating(HotelLogic.getHotelStarF(response.getXj()));
		SetViewUtils.setView(jddh, response.getJddh());
		SetViewUtils.setView(jddj, response.getJddz());
		
		if(StringUtils.isNotBlank(response.getJdjj())) {
			SetViewUtils.setVisible(jdjs, true);
			SetViewUtils.setView(jdjs, response.getJdjj());
		}else{
			SetViewUtils.setVisible(jdjs, false);
		}
		
		if(StringUtils.isNotBlank(response.getXxss())) {
			SetViewUtils.setVisible(xxss_layout, true);
			// The comma-separated facility list is shown with each comma turned into four spaces,
			// e.g. "WiFi,Parking" becomes "WiFi    Parking".
			SetViewUtils.setView(xxss, response.getXxss().replaceAll(",", "    "));
		}else {
			SetViewUtils.setVisible(xxss_layout, false);
		}
		if(StringUtils.isNotBlank(response.getHyss())) {
			SetViewUtils.setView(hyss, response.getHyss().replaceAll(",", "    "));
			SetViewUtils.setVisible(hyss_layout, true);
		}else {
			SetViewUtils.setVisible(hyss_layout, false);
		}
		if (StringUtils.isNotBlank(response.getZbjt())) {
			// The traffic text is parsed as HTML, so tags in the server value render as formatting
			// instead of showing as raw text.
			zbjt.setText(Html.fromHtml(response.getZbjt()));
			SetViewUtils.setVisible(zbjt_layout, true);
		} else {
			SetViewUtils.setVisible(zbjt_layout, false);
		}
		
		// For domestic hotels these three layouts are not touched and keep whatever visibility the
		// layout file gives them.
		if (isinternational) {
			if(StringUtils.isNotBlank(response.getFwlb())) {
				jdfwtv.setText(response.getFwlb());
				SetViewUtils.setVisible(jdfw_layout, true);
			}else {
				SetViewUtils.setVisible(jdfw_layout, false);
			}
			if (StringUtils.isNotBlank(response.getEtzczw())) {
				fragment_etzc.setText(response.getEtzczw());
				SetViewUtils.setVisible(etzc_layout, true);
			} else {
				SetViewUtils.setVisible(etzc_layout, false);
			}
			if (StringUtils.isNotBlank(response.getTbts())) {
				fragment_tbts.setText(response.getTbts());
				SetViewUtils.setVisible(tbts_layout, true);
			} else {
				SetViewUtils.setVisible(tbts_layout, false);
			}
		}

		// The check reads back what setView wrote into jddh rather than the raw response value,
		// and hides the whole phone row when that text is empty.
		if(TextUtils.isEmpty(jddh.getText().toString())){
			SetViewUtils.setVisible(phonelineral, false);
		}else{
			SetViewUtils.setVisible(phonelineral, true);
		}

		phone_layout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				AppInfoUtils.call(jddh.getText().toString(),HotelDetailInfoAcitivity.this);
			}
		});
	}

	//网络接口请求
	private void refreshData(HotelInfoRequest request) {
		new ProgressDialog(HotelDetailInfoAcitivity.this, true, true).startNetWork(
				new RequestForJson(VeApplication.getAppTravelType()).getHotelInfo(request.toXML()),
				new ProgressDialog.HpptRequestCallBackImpl() {
					@Override
					public String onSuccess(String result) {
						// The success callback does nothing beyond this for a reply whose
						// isSuccess is false, so the view keeps its layout defaults.
						response = PraseUtils.parseJson(result, HotelInfoResponse.class);
						if(response.isSuccess()) {
							refreshView(response);
						}
						return null;
					}

					@Override
					public void onFailure(HttpException error, String msg,ProgressDialog dialog) {
					}
				});
	}

	//点击事件
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.hotel_detail_info_fragment_phone_layout:
			AppInfoUtils.call(jddh.getText().toString(), HotelDetailInfoAcitivity.this);
			break;
		case R.id.hotel_detail_info_fragment_address_layout://点击酒店地址
			Intent mapIntent = new Intent(this, HotelMapActivity.class);
			// Both branches send TYPE 2 with a single Hotel under HOTEL; only the source of that
			// Hotel differs.
			if(jumphotel != null) {
				Bundle mapBundle = new Bundle();
				mapBundle.putInt("TYPE", 2);
				mapBundle.putSerializable("HOTEL", jumphotel);
				mapIntent.putExtras(mapBundle);
				startActivity(mapIntent);
			}else {//用详情数据构造地图所需的Hotel
				Bundle mapBundle = new Bundle();
				mapBundle.putInt("TYPE", 2);
				Hotel hotel = new Hotel();
				// With no response yet, an empty Hotel is still sent, without coordinates or names
				// set.
				if(response != null) {
					// Any exception from either conversion, such as a missing or non-numeric
					// value, resets both coordinates to 0.0. For example, a valid longitude
					// followed by a blank latitude ends as 0.0, 0.0.
					try {
						hotel.setBdjd(Double.valueOf(response.getBdjd()));
						hotel.setBdwd(Double.valueOf(response.getBdwd()));
					} catch (Exception e) {
						hotel.setBdjd(0.0);
						hotel.setBdwd(0.0);
						e.printStackTrace();
					}
					hotel.setJdzwmc(response.getJdmc());
					hotel.setXjmc(response.getXjmc());
					hotel.setJddz(response.getJddz());
					// The hotel's jdpp value is carried into the map Hotel's pf field.
					hotel.setPf(response.getJdpp());
				}
				mapBundle.putSerializable("HOTEL", hotel);
				mapIntent.putExtras(mapBundle);
				startActivity(mapIntent);
			}
			break;

		default:
			break;
		}
	}

}
