/*
 * Robolectric tests drive the train booking screens end to end against the local test server: from
 * the home screen to the query, the list, the detail screen and the make-up ticket list. They also
 * check the screening rules directly on a parsed response and the limits of the booking window.
 * Robolectric only records the intents an activity starts, so each test builds the next activity
 * from the recorded intent. Loads go through the server and finish later, so tests wait with
 * TestServer.idleUntil before asserting. Screens pass their state through the shared
 * CacheTrainB2GData singleton and SharedPreferences.
 */
package cn.fenritor.android.train;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import cn.fenritor.android.TestServer;
import cn.fenritor.android.cache.commoncache.CacheLoginMemberInfo;
import cn.fenritor.android.cache.traincache.CacheTrainB2GData;
import cn.fenritor.android.commonly.activity.CityListActivity;
import cn.fenritor.android.commonly.entity.b2gentity.ParaComp;
import cn.fenritor.android.commonly.entity.commonentity.CityContent;
import cn.fenritor.android.commonly.utils.SharedPreferencesUtils;
import cn.fenritor.android.commonly.utils.VeDate;
import cn.fenritor.android.index.IndexActivity;
import cn.fenritor.android.libary.customview.dialog.CustomDialog;
import cn.fenritor.android.member.entity.VipMember;
import cn.fenritor.android.train.activity.TrainInfoActivity;
import cn.fenritor.android.train.activity.TrainListActivity;
import cn.fenritor.android.train.activity.TrainListMakeUpTicketActivity;
import cn.fenritor.android.train.activity.TrainQueryActivity;
import cn.fenritor.android.train.activity.TrainWriteOrderActivity;
import cn.fenritor.android.train.entity.b2bentity.SCreenGroupItem;
import cn.fenritor.android.train.entity.b2bentity.ScreenChildBase;
import cn.fenritor.android.train.entity.b2bentity.TrainCcdx;
import cn.fenritor.android.train.request.TrainQueryRequst;
import cn.fenritor.android.train.response.TrainListResponse;
import cn.fenritor.vip.ui.shdm.R;

import com.google.gson.Gson;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Train query, list, day switch, detail with seats and stops, make-up list, against the stub server
 */
@RunWith(RobolectricTestRunner.class)
public class TrainTest {
	/** The next Monday within the booking window: D711 runs Monday, not Tuesday */
	private static final String MONDAY = LocalDate.now().with(java.time.temporal.TemporalAdjusters.next(DayOfWeek.MONDAY)).toString();

	/**
	 * Runs before every test. It resets the logged-in member and the choosable window to today
	 * through today plus 29 days in the shared cache, so each test starts from the same window
	 * whatever an earlier test changed.
	 */
	@Before
	public void setUp() throws Exception {
		TestServer.start();
		CacheLoginMemberInfo.setVipMember(new VipMember());
		CacheTrainB2GData.getInstance().setMinChooseDay(VeDate.getStringDateShort());
		CacheTrainB2GData.getInstance().setMaxChooseDay(VeDate.getNextDay(VeDate.getStringDateShort(), "29"));
	}

	@Test
	public void queryToList() throws Exception {
		IndexActivity index = Robolectric.buildActivity(IndexActivity.class).setup().get();
		index.findViewById(R.id.act_index_train).performClick();
		// Clicking the train tile only records an intent, so the query activity is built from it
		// by hand.
		TrainQueryActivity query = Robolectric.buildActivity(TrainQueryActivity.class, shadowOf(index).getNextStartedActivity()).setup().get();
		pickStation(query, R.id.act_train_query_start, "北京南");
		// With only the departure station chosen, searching shows a toast and starts nothing, so
		// no list activity is built here.
		query.findViewById(R.id.act_train_query_btn).performClick();
		assertEquals("请选择到达站", ShadowToast.getTextOfLatestToast());
		pickStation(query, R.id.act_train_query_end, "上海虹桥");
		query.findViewById(R.id.act_train_query_btn).performClick();
		TrainListActivity list = Robolectric.buildActivity(TrainListActivity.class, shadowOf(query).getNextStartedActivity()).setup().get();
		ListView lv = list.findViewById(R.id.frg_train_list_lv);
		// The list fills only after the server answers, so the count is polled rather than read at
		// once.
		assertTrue(TestServer.idleUntil(() -> lv.getCount() > 0));
		assertEquals("北京南→上海虹桥", text(list, R.id.top_view_title));
		// The subtitle count must match the adapter's row count, whatever the server returns.
		assertEquals("共" + lv.getCount() + "条", text(list, R.id.top_view_title_below));
		assertEquals("G1", ((TrainCcdx) lv.getItemAtPosition(0)).getCch());
	}

