/*
 * Lists airlines for a check-in search, one row per FlightCheckinAirwaysDataInfo, with an icon
 * named after the lowercased getHkgs() value, the code followed by the Chinese name, and a check
 * mark that follows the entry's isIschecked() flag. The adapter keeps the caller's list as given
 * and has no refresh method, so selection changes must be made on that list and then followed by
 * notifyDataSetChanged.
 */
package cn.fenritor.android.checkin.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.fenritor.android.commonly.utils.CommonViewHolder;
import cn.fenritor.android.commonly.utils.SetViewUtils;
import cn.fenritor.android.flight.entity.b2gentity.FlightCheckinAirwaysDataInfo;
import cn.fenritor.vip.ui.shdm.R;

import java.util.List;

public class FlightGetCheckinAirwaysAdapter extends BaseAdapter {

	private Context context;
	/**
	 * Held by reference from the constructor; a null list makes getCount return 0.
	 */
	private List<FlightCheckinAirwaysDataInfo> airs;


	public FlightGetCheckinAirwaysAdapter(Context context,
			List<FlightCheckinAirwaysDataInfo> airs) {
		super();
		this.context = context;
		this.airs = airs;
	}

	@Override
	public int getCount() {
		return null == airs ? 0 : airs.size();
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

		// position must be below getCount(), since the entry is read directly from the caller's
		// list.
		FlightCheckinAirwaysDataInfo flightCheckinAirwaysDataInfo = airs.get(position);
		CommonViewHolder viewHolder = CommonViewHolder.getCVH(convertView,
				context, R.layout.flightcheckinsearchairwaysdata_item);
		ImageView item_hkgsimg = viewHolder
				.getView(R.id.flightcheckinsearchairwaysdata_item_hkgsimg, ImageView.class);
		TextView hkgsname = viewHolder
				.getView(R.id.flightcheckinsearchairwaysdata_item_hkgsname, TextView.class);
		ImageView checkedimg = viewHolder
				.getView(R.id.flightcheckinsearchairwaysdata_item_checkedimg, ImageView.class);
		String twozima = flightCheckinAirwaysDataInfo.getHkgs();// 航空公司简称
		// getHkgs() must be non-null, as toLowerCase is called on it without a check.
		String xiaoxie = twozima.toLowerCase(); // 小写二字码
		String flighticonname = "air_line_" + xiaoxie;// 航空公司图片名称
		// The cast needs the adapter's context to be an Activity.
		SetViewUtils.set_img_icon((Activity) context, item_hkgsimg,
				flighticonname);
		String awn = flightCheckinAirwaysDataInfo.getHkgszw();
		// With an empty Chinese name the text view is cleared, so a recycled row shows no
		// previous airline's name.
		SetViewUtils.setView(hkgsname, TextUtils.isEmpty(awn) ? "" : twozima + awn);
		// The check mark's visibility is set on every bind, so a reused row never keeps another
		// entry's check state.
		boolean ischecked = flightCheckinAirwaysDataInfo.isIschecked();
		
		SetViewUtils.setVisible(checkedimg, ischecked);
		return viewHolder.convertView;
	}

}
