/*
 * Shows one airline list in a ListView, handing the type code and list from the constructor to the
 * shared airline list adapter, so the same fragment serves several kinds of list.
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
 * 值机航司列表：type 2 前往官网值机的航司，3 不支持在线值机的航司
 */
public class FlightCheckinAircompanyListSupportFragment extends BaseFragment {
	private String type;
	private ArrayList<FlightCheckinAirwaysDataInfo> list;

	/**
	 * Built this way, both type and list are still null when the view is created.
	 */
	public FlightCheckinAircompanyListSupportFragment() {
	}

	public FlightCheckinAircompanyListSupportFragment(String type, ArrayList<FlightCheckinAirwaysDataInfo> list) {
		this.type = type;
		this.list = list;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The layout's root is itself the ListView, so it is cast and returned as the fragment's
		// whole view.
		ListView listView = (ListView) inflater.inflate(R.layout.flight_checkin_aircompany_list_lv, container, false);
		listView.setAdapter(new FlightCheckinAircompanyListAdapter(getActivity(), type, list));
		return listView;
	}
}
