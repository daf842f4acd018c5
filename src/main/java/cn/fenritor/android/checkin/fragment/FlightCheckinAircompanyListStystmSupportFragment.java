/*
 * Shows the airlines whose check-in the system handles as a plain list, passing type "1" and the
 * constructor's list to the shared airline list adapter.
 */
package cn.fenritor.android.checkin.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import cn.fenritor.android.checkin.adapter.FlightCheckinAircompanyListAdapter;
import cn.fenritor.android.commonly.fragment.BaseFragment;
import cn.fenritor.android.flight.entity.b2gentity.FlightCheckinAirwaysDataInfo;
import cn.fenritor.vip.ui.shdm.R;

import java.util.ArrayList;

/**
 * 系统支持值机的航司：点选即带回所选航司（结果码 201）
 */
public class FlightCheckinAircompanyListStystmSupportFragment extends BaseFragment {
	private ArrayList<FlightCheckinAirwaysDataInfo> list;

	/**
	 * The no-argument constructor leaves list null; only the list constructor gives the adapter
	 * data.
	 */
	public FlightCheckinAircompanyListStystmSupportFragment() {
	}

	public FlightCheckinAircompanyListStystmSupportFragment(ArrayList<FlightCheckinAirwaysDataInfo> list) {
		this.list = list;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The layout's root is itself the ListView, so it is cast and returned as the fragment's
		// whole view.
		ListView listView = (ListView) inflater.inflate(R.layout.flight_checkin_aircompany_list_lv, container, false);
		listView.setAdapter(new FlightCheckinAircompanyListAdapter(getActivity(), "1", list));
		return listView;
	}
}
