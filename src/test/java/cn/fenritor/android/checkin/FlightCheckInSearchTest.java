/*
 * End-to-end Robolectric run of the check-in search against the server started by TestServer. It
 * opens the search from the index page, picks an airline and a city through their result pages,
 * then searches by flight number. Robolectric does not pass results between activities, so each
 * picker is built from the captured intent and its result is fed back with receiveResult. Steps
 * that depend on the network wait through TestServer.idleUntil.
 */
package cn.fenritor.android.checkin;

import static cn.fenritor.android.checkin.FlightCheckinAircompanyListTest.fragment;
import static cn.fenritor.android.checkin.FlightCheckinAircompanyListTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.fenritor.android.TestServer;
import cn.fenritor.android.checkin.activity.FlightCheckInSearchActivity;
import cn.fenritor.android.checkin.activity.FlightCheckinAircompanyListActivity;
import cn.fenritor.android.checkin.fragment.FlightCheckinAircompanyListStystmSupportFragment;
import cn.fenritor.android.commonly.activity.CityListActivity;
import cn.fenritor.android.index.IndexActivity;
import cn.fenritor.vip.ui.shdm.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FlightCheckInSearchTest {

	@Test
	public void searchWithAirlineCityAndFlightNumberListsFlights() throws Exception {
		// Points serverUrl at the local server before any activity starts.
		TestServer.start();
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
		IndexActivity index = Robolectric.setupActivity(IndexActivity.class);
		index.findViewById(R.id.act_index_checkin).performClick();
		// Builds the search page from the intent that the index click started.
		final FlightCheckInSearchActivity search = Robolectric.buildActivity(FlightCheckInSearchActivity.class, shadowOf(index).getNextStartedActivity()).setup().get();
		// 航司：列表到达后打开航司页，选系统支持的国航
		while (shadowOf(search).getNextStartedActivityForResult() != null) {
		}
		// The empty loop above drains for-result intents queued during setup, so the peeks below
		// see only the intent from this click.
		final View airline = search.findViewById(R.id.flightcheckinsearchhksandstartcityfragment_hkgs_lineral);
		// Clicks again while nothing is pending, until the airline page is launched once the
		// airline list has arrived.
		assertTrue(TestServer.idleUntil(() -> {
			if (shadowOf(search).peekNextStartedActivityForResult() == null) {
				airline.performClick();
			}
			return shadowOf(search).peekNextStartedActivityForResult() != null;
		}));
		IntentForResult pick = shadowOf(search).getNextStartedActivityForResult();
		FlightCheckinAircompanyListActivity list = Robolectric.buildActivity(FlightCheckinAircompanyListActivity.class, pick.intent).setup().get();
		// The root view of the system-support fragment is its ListView.
		ListView system = (ListView) fragment(list, FlightCheckinAircompanyListStystmSupportFragment.class).getView();
		system.getAdapter().getView(0, null, system).performClick();
		// Tapping the first row sets result 201 on the airline page, and that result is forwarded
		// by hand.
		assertEquals(201, shadowOf(list).getResultCode());
		shadowOf(search).receiveResult(pick.intent, 201, shadowOf(list).getResultIntent());
		assertEquals("CA中国国际航空", text(search, R.id.flightcheckinsearchhksandstartcityfragment_hkgs_tv));
		// 城市：国航的值机城市，选北京，显示办理时间
		search.findViewById(R.id.flightcheckinsearchhksandstartcityfragment_citys_lineral).performClick();
		assertTrue(TestServer.idleUntil(() -> shadowOf(search).peekNextStartedActivityForResult() != null));
		IntentForResult cityPick = shadowOf(search).getNextStartedActivityForResult();
		// The city page must be CityListActivity opened with MODEL 3, listing three cities with 北京
		// in row 0.
		assertEquals(CityListActivity.class.getName(), cityPick.intent.getComponent().getClassName());
		assertEquals(3, cityPick.intent.getIntExtra("MODEL", 0));
		CityListActivity cityList = Robolectric.buildActivity(CityListActivity.class, cityPick.intent).setup().get();
		ListView citys = cityList.findViewById(R.id.act_common_list_lv);
		assertEquals(3, citys.getAdapter().getCount());
		// A null view is passed, so the test relies on the position alone.
		citys.performItemClick(null, 0, 0);
		shadowOf(search).receiveResult(cityPick.intent, shadowOf(cityList).getResultCode(), shadowOf(cityList).getResultIntent());
		assertEquals("北京", text(search, R.id.flightcheckinsearchhksandstartcityfragment_citys_tv));
		// The tip follows the type-2 format checked in FlightCheckInRulesTest, running from 48
		// hours down to 1.0 hours.
		assertEquals("航班起飞前48小时到航班起飞前1.0小时", text(search, R.id.act_flight_checkin_search_timetip));
		// 航班号为空被拒，填好后查出航班
		((EditText) search.findViewById(R.id.act_flight_checkin_search_name)).setText("张三");
		((EditText) search.findViewById(R.id.act_flight_checkin_search_cardno)).setText("110101199001011234");
		search.findViewById(R.id.act_flight_checkin_search_btn).performClick();
		// With the name and ID number filled but no flight number, the search is refused with the
		// empty-number toast.
		assertEquals("请输入航班号", ShadowToast.getTextOfLatestToast());
		((EditText) search.findViewById(R.id.flight_number_clearedit)).setText("ca1501");
		// The field's text reads back upper-cased as typed.
		assertEquals("CA1501", text(search, R.id.flight_number_clearedit));
		search.findViewById(R.id.act_flight_checkin_search_btn).performClick();
		final ListView flights = search.findViewById(R.id.act_flight_checkin_search_flight_lv);
		// The result list is filled asynchronously, so the test waits for rows before checking
		// that there is exactly one.
		assertTrue(TestServer.idleUntil(() -> flights.getAdapter().getCount() > 0));
		assertEquals(1, flights.getAdapter().getCount());
		// Builds row 0 through the adapter so its fields can be read.
		View row = flights.getAdapter().getView(0, null, flights);
		assertEquals("CA1501", text(row, R.id.flightgetflightfromairwaysadapter_item_hbnumber));
		assertEquals("张三", text(row, R.id.flightgetflightfromairwaysadapter_item_name));
		assertEquals("首都机场", text(row, R.id.flightgetflightfromairwaysadapter_item_startairport));
		assertEquals("可值机", text(row, R.id.flightgetflightfromairwaysadapter_item_checkinexplain));
	}
}
