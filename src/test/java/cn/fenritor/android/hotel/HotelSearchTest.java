/*
 * Walks the hotel search flow as the screens pass control to each other: home to the search form
 * to the list, then keyword, landmark, filter, sort, date and map screens started from the list.
 * Each hop reads the intent Robolectric recorded for the started activity and builds the next
 * screen from it, or hands a result back with receiveResult or newIntent. All screens share the
 * HotelCache singleton, which setUp clears and seeds with today's check-in and a city id. They
 * load data from the stub server, so the checks wait on TestServer.idleUntil until the list shows
 * the expected number of hotels.
 */
package cn.fenritor.android.hotel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import cn.fenritor.android.TestServer;
import cn.fenritor.android.cache.hotelcache.HotelCache;
import cn.fenritor.android.commonly.activity.CityListActivity;
import cn.fenritor.android.commonly.entity.commonentity.CityContent;
import cn.fenritor.android.commonly.utils.VeDate;
import cn.fenritor.android.hotel.activity.HotelKeyWordActivity;
import cn.fenritor.android.hotel.activity.HotelListActivity;
import cn.fenritor.android.hotel.activity.HotelMapActivity;
import cn.fenritor.android.hotel.activity.HotelSearchAcitivity;
import cn.fenritor.android.hotel.entity.HotelPoi;
import cn.fenritor.android.hotel.entity.KeyWord;
import cn.fenritor.android.hotel.entity.b2gentity.Hotel;
import cn.fenritor.android.hotel.logic.HotelSearchLogic;
import cn.fenritor.android.index.IndexActivity;
import cn.fenritor.android.libary.calender.DayData;
import cn.fenritor.android.libary.customview.RangeSeekbar;
import cn.fenritor.android.libary.customview.pulltorefresh.PullToRefreshExpandableListView;
import cn.fenritor.vip.ui.shdm.R;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * 酒店：首页到列表、关键字、筛选、日期、地图，经由各页面如应用本身那样衔接
 */
@RunWith(RobolectricTestRunner.class)
public class HotelSearchTest {
	/**
	 * This is the same singleton the activities use, so the tests can read the requests the
	 * screens built.
	 */
	private HotelCache cache = HotelCache.getInstance();

	@Before
	public void setUp() throws Exception {
		TestServer.start();
		cache.cleanAllData();
		cache.setCheckInDay(VeDate.getStringDateShort());
		cache.getCacheSearch().setDesCityId("10119");
	}

	/** 北京的列表，7 家 */
	private HotelListActivity openList(ActivityController<HotelListActivity> controller) throws Exception {
		// The request is built before setup, so the list's first load already uses the seeded city
		// and day.
		HotelSearchLogic.fromatHotelListSearchRequest(1, cache);
		HotelListActivity list = controller.setup().get();
		// Seven rows is the full list for the seeded city, and the checks below measure against
		// it.
		assertTrue(TestServer.idleUntil(() -> hotels(list).getCount() == 7));
		return list;
	}