	@Test
	public void daySwitch() throws Exception {
		// The Monday list has three trains and the following day has two, so a count of two shows
		// the next-day query has loaded.
		TrainListActivity list = openList(MONDAY);
		ListView lv = list.findViewById(R.id.frg_train_list_lv);
		assertEquals(3, lv.getCount());
		list.findViewById(R.id.change_time_next).performClick();
		assertTrue(TestServer.idleUntil(() -> lv.getCount() == 2));
		// The cache's query date moves forward by exactly one day, as VeDate.getNextDay(MONDAY,
		// "1") computes it.
		assertEquals(VeDate.getNextDay(MONDAY, "1"), CacheTrainB2GData.getInstance().getQueryTime());
		assertEquals("共2条", text(list, R.id.top_view_title_below));
	}

	@Test
	public void detailWithSeatsAndStops() throws Exception {
		// Within the detail of G13, the first seat row is sold out and offers 抢票 instead of
		// booking, the second has tickets, and the make-up section is shown.
		TrainInfoActivity info = openInfo("G13");
		ViewGroup seats = info.findViewById(R.id.frg_train_seat_info_ll);
		assertEquals(2, seats.getChildCount());
		View firstClass = seats.getChildAt(0);
		assertEquals("无票", text(firstClass, R.id.item_train_seat_count));
		assertEquals("抢票", text(firstClass, R.id.item_train_seat_book));
		assertEquals("10张", text(seats.getChildAt(1), R.id.item_train_seat_count));
		assertEquals(View.VISIBLE, info.findViewById(R.id.lltrainseatmakeupfragment).getVisibility());

		info.findViewById(R.id.frg_train_checi_stop).performClick();
		// The stop list comes from a request and appears in a CustomDialog, so the test waits for
		// that dialog before reading its six rows.
		assertTrue(TestServer.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof CustomDialog));
		ListView stops = ShadowDialog.getLatestDialog().findViewById(R.id.lv_train_stop_info);
		assertEquals(6, stops.getCount());

