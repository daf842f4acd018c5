/*
 * Robolectric tests of flight check-in rules: flight-number validation and its toasts, how
 * location lookup stops when the nearby airport is unknown, and the check-in time text built by
 * FlightOrderCommonLogic. response builds an IfCheckInResponse from five string fields so that
 * each case can vary them.
 */
package cn.fenritor.android.checkin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.fenritor.android.TestServer;
import cn.fenritor.android.checkin.activity.FlightCheckInSearchActivity;
import cn.fenritor.android.checkin.fragment.FlightCheckinSearchHksAndStartcityFragment;
import cn.fenritor.android.commonly.response.B2GResponse.GetNearPlaceResponse;
import cn.fenritor.android.commonly.utils.PraseUtils;
import cn.fenritor.android.flight.logic.FlightOrderCommonLogic;
import cn.fenritor.android.flight.response.IfCheckInResponse;
import cn.fenritor.android.index.VeApplication;
import cn.fenritor.vip.ui.shdm.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FlightCheckInRulesTest {

	@Test
	public void flightNumberChecks() {
		FlightCheckInSearchActivity search = Robolectric.setupActivity(FlightCheckInSearchActivity.class);
		// Reuses the fragment lookup helper from FlightCheckinAircompanyListTest.
		FlightCheckinSearchHksAndStartcityFragment panel = FlightCheckinAircompanyListTest.fragment(search, FlightCheckinSearchHksAndStartcityFragment.class);
		EditText number = search.findViewById(R.id.flight_number_clearedit);
		// An empty field fails first, with its own toast, before any format check.
		assertFalse(panel.checkFlightNumber());
		assertEquals("请输入航班号", ShadowToast.getTextOfLatestToast());
		// Each malformed input must fail with the format toast.
		for (String wrong : new String[] { "CA12", "XX1501", "CA15A1", "**CA1" }) {
			number.setText(wrong);
			assertFalse(wrong, panel.checkFlightNumber());
			assertEquals("您输入的航班号格式不正确", ShadowToast.getTextOfLatestToast());
		}
		number.setText("mu*5101");
		assertTrue(panel.checkFlightNumber());
		// Lower-case input passes and is returned upper-cased, with the asterisk kept.
		assertEquals("MU*5101", panel.getFlightNumber());
	}

	@Test
	public void locatingStopsOnUnknownAirport() throws Exception {
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
		// Presets the nearby-place result with airport code LXA, which the test expects the
		// activity not to resolve.
		VeApplication.nearPlaceResponse = PraseUtils.parseJson("{sfcg:'1',dzjh:[{jcbm:'LXA'}]}", GetNearPlaceResponse.class);
		final FlightCheckInSearchActivity search = Robolectric.setupActivity(FlightCheckInSearchActivity.class);
		// Waits up to 10 s for the failure text instead of asserting at once, because the lookup
		// finishes through main-looper work.
		assertTrue(TestServer.idleUntil(() -> "定位失败!".equals(((TextView) search.findViewById(R.id.flightcheckinsearchhksandstartcityfragment_citys_tv)).getText().toString())));
		assertEquals(View.GONE, search.findViewById(R.id.city_list_location_load).getVisibility());
		// Clears the static preset so that later tests start without it.
		VeApplication.nearPlaceResponse = null;
	}

	@Test
	public void checkInTimeText() {
		FlightOrderCommonLogic logic = FlightOrderCommonLogic.getInstance();
		// Type 2 gives a window from tqsj hours down to tzblsj hours, with fractional hours split
		// into minutes: 1.5 becomes 1.0小时30.0分钟, and 0.75 becomes just 45.0分钟.
		assertEquals("航班起飞前24小时到航班起飞前1.0小时30.0分钟", logic.getCheckinTimeAtten(response("2", "24", "1.5", "", ""), "PEK"));
		assertEquals("航班起飞前48小时到航班起飞前45.0分钟", logic.getCheckinTimeAtten(response("2", "48", "0.75", "", ""), "PEK"));
		// Type 1 takes its day word from jgts: blank and 0 give 当天, 1 gives 次日, and 3 gives 3天后.
		String[][] days = { { "", "当天" }, { "0", "当天" }, { "1", "次日" }, { "3", "3天后" } };
		for (String[] day : days) {
			assertEquals("每日08:00后可办理" + day[1] + "成都始发国内航班的乘机手续，航班起飞前2.0小时停止办理", logic.getCheckinTimeAtten(response("1", "", "2", day[0], "08:00"), "CTU"));
		}
		// An empty type yields an empty string.
		assertEquals("", logic.getCheckinTimeAtten(response("", "", "", "", ""), "CTU"));
	}

	static IfCheckInResponse response(String lx, String tqsj, String tzblsj, String jgts, String blsj) {
		// The single-quoted JSON is built by concatenation, so the values must not contain quotes.
		return PraseUtils.parseJson("{lx:'" + lx + "',tqsj:'" + tqsj + "',tzblsj:'" + tzblsj + "',jgts:'" + jgts + "',blsj:'" + blsj + "'}", IfCheckInResponse.class);
	}
}
