/*
 * Robolectric tests of how the airline page sorts airlines into tabs by support value. Two helpers
 * here are imported by the other check-in tests: fragment finds a fragment by type, and text reads
 * a TextView from a view or an activity.
 */
package cn.fenritor.android.checkin;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.fenritor.android.checkin.activity.FlightCheckInWebActivity;
import cn.fenritor.android.checkin.activity.FlightCheckinAircompanyListActivity;
import cn.fenritor.android.checkin.fragment.FlightCheckinAircompanyListFragment;
import cn.fenritor.android.checkin.fragment.FlightCheckinAircompanyListStystmSupportFragment;
import cn.fenritor.android.checkin.fragment.FlightCheckinAircompanyListSupportFragment;
import cn.fenritor.android.commonly.utils.PraseUtils;
import cn.fenritor.android.flight.entity.b2gentity.FlightCheckinAirwaysDataInfo;
import cn.fenritor.vip.ui.shdm.R;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class FlightCheckinAircompanyListTest {

	@Test
	public void airlineTabsGroupBySupport() {
		ArrayList<FlightCheckinAirwaysDataInfo> airlines = new ArrayList<FlightCheckinAirwaysDataInfo>();
		// Five airlines, each given as code, support value and link; only CZ has a link.
		for (String[] a : new String[][] { { "HU", "2", "" }, { "CA", "1", "" }, { "CZ", "2", "https://www.example.com/cz" }, { "3U", "3", "" }, { "ZH", "4", "" } }) {
			airlines.add(PraseUtils.parseJson("{hkgs:'" + a[0] + "',hkgszw:'航空',hssfzc:'" + a[1] + "',url_wxzj:'" + a[2] + "'}", FlightCheckinAirwaysDataInfo.class));
		}
		FlightCheckinAircompanyListActivity list = Robolectric.buildActivity(FlightCheckinAircompanyListActivity.class, new Intent().putExtra("hkgsjh", airlines)).setup().get();
		ListView system = (ListView) fragment(list, FlightCheckinAircompanyListStystmSupportFragment.class).getView();
		assertEquals(1, system.getAdapter().getCount());
		ListView website = null;
		ListView none = null;
		// The website and no-support tabs are both FlightCheckinAircompanyListSupportFragment
		// children of the list fragment. They are told apart by whether the ListView sits in the
		// no-support layout.
		for (Fragment f : fragment(list, FlightCheckinAircompanyListFragment.class).getChildFragmentManager().getFragments()) {
			if (f instanceof FlightCheckinAircompanyListSupportFragment) {
				ListView lv = (ListView) f.getView();
				if (lv.getParent() == list.findViewById(R.id.flight_checkin_aircompany_list_fragment_no_support_layout)) {
					none = lv;
				} else {
					website = lv;
				}
			}
		}
		// 官网值机的航司：有链接的在前
		assertEquals(2, website.getAdapter().getCount());
		// Row 0 must be CZ, the only linked airline, and row 1 must show no link marker.
		View cz = website.getAdapter().getView(0, null, website);
		assertEquals("CZ航空", text(cz, R.id.flight_checkin_aircompany_list_adapter_hkgsname));
		assertEquals(View.VISIBLE, cz.findViewById(R.id.flight_checkin_aircompany_list_adapter_link).getVisibility());
		assertEquals(View.GONE, website.getAdapter().getView(1, null, website).findViewById(R.id.flight_checkin_aircompany_list_adapter_link).getVisibility());
		// Together the three tabs hold four of the five airlines.
		assertEquals(1, none.getAdapter().getCount());
		// 有链接的航司：前往官网值机页
		cz.performClick();
		// Tapping a linked row first asks for confirmation; the right button then starts the web
		// page with the link as its URL extra.
		ShadowDialog.getLatestDialog().findViewById(R.id.custom_dialog_right).performClick();
		Intent web = shadowOf(list).getNextStartedActivity();
		assertEquals(FlightCheckInWebActivity.class.getName(), web.getComponent().getClassName());
		assertEquals("https://www.example.com/cz", web.getStringExtra("URL"));
	}

	/**
	 * Searches only the activity's top-level support fragments and does not visit child fragments;
	 * null means no match.
	 */
	static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
		for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
			if (type.isInstance(f)) {
				return type.cast(f);
			}
		}
		return null;
	}

	static String text(Object parent, int id) {
		// Accepts a View or an Activity, and anything else fails the cast; the id must name a
		// TextView.
		View v = parent instanceof View ? ((View) parent).findViewById(id) : ((android.app.Activity) parent).findViewById(id);
		return ((TextView) v).getText().toString();
	}
}
