/*
 * Shows the flights returned by an airline lookup for check-in: one row per entry of the
 * response's getHdjh() list, with airline name, flight number, passenger name, departure and
 * arrival codes and airport names, departure date and time, and a check-in status text. The list
 * stays empty (count 0) until updateData supplies a response. Airline and airport names are looked
 * up in the CacheFlightCityCompose singleton from the codes, and the passenger name comes from the
 * shared CheckInCache singleton, so every row shows the same name.
 */
package cn.fenritor.android.checkin.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.fenritor.android.cache.checkincache.CheckInCache;
import cn.fenritor.android.cache.commoncache.CacheData;
import cn.fenritor.android.cache.dbcache.CacheFlightCityCompose;
import cn.fenritor.android.checkin.response.FlightCheckInFlightFromAirwaysInfo;
import cn.fenritor.android.checkin.response.b2gresponse.FlightGetFlightFromAirwaysResponse;
import cn.fenritor.android.commonly.utils.CommonViewHolder;
import cn.fenritor.android.commonly.utils.SetViewUtils;
import cn.fenritor.android.flight.utils.FlightUtils;
import cn.fenritor.vip.ui.shdm.R;

import java.util.List;

import org.apache.commons.lang.StringUtils;

public class FlightGetFlightFromAirwaysAdapter extends BaseAdapter {

	private Context context;
	/**
	 * Null until updateData runs, and replaced by reference on each call; getCount treats null as
	 * empty.
	 */
	private List<FlightCheckInFlightFromAirwaysInfo> flist;
	private FlightGetFlightFromAirwaysResponse airwaysresponse;

	public FlightGetFlightFromAirwaysAdapter(Context context) {
		super();
		this.context = context;
	}

	@Override
	public int getCount() {
		return null == flist ? 0 : flist.size();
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

		// position must be below getCount(), since the entry is read straight from flist.
		FlightCheckInFlightFromAirwaysInfo flightCheckInFlightFromAirwaysInfo = flist
				.get(position);
		CommonViewHolder viewHolder = CommonViewHolder.getCVH(convertView,
				context, R.layout.flightgetflightfromairwaysadapter_item);
		TextView hkgsname = viewHolder
				.getView(R.id.flightgetflightfromairwaysadapter_item_hkgsname, TextView.class);
		TextView hbnumber = viewHolder
				.getView(R.id.flightgetflightfromairwaysadapter_item_hbnumber, TextView.class);
		TextView name = viewHolder
				.getView(R.id.flightgetflightfromairwaysadapter_item_name, TextView.class);
		TextView startairport = viewHolder
				.getView(R.id.flightgetflightfromairwaysadapter_item_startairport, TextView.class);
		TextView arriveairport = viewHolder
				.getView(R.id.flightgetflightfromairwaysadapter_item_arriveairport, TextView.class);
		TextView starttime = viewHolder
				.getView(R.id.flightgetflightfromairwaysadapter_item_starttime, TextView.class);
		TextView startdate = viewHolder
				.getView(R.id.flightgetflightfromairwaysadapter_item_startdate, TextView.class);
		TextView checkinexplain = viewHolder
				.getView(R.id.flightgetflightfromairwaysadapter_item_checkinexplain, TextView.class);
		TextView goairportszm = viewHolder
				.getView(R.id.flightgetflightfromairwaysadapter_item_startairport_szm, TextView.class);
		TextView backportszm = viewHolder
				.getView(R.id.flightgetflightfromairwaysadapter_item_arriveairportszm, TextView.class);
		String awy = flightCheckInFlightFromAirwaysInfo.getHkgs();// 航司
		String fno = flightCheckInFlightFromAirwaysInfo.getHbh();// 航班号
		// The getHkgs() code is turned into a display name through the cache; the raw flight
		// number from getHbh() is shown as is.
		String twosimplename = CacheFlightCityCompose.getInstance().getAirComp(
				awy);
		SetViewUtils.setView(hkgsname, twosimplename);
		SetViewUtils.setView(hbnumber, fno);
		// The name is not taken from the row's entry, so it is the same on every row and reflects
		// the cache at bind time.
		SetViewUtils.setView(name, CheckInCache.getInstance().passengerName);
		String fct = flightCheckInFlightFromAirwaysInfo.getCfcs();
		String tct = flightCheckInFlightFromAirwaysInfo.getDdcs();
		// The departure and arrival codes are shown as is, and each is also used below to look up
		// its airport name.
		SetViewUtils.setView(goairportszm, fct);
		SetViewUtils.setView(backportszm, tct);

		SetViewUtils.setView(startairport, CacheFlightCityCompose
				.getInstance().getAirport(fct));
		SetViewUtils.setView(arriveairport, CacheFlightCityCompose
				.getInstance().getAirport(tct));

		String fdt = flightCheckInFlightFromAirwaysInfo.getCfsj();
		// Both views are cleared first, so a blank value or one without a space leaves them empty
		// rather than keeping a recycled row's date and time.
		SetViewUtils.setView(starttime, "");
		SetViewUtils.setView(startdate, "");
		if (StringUtils.isNotBlank(fdt)) {
			// The value is split on single spaces: split[0] becomes the date and split[1] the
			// time, and any later parts are ignored. A value with no space gives one part, which
			// fails the length check and leaves both views empty.
			String[] split = fdt.split(" ");
			if (split != null && split.length > 1) {
				SetViewUtils.setView(starttime, split[1]);
				// The date part is formatted by FlightUtils using the CacheData.formattime
				// pattern.
				SetViewUtils.setView(startdate, FlightUtils.getInstance()
						.formatDateShwo(split[0], CacheData.formattime, false,
								true, false));
			}
		}
		String ick = flightCheckInFlightFromAirwaysInfo.getZjzt();

		// getZjzt() holds a check-in status code that FlightUtils maps to the text shown.
		SetViewUtils.setView(checkinexplain, FlightUtils.getInstance()
				.getCheckInFlightCodeName(ick));

		return viewHolder.convertView;
	}

	/**
	 * The response must be non-null, since getHdjh() is called on it directly; if getHdjh()
	 * returns null, the list shows no rows. The list is kept by reference, not copied, and
	 * notifyDataSetChanged makes the view redraw with it.
	 */
	public void updateData(FlightGetFlightFromAirwaysResponse airwaysresponse) {
		flist = airwaysresponse.getHdjh();
		this.airwaysresponse = airwaysresponse;
		notifyDataSetChanged();
	}

}