	private static ListView hotels(Activity list) {
		return list.findViewById(R.id.hotel_list_data_listview);
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/**
	 * Overload for list rows and popup contents, which are plain views.
	 */
	private static String text(android.view.View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	@Test
	public void homeToSearchToList() throws Exception {
		IndexActivity index = Robolectric.setupActivity(IndexActivity.class);
		// The hotel entry on the home screen starts the search form, and its recorded intent
		// builds the next screen.
		index.findViewById(R.id.act_index_hotel).performClick();
		HotelSearchAcitivity search = Robolectric.buildActivity(HotelSearchAcitivity.class, shadowOf(index).getNextStartedActivity()).setup().get();
		assertEquals("北京", text(search, R.id.hotel_search_city));
		// 换城市：酒店城市列表中选上海
		search.findViewById(R.id.hotel_search_city_layout).performClick();
		Intent pick = shadowOf(search).getNextStartedActivity();
		CityListActivity cities = Robolectric.buildActivity(CityListActivity.class, pick).setup().get();
		ListView rows = cities.findViewById(R.id.act_common_list_lv);
		int shanghai = 0, beijing = 0;
		// Scans the city adapter by name; if the city is absent, getItem runs past the end and
		// throws.
		while (!"上海".equals(((CityContent) rows.getAdapter().getItem(shanghai)).getCityName())) {
			shanghai++;
		}
		while (!"北京".equals(((CityContent) rows.getAdapter().getItem(beijing)).getCityName())) {
			beijing++;
		}
		// 当前城市（默认北京）有标记
		assertEquals(android.view.View.VISIBLE, rows.getAdapter().getView(beijing, null, rows).findViewById(R.id.common_choose_item_mark).getVisibility());
		// The item click sets the city screen's result, and that intent is then fed back to the
		// search form as RESULT_OK.
		rows.performItemClick(null, shanghai, shanghai);
		shadowOf(search).receiveResult(pick, Activity.RESULT_OK, shadowOf(cities).getResultIntent());
		assertEquals("上海", text(search, R.id.hotel_search_city));
		// Submitting must start the list, HotelListActivity.
		search.findViewById(R.id.hotel_search_submit).performClick();
		Intent next = shadowOf(search).getNextStartedActivity();
		assertEquals(HotelListActivity.class.getName(), next.getComponent().getClassName());
		HotelListActivity list = Robolectric.buildActivity(HotelListActivity.class, next).setup().get();
		// The new city gives 4 hotels, against 7 for the seeded one.
		assertTrue(TestServer.idleUntil(() -> hotels(list).getCount() == 4));
		assertEquals("共4家", text(list, R.id.top_view_title_below));
		// The choice is kept as the current city, not only in the label.
		assertEquals("上海", HotelSearchLogic.getCurrentCity().getCityName());
	}

	@Test
	public void keyWordPicksDistrictOrLandmark() throws Exception {
		ActivityController<HotelListActivity> listController = Robolectric.buildActivity(HotelListActivity.class);
		// The controller is kept so that the keyword result can reach this same list through
		// newIntent.
		HotelListActivity list = openList(listController);
		list.findViewById(R.id.hotelsearchtopview_layout_searchedit).performClick();
		Intent open = shadowOf(list).getNextStartedActivity();
		HotelKeyWordActivity keyWord = Robolectric.buildActivity(HotelKeyWordActivity.class, open).setup().get();
		ExpandableListView districts = ((PullToRefreshExpandableListView) keyWord.findViewById(R.id.hotel_key_word_district_listview)).getRefreshableView();
		// Waits for the three district groups to load.
		assertTrue(TestServer.idleUntil(() -> districts.getExpandableListAdapter() != null && districts.getExpandableListAdapter().getGroupCount() == 3));
		// 商圈 / 国贸：回到列表（onNewIntent），只剩国贸的 2 家
		districts.getExpandableListAdapter().getChildView(1, 0, false, null, districts).performClick();
		// The child click starts the list again with a KeyWord extra instead of setting a result.
		Intent back = shadowOf(keyWord).getNextStartedActivity();
		assertEquals("国贸", ((KeyWord) back.getSerializableExtra("KeyWord")).getShowValue());
		// Delivering that intent to the existing list runs onNewIntent, which reloads it with the
		// keyword.
		listController.newIntent(back);
		assertTrue(TestServer.idleUntil(() -> hotels(list).getCount() == 2));
		assertEquals("国贸", text(list, R.id.hotelsearchtopview_layout_searchedit));
		// 地标：输入“王府”查出王府井，选中后以 POI 返回，列表按其周边查询
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
		// A second keyword screen is built from the same opening intent, so its result answers
		// that request.
		HotelKeyWordActivity landmark = Robolectric.buildActivity(HotelKeyWordActivity.class, open).setup().get();
		((TextView) landmark.findViewById(R.id.key_word_search_et)).setText("王府");
		ListView pois = landmark.findViewById(R.id.hotel_key_word_poi_listview);
		// Typing starts the POI search; this waits until suggestions arrive.
		assertTrue(TestServer.idleUntil(() -> pois.getAdapter().getCount() > 0));
		pois.getAdapter().getView(0, null, pois).performClick();
		// Tapping the first POI sets a result rather than starting a screen.
		Intent result = shadowOf(landmark).getResultIntent();
		assertEquals("王府井", ((HotelPoi) result.getSerializableExtra("POI")).getPnm());
		// The result is fed back against the original opening intent; the list then searches
		// around the POI, giving 5 hotels with lx 2.
		shadowOf(list).receiveResult(open, Activity.RESULT_OK, result);
		assertTrue(TestServer.idleUntil(() -> hotels(list).getCount() == 5));
		assertEquals("2", cache.getHotelListRequest().getLx());
	}

	@Test
	public void landmarkSearchFailureIsShown() throws Exception {
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
		// Built with no list behind it, so only the keyword screen's own loading is exercised.
		HotelKeyWordActivity keyWord = Robolectric.buildActivity(HotelKeyWordActivity.class).setup().get();
		ExpandableListView districts = ((PullToRefreshExpandableListView) keyWord.findViewById(R.id.hotel_key_word_district_listview)).getRefreshableView();
		// The districts load first, while the server is still reachable.
		assertTrue(TestServer.idleUntil(() -> districts.getExpandableListAdapter().getGroupCount() == 3));
		System.setProperty("serverUrl", "http://127.0.0.1:1/");// 网络不通
		// The finally block runs TestServer.start again even if the error view never shows and an
		// assertion fails.
		try {
			((TextView) keyWord.findViewById(R.id.key_word_search_et)).setText("王府");
			// Waits until the error view is actually shown, not just filled.
			assertTrue(TestServer.idleUntil(() -> keyWord.findViewById(R.id.content_error_message).isShown()));
			assertEquals(keyWord.getString(R.string.serviceerror), text(keyWord, R.id.content_error_message));
		} finally {
			TestServer.start();
		}
	}

	@Test
	public void brandFilterAndChosenStrip() throws Exception {
		cache.getHotelListRequest().setJdfl("1,4");// 先前列表（协议酒店）的分类不带入新列表
		// The list still opens with 7 hotels, so the 1,4 category set above was not applied.
		HotelListActivity list = openList(Robolectric.buildActivity(HotelListActivity.class));
		list.findViewById(R.id.hotel_list_filter_fragment_screen_layout).performClick();
		// The filter opens as a PopupWindow; the test waits until one exists and then works on its
		// content view.
		assertTrue(TestServer.idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null));
		android.view.View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
		ListView groups = pop.findViewById(R.id.hotellistpositionpopwindow_layout_onelv);
		ListView brands = pop.findViewById(R.id.hotellistpositionpopwindow_layout_twolv);
		groups.performItemClick(null, 2, 2);// 经济连锁
		brands.getAdapter().getView(1, null, brands).performClick();// 如家
		// Confirming applies the brand and reloads, leaving one hotel.
		pop.findViewById(R.id.hotellistpriceandstartpopwindow_layout_quedingbutton).performClick();
		assertTrue(TestServer.idleUntil(() -> hotels(list).getCount() == 1));
		assertEquals("如家酒店北京国贸店", ((Hotel) hotels(list).getAdapter().getItem(0)).getJdzwmc());
		assertEquals("如家", text(list, R.id.hotel_list_filter_fragment_screen));
		// 已选条件条：点去“如家”，回到 7 家
		RecyclerView strip = list.findViewById(R.id.hotel_list_top_filter_rl);
		// A RecyclerView binds its holders only during layout, so without measure and layout
		// findViewHolderForAdapterPosition returns null.
		strip.measure(0, 0);
		strip.layout(0, 0, 1000, 100);
		assertEquals(1, strip.getAdapter().getItemCount());
		// Tapping the only chip removes the brand filter, so the list returns to 7 and jdpp
		// becomes empty.
		strip.findViewHolderForAdapterPosition(0).itemView.performClick();
		assertTrue(TestServer.idleUntil(() -> hotels(list).getCount() == 7));
		assertEquals("", cache.getHotelListRequest().getJdpp());
	}

	@Test
	public void priceDraggedButNotConfirmedStaysOut() throws Exception {
		HotelListActivity list = openList(Robolectric.buildActivity(HotelListActivity.class));
		list.findViewById(R.id.hotel_list_priceandstar_order_layout).performClick();
		assertTrue(TestServer.idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null));
		android.view.View price = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
		// 左滑块拖到 ¥550，不点确定就关上价格星级
		RangeSeekbar seekbar = price.findViewById(R.id.hotelticket_price_seekbar);
		// A 1000-pixel-wide layout gives the bar a width, so touch x values map onto prices.
		seekbar.layout(0, 0, 1000, 100);
		// Pressing at x 0 grabs the left thumb, and moving to x 500 drags it to the middle, which
		// the label shows as ¥550.
		seekbar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 50, 0));
		seekbar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 500, 50, 0));
		assertEquals("¥550", text(price, R.id.hotel_screen_item_fragment_leftprice));
		// Closes the popup without pressing the confirm button.
		price.findViewById(R.id.flight_price_info_dismis_layout).performClick();
		// 品牌窗口原样确定：不带未确定的价格
		list.findViewById(R.id.hotel_list_filter_fragment_screen_layout).performClick();
		// Confirming the brand popup with nothing changed must leave the low price unset.
		shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.hotellistpriceandstartpopwindow_layout_quedingbutton).performClick();
		assertEquals(null, cache.getHotelListRequest().getJgs());
	}

	@Test
	public void sortCodesReorderTheList() throws Exception {
		HotelListActivity list = openList(Robolectric.buildActivity(HotelListActivity.class));
		// Each row id is paired by index with its expected sort code and first hotel in expect.
		int[][] rows = { { R.id.hotel_list_sort_popwind_price_up_layout }, { R.id.hotel_list_sort_popwind_star_down_layout }, { R.id.hotel_list_sort_popwind_unlimited_layout } };
		String[][] expect = { { "+1", "汉庭酒店北京西单店" }, { "-2", "北京国贸万豪酒店" }, { "-5", "北京国贸万豪酒店" } };
		for (int i = 0; i < rows.length; i++) {
			list.findViewById(R.id.hotel_list_paixu_fragment_order_layout).performClick();
			shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(rows[i][0]).performClick();
			// Copied into a local because i changes in the loop and so cannot be captured by the
			// lambda.
			final String first = expect[i][1];
			// The sort code is set on the tap, before the reload finishes.
			assertEquals(expect[i][0], cache.getHotelListRequest().getPxgz());
			assertTrue(TestServer.idleUntil(() -> hotels(list).getCount() == 7 && first.equals(((Hotel) hotels(list).getAdapter().getItem(0)).getJdzwmc())));
		}
		// After the unlimited row, the order label returns to 推荐排序.
		assertEquals("推荐排序", text(list, R.id.hotel_list_paixu_fragment_order));
	}

	@Test
	public void datePickReachesCacheAndHeader() throws Exception {
		HotelListActivity list = openList(Robolectric.buildActivity(HotelListActivity.class));
		list.findViewById(R.id.hotelsearchtopview_layout_rzldlineral).performClick();
		Intent calendar = shadowOf(list).getNextStartedActivity();
		// The list opens the calendar with MODEL 6.
		assertEquals(6, calendar.getIntExtra("MODEL", 0));
		// Check-in is two days from today and check-out three days after that, which is 3 nights.
		String in = VeDate.getNextDay(VeDate.getStringDateShort(), "2");
		String out = VeDate.getNextDay(in, "3");
		ArrayList<DayData> days = new ArrayList<DayData>(Arrays.asList(new DayData(VeDate.strToDate(in)), new DayData(VeDate.strToDate(out))));
		shadowOf(list).receiveResult(calendar, Activity.RESULT_OK, new Intent().putExtra("CHOOSE_DATES", days));
		// The header shows both days as MM-dd.
		assertEquals(VeDate.getFormatDatemonthandday("MM-dd", in), text(list, R.id.hotelsearchtopview_layout_rzrq));
		assertEquals(VeDate.getFormatDatemonthandday("MM-dd", out), text(list, R.id.hotelsearchtopview_layout_ldrq));
		assertEquals(3, cache.getNightCount());
		// 之后重建请求（如换关键字）仍用新日期
		HotelSearchLogic.fromatHotelListSearchRequest(1, cache);
		assertEquals(in, cache.getHotelListRequest().getRzrq());
		assertEquals(out, cache.getHotelListRequest().getLdrq());
	}

	@Test
	public void mapGetsTheLoadedHotels() throws Exception {
		HotelListActivity list = openList(Robolectric.buildActivity(HotelListActivity.class));
		// The top right button opens the map with TYPE 1.
		list.findViewById(R.id.top_view_right_button).performClick();
		Intent map = shadowOf(list).getNextStartedActivity();
		assertEquals(1, map.getIntExtra("TYPE", 0));
		HotelMapActivity screen = Robolectric.buildActivity(HotelMapActivity.class, map).setup().get();
		ListView rows = screen.findViewById(R.id.hotel_map_listview);
		// The count is checked with no wait, so the 7 rows must be there as soon as the map is set
		// up.
		assertEquals(7, rows.getAdapter().getCount());
		String first = ((TextView) rows.getAdapter().getView(0, null, rows).findViewById(android.R.id.text2)).getText().toString();
		// The first row's second line must carry the hotel's address and longitude; the text
		// itself is the failure message.
		assertTrue(first, first.contains("朝阳区建国门外大街1号") && first.contains("116.459"));
	}
}
