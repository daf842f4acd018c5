/*
 * Lists airline check-in entries, and the type string passed to the constructor decides how each
 * row looks and acts. With type "1", tapping a row returns that entry to the calling Activity with
 * result code 201 and closes it. With type "2", rows with a non-blank getUrl_wxzj() show a link
 * view, and tapping any row opens a dialog that either only informs (blank URL) or offers to open
 * the URL in FlightCheckInWebActivity. With type "3", names are drawn in a pale gray and rows get
 * no click handler. The context must be an Activity, because getView and the click handler cast
 * it.
 */
package cn.fenritor.android.checkin.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.fenritor.android.checkin.activity.FlightCheckInWebActivity;
import cn.fenritor.android.commonly.utils.CommonViewHolder;
import cn.fenritor.android.commonly.utils.SetViewUtils;
import cn.fenritor.android.flight.entity.b2gentity.FlightCheckinAirwaysDataInfo;
import cn.fenritor.android.libary.customview.dialog.CustomDialog;
import cn.fenritor.vip.ui.shdm.R;

import java.util.ArrayList;

import org.apache.commons.lang.StringUtils;

public class FlightCheckinAircompanyListAdapter extends BaseAdapter{

	Context context;
	ArrayList<FlightCheckinAirwaysDataInfo> list;
	String type;
	
	
	
	/**
	 * Leaves every field null, so getCount returns 0 and no row is ever requested.
	 */
	public FlightCheckinAircompanyListAdapter() {
		super();
	}

	/**
	 * A non-null list is kept by reference, not copied, so the caller's later changes show after
	 * notifyDataSetChanged; a null list is replaced with an empty one.
	 */
	public FlightCheckinAircompanyListAdapter(Context context,String type,
			ArrayList<FlightCheckinAirwaysDataInfo> list) {
		super();
		this.context = context;
		this.type=type;
		if(null!=list){
			this.list = list;
		}else{
			this.list=new ArrayList<FlightCheckinAirwaysDataInfo>();
		}
	}



	@Override
	public int getCount() {
		return null==list?0:list.size();
	}

	@Override
	public FlightCheckinAirwaysDataInfo getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row position serves as the item id.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final FlightCheckinAirwaysDataInfo flightCheckinAirwaysDataInfo=getItem(position);
		CommonViewHolder viewHolder=CommonViewHolder.getCVH(convertView, context, R.layout.flight_checkin_aircompany_list_adapter);
		ImageView item_hkgsimg=viewHolder.getView(R.id.flight_checkin_aircompany_list_adapter_hkgsimg, ImageView.class);
		TextView hkgsname=viewHolder.getView(R.id.flight_checkin_aircompany_list_adapter_hkgsname, TextView.class);
		TextView flightLink=viewHolder.getView(R.id.flight_checkin_aircompany_list_adapter_link, TextView.class);
		String twozima =flightCheckinAirwaysDataInfo.getHkgs();//航空公司简称
		// getHkgs() must not be null, or toLowerCase throws while the row is built.
		String xiaoxie = twozima.toLowerCase();					//小写二字码
		// For example, a value of "AB" gives the icon name "air_line_ab", which set_img_icon uses
		// to pick the image.
		String flighticonname = "air_line_"+xiaoxie;//航空公司图片名称
		SetViewUtils.set_img_icon((Activity) context, item_hkgsimg, flighticonname);
		String awn=flightCheckinAirwaysDataInfo.getHkgszw();
		// Without a Chinese name the name view is cleared, so a recycled row keeps no old name.
		SetViewUtils.setView(hkgsname, TextUtils.isEmpty(awn)?"":twozima+awn);
		// Type "3" only changes the text color and adds no click handling below.
		if("3".equals(type)){
			hkgsname.setTextColor(context.getResources().getColor(R.color.text_pale_dark_gray));
		}
		// The link view shows only for type "2" and only when the entry has a non-blank URL;
		// otherwise it is hidden.
		SetViewUtils.setVisible(flightLink, "2".equals(type)&&StringUtils.isNotBlank(flightCheckinAirwaysDataInfo.getUrl_wxzj()));

		if("1".equals(type)||"2".equals(type)){
			// The listener captures the final entry for this position, so each tap acts on the row
			// that was bound here.
			viewHolder.convertView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if("1".equals(type)){
						((Activity)context).setResult(201,new Intent().putExtra("FlightCheckinAirwaysDataInfo",flightCheckinAirwaysDataInfo));
						((Activity)context).finish();
					}else{
						final CustomDialog dialog=new CustomDialog(context);
						dialog.setTitle("提示");
						String message ="航司官网值机后的值机记录无法同步到系统中，如需取消需要至航司官网办理";
						// A blank URL replaces the message and gives the dialog a single dismiss
						// button, so there is nothing to open.
						if(StringUtils.isBlank(flightCheckinAirwaysDataInfo.getUrl_wxzj())){
							message ="此航司暂不支持移动端办理值机，请联系服务商或通过其他渠道线下办理。";
							dialog.setLeftButton("确定", new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									dialog.dismiss();
								}
							});
						}else{
							// With a URL, the left button only dismisses and the right button
							// starts the web screen, passing the URL under the "URL" extra.
							dialog.setLeftButton(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									dialog.dismiss();
								}
							});
							dialog.setRightButton(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									context.startActivity(new Intent(context,FlightCheckInWebActivity.class).putExtra("URL",flightCheckinAirwaysDataInfo.getUrl_wxzj()));
									dialog.dismiss();
								}
							});
						}
						dialog.setMessage(message);
						// Touching outside also closes the dialog, on both branches.
						dialog.setCanceledOnTouchOutside(true);
						dialog.show();
					}
				}
			});
		}
		return viewHolder.convertView;
	}

}