		// Booking the second-class row records that seat in the cache and opens the order form.
		seats.getChildAt(1).findViewById(R.id.item_train_seat_book).performClick();
		assertEquals(TrainWriteOrderActivity.class.getName(), shadowOf(info).getNextStartedActivity().getComponent().getClassName());
		assertEquals("二等座", CacheTrainB2GData.getInstance().getTrainZwdx().getZwmc());
	}

	@Test
	public void makeUpListWithSeatFilter() throws Exception {
		TrainInfoActivity info = openInfo("G13");
		ViewGroup rows = info.findViewById(R.id.frg_train_make_up_ll);
		rows.getChildAt(0).findViewById(R.id.item_train_seat_book).performClick();
		// The first make-up row starts its activity only after a load, so the test peeks until an
		// intent is recorded, then consumes it.
		assertTrue(TestServer.idleUntil(() -> shadowOf(info).peekNextStartedActivity() != null));
		TrainListMakeUpTicketActivity makeUp = Robolectric.buildActivity(TrainListMakeUpTicketActivity.class, shadowOf(info).getNextStartedActivity()).setup().get();
		ListView lv = makeUp.findViewById(R.id.frg_train_make_up_list_lv);
		// By default one row is listed, ending at 徐州东. 全部座席 widens it to three, and 二等座 narrows it
		// to two with a matching tip line.
		assertEquals(1, lv.getCount());
		assertEquals("徐州东", ((TrainCcdx) lv.getItemAtPosition(0)).getDdzw());
		chooseSeat(makeUp, "全部座席");
		assertEquals(3, lv.getCount());
		chooseSeat(makeUp, "二等座");
		assertEquals(2, lv.getCount());
		assertEquals("二等座：购买至以下车站的车票，上车后补票至上海虹桥", text(makeUp, R.id.frg_train_make_up_list_tig));
	}

	@Test
	public void sortAndScreen() throws Exception {
		TrainListActivity list = openList(MONDAY);
		ListView lv = list.findViewById(R.id.frg_train_list_lv);
		// Price sort puts D711 first and time sort puts G1 first, so the two keys give different
		// orders on the same data.
		list.findViewById(R.id.frg_train_sort_price).performClick();
		assertEquals("D711", ((TrainCcdx) lv.getItemAtPosition(0)).getCch());
		list.findViewById(R.id.frg_train_sort_time).performClick();
		assertEquals("G1", ((TrainCcdx) lv.getItemAtPosition(0)).getCch());
		list.findViewById(R.id.frg_train_sort_screen).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		// Each label is found by its text anywhere in the dialog, and 确定 applies the high-speed
		// and 6 to 12 filters together.
		clickText(dialog.getWindow().getDecorView(), "高铁");
		clickText(dialog.getWindow().getDecorView(), "6-12点");
		clickText(dialog.getWindow().getDecorView(), "确定");
		assertEquals(2, lv.getCount());
		assertEquals("共2条", text(list, R.id.top_view_title_below));
	}

	@Test
	public void doScreenRules() {
		// Three trains: G1 leaves at 12:00, K5 at 11:59, and D3 at 18:00 with no seats, placed on
		// the edges of the time ranges.
		TrainListResponse response = new Gson().fromJson("{sfcg:'1',ccjh:[{cch:'G1',cfsj:'12:00',zwjh:[{zwmc:'二等座'}]},"
				+ "{cch:'K5',cfsj:'11:59',zwjh:[{zwmc:'硬卧'}]},{cch:'D3',cfsj:'18:00',zwjh:[]}]}", TrainListResponse.class);
		// Child 0 is the chosen 不限, child 1 is "6-12" and child 2 is "12-18".
		SCreenGroupItem sj = group(SCreenGroupItem.TYPE_SJ, "6-12", "12-18");
		ArrayList<SCreenGroupItem> groups = new ArrayList<SCreenGroupItem>();
		groups.add(sj);
		// While only 不限 is chosen in the group, all three trains pass.
		assertEquals(3, response.doScreen(groups).size());
		sj.getChildata().get(0).setChoose(false);
		sj.getChildata().get(2).setChoose(true);
		// With only 12-18 chosen, G1 at 12:00 passes, K5 at 11:59 fails, and D3 at 18:00 fails, so
		// the assertions expect the start to count and the end not to.
		assertEquals(1, response.doScreen(groups).size());
		assertEquals("G1", response.doScreen(groups).get(0).getCch());
		sj.getChildata().get(1).setChoose(true);
		// Choosing 6-12 as well adds K5, which gives two.
		assertEquals(2, response.doScreen(groups).size());
		SCreenGroupItem zw = group(SCreenGroupItem.TYPE_ZW, "硬卧");
		zw.getChildata().get(1).setChoose(true);
		zw.getChildata().get(0).setChoose(false);
		groups.add(zw);
		// The seat group picks only 硬卧, which K5 alone has.
		assertEquals("K5", response.doScreen(groups).get(0).getCch());
		// Restoring defaults must bring back the unfiltered result of all three.
		CacheTrainB2GData.getInstance().restoreDefaults(groups);
		assertEquals(3, response.doScreen(groups).size());
	}

	@Test
	public void dateBounds() throws Exception {
		String today = VeDate.getStringDateShort();
		Robolectric.buildActivity(TrainQueryActivity.class).setup();
		assertEquals(today, CacheTrainB2GData.getInstance().getMinChooseDay());
		// With no stored parameters, the query screen keeps the 29-day default window.
		assertEquals(VeDate.getNextDay(today, "29"), CacheTrainB2GData.getInstance().getMaxChooseDay());
		// 预订期参数 1001 为 15 天：可选到今天起第 14 天，列表到此不再后翻
		ArrayList<ParaComp> paras = new ArrayList<ParaComp>();
		paras.add(new Gson().fromJson("{csbh:'1001',csz1:'15'}", ParaComp.class));
		// The parameter list is stored under the key the query screen reads it from, so the next
		// query activity picks it up.
		SharedPreferencesUtils.putObject("CACHE_LOGIN_INFO", paras);
		Robolectric.buildActivity(TrainQueryActivity.class).setup();
		String last = VeDate.getNextDay(today, "14");
		// A 15-day window counts today, so its last day is today plus 14.
		assertEquals(last, CacheTrainB2GData.getInstance().getMaxChooseDay());
		openList(last).findViewById(R.id.change_time_next).performClick();
		// On the last allowed day, pressing next must leave the query date where it was.
		assertEquals(last, CacheTrainB2GData.getInstance().getQueryTime());
	}

	/**
	 * Builds a screen group whose child 0 is the chosen 不限 with an empty value. Each given value
	 * becomes an unchosen child in the same order, from index 1.
	 */
	private static SCreenGroupItem group(String type, String... values) {
		SCreenGroupItem group = new SCreenGroupItem("", type);
		group.getChildata().add(new ScreenChildBase("不限", "", true));
		for (String value : values) {
			group.getChildata().add(new ScreenChildBase(value, value, false));
		}
		return group;
	}

	/**
	 * Opens the list directly with a request for the date and fixed station codes VNP and AOH. It
	 * skips the query screen and returns only once rows have loaded.
	 */
	private static TrainListActivity openList(String date) throws Exception {
		TrainQueryRequst request = new TrainQueryRequst();
		request.setCcrq(date);
		request.setCfzd("VNP");
		request.setDdzd("AOH");
		Intent intent = new Intent().putExtra("TrainQueryRequst", request);
		TrainListActivity list = Robolectric.buildActivity(TrainListActivity.class, intent).setup().get();
		ListView lv = list.findViewById(R.id.frg_train_list_lv);
		assertTrue(TestServer.idleUntil(() -> lv.getCount() > 0));
		return list;
	}

	/**
	 * Clicks every row whose train number matches, with no break, using a fresh row view from the
	 * adapter. It then builds the detail activity from the last recorded intent.
	 */
	private static TrainInfoActivity openInfo(String cch) throws Exception {
		TrainListActivity list = openList(MONDAY);
		ListView lv = list.findViewById(R.id.frg_train_list_lv);
		for (int i = 0; i < lv.getCount(); i++) {
			if (cch.equals(((TrainCcdx) lv.getItemAtPosition(i)).getCch())) {
				lv.performItemClick(lv.getAdapter().getView(i, null, lv), i, i);
			}
		}
		return Robolectric.buildActivity(TrainInfoActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
	}

	/** Taps the station field, then the station by name in the picker, and hands its result back */
	private static void pickStation(Activity query, int id, String name) {
		// Tapping the field records a picker intent. The picker is built from it, the named row is
		// clicked, and the picker's result is fed back to the query screen as a result for that
		// same intent.
		query.findViewById(id).performClick();
		Intent pick = shadowOf(query).getNextStartedActivity();
		CityListActivity stations = Robolectric.buildActivity(CityListActivity.class, pick).setup().get();
		ListView lv = stations.findViewById(R.id.act_common_list_lv);
		for (int i = 0; i < lv.getCount(); i++) {
			if (name.equals(((CityContent) lv.getItemAtPosition(i)).getCityName())) {
				lv.performItemClick(null, i, i);
			}
		}
		shadowOf(query).receiveResult(pick, Activity.RESULT_OK, shadowOf(stations).getResultIntent());
	}

	/**
	 * The title bar's right button opens the seat dialog, and the seat label is clicked inside it.
	 */
	private static void chooseSeat(Activity makeUp, String seat) {
		makeUp.findViewById(R.id.top_view_right_button).performClick();
		clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), seat);
	}

	/** Clicks the first view under root showing the text */
	private static boolean clickText(View root, String text) {
		// The search is depth-first in child order. The result is what performClick returns, so a
		// matching view with no click listener gives false and the search goes on to later
		// siblings.
		if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
			return root.performClick();
		}
		if (root instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				if (clickText(((ViewGroup) root).getChildAt(i), text)) {
					return true;
				}
			}
		}
		// False means no view under root showed the text with a listener that handled the click.
		return false;
	}

	private static String text(Activity activity, int id) {
		// Throws ClassCastException if the view with this id is not a TextView.
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private static String text(View view, int id) {
		// Searches only under the given view, so it can read one row of a list, such as a single
		// seat row.
		return ((TextView) view.findViewById(id)).getText().toString();
	}
}
