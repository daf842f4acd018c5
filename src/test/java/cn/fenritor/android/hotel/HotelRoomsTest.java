/*
 * Drives the room list, hotel detail, international list and agreement list screens in Robolectric
 * against the stub server that TestServer starts. Each test resets the shared HotelCache, puts the
 * hotel or search it needs there, and builds the activity. It then uses idle to step the main
 * looper in 100 ms slices until the loaded data shows in the views. Screens hand off to one
 * another through the intents Robolectric records, which the tests read back and either feed to
 * the next activity or answer as an activity result.
 */
package cn.fenritor.android.hotel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import cn.fenritor.android.TestServer;
import cn.fenritor.android.cache.hotelcache.HotelCache;
import cn.fenritor.android.commonly.utils.PraseUtils;
import cn.fenritor.android.commonly.utils.VeDate;
import cn.fenritor.android.hotel.activity.HotelAgreementListActivity;
import cn.fenritor.android.hotel.activity.HotelDetailInfoAcitivity;
import cn.fenritor.android.hotel.activity.HotelInternationalListActivity;
import cn.fenritor.android.hotel.activity.HotelRoomListActivity;
import cn.fenritor.android.hotel.entity.b2gentity.Hotel;
import cn.fenritor.android.hotel.logic.HotelSearchLogic;
import cn.fenritor.android.libary.calender.DayData;
import cn.fenritor.vip.ui.shdm.R;

import java.time.DayOfWeek;
import java.time.Duration;
import java.time.LocalDate;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

/** The room list, hotel detail, international and agreement list jobs against the stub server */
@RunWith(RobolectricTestRunner.class)
public class HotelRoomsTest {
	/** A Monday, so that no night of a short stay is a dearer weekend night */
	static final LocalDate MONDAY = LocalDate.now().plusDays(1).with(TemporalAdjusters.nextOrSame(DayOfWeek.MONDAY));

	/**
	 * Runs before each test. The cache is a singleton, so it is cleared and given a fresh check-in
	 * day, and no state from one test reaches the next.
	 */
	@Before
	public void setUp() throws Exception {
		TestServer.start();
		HotelCache.getInstance().cleanAllData();
		HotelCache.getInstance().setCheckInDay(MONDAY.toString());
	}

	@Test
	public void roomsPolledUntilFinished() throws Exception {
		// The room list takes its hotel from the cache; only the id and Chinese name are set here.
		HotelCache.getInstance().setChooseHotelCache(PraseUtils.parseJson("{jdid:'H1001',jdzwmc:'北京国贸万豪酒店'}", Hotel.class));
		HotelRoomListActivity rooms = Robolectric.buildActivity(HotelRoomListActivity.class, new Intent()).setup().get();
		ExpandableListAdapter adapter = ((ExpandableListView) rooms.findViewById(R.id.hotel_room_list_layout)).getExpandableListAdapter();
		View loading = rooms.findViewById(R.id.hotel_room_list_loading_layout);
		// 第一次应答未完成，只有首个供应商的计划；再查一次才有第三个计划
		assertTrue(idle(() -> loading.getVisibility() == View.GONE));
		assertEquals(3, adapter.getChildrenCount(0));
		assertEquals("¥1288起", text(adapter.getGroupView(0, false, null, null), R.id.hotel_room_group_price));
		assertEquals("紧张", text(adapter.getGroupView(1, false, null, null), R.id.hotel_room_group_status));
		// Group 2's first plan is full: its button reads 满房 while its price still shows.
		View full = adapter.getChildView(2, 0, false, null, null);
		assertEquals("满房", text(full, R.id.hotel_room_child_submit));
		assertEquals("¥2576", text(full, R.id.hotel_room_child_price));
		// 酒店信息栏：详情里的五项设施
		GridView services = rooms.findViewById(R.id.hotel_room_list_hotelinfo_fragment_service_gride);
		assertTrue(idle(() -> services.getAdapter() != null && services.getAdapter().getCount() == 5));
		// 改日期：入住、离店都后移，共 3 晚，房型按新日期重查
		rooms.findViewById(R.id.hotel_room_list_hotelinfo_fragment_date_layout).performClick();
		Intent calendar = shadowOf(rooms).getNextStartedActivityForResult().intent;
		ArrayList<DayData> days = new ArrayList<DayData>();
		days.add(new DayData(VeDate.strToDate(MONDAY.plusDays(7).toString())));
		days.add(new DayData(VeDate.strToDate(MONDAY.plusDays(10).toString())));
		// CHOOSE_DATES carries check-in MONDAY+7 and check-out MONDAY+10, which is 3 nights.
		shadowOf(rooms).receiveResult(calendar, Activity.RESULT_OK, new Intent().putExtra("CHOOSE_DATES", days));
		assertEquals("共3晚", text(rooms, R.id.hotel_room_list_hotelinfo_fragment_night));
		assertEquals(MONDAY.plusDays(10).toString(), HotelCache.getInstance().getCheckOutDay());
		// The activity's own request field, not only the cache, must get the new check-in.
		assertEquals(MONDAY.plusDays(7).toString(), rooms.request.getRzrq());
		// Waits for the refetch with the new dates to finish and show all three plans again.
		assertTrue(idle(() -> loading.getVisibility() == View.GONE && adapter.getChildrenCount(0) == 3));
	}

	@Test
	public void roomsLeftWhilePolling() throws Exception {
		HotelCache.getInstance().setChooseHotelCache(PraseUtils.parseJson("{jdid:'H1001',jdzwmc:'北京国贸万豪酒店'}", Hotel.class));
		// 加载动画不再自行推动时钟，好在再查之前离开
		ShadowChoreographer.setPaused(true);
		// setup runs the activity through create and resume, which starts the first room query.
		ActivityController<HotelRoomListActivity> controller = Robolectric.buildActivity(HotelRoomListActivity.class, new Intent()).setup();
		ExpandableListAdapter adapter = ((ExpandableListView) controller.get().findViewById(R.id.hotel_room_list_layout)).getExpandableListAdapter();
		// 首次应答未完成，2 秒后再查；此前离开房型列表，不再查也不崩溃
		assertTrue(idle(() -> adapter.getGroupCount() > 0));
		// Pausing, stopping and destroying leaves the room list before that retry is due.
		controller.pause().stop().destroy();
		// Three seconds is past the 2-second retry time, so a retry that still ran would have had
		// its chance here.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		// The count stays at 2, the first partial answer's count against 3 once polling finishes,
		// so no later result reached the adapter.
		assertEquals(2, adapter.getChildrenCount(0));
	}

	@Test
	public void detailShown() throws Exception {
		// Flags the search as international before the room list is built, so the list opens in
		// that mode.
		HotelCache.getInstance().getCacheSearch().setIsinternationa(true);
		HotelCache.getInstance().setChooseHotelCache(PraseUtils.parseJson("{jdid:'H8001',jdzwmc:'东京新宿华盛顿酒店'}", Hotel.class));
		HotelRoomListActivity rooms = Robolectric.buildActivity(HotelRoomListActivity.class, new Intent()).setup().get();
		// Tapping the hotel name starts the detail screen; its intent is captured here rather than
		// followed.
		rooms.findViewById(R.id.hotel_room_list_hotelinfo_fragment_name_layout).performClick();
		Intent intent = shadowOf(rooms).getNextStartedActivity();
		// With the HOTEL extra dropped, the values asserted below cannot come from that extra.
		intent.removeExtra("HOTEL");
		HotelDetailInfoAcitivity detail = Robolectric.buildActivity(HotelDetailInfoAcitivity.class, intent).setup().get();
		// Waits for the star text to fill, which marks the detail as loaded.
		assertTrue(idle(() -> !text(detail, R.id.hotel_detail_info_fragment_xj).isEmpty()));
		assertEquals("四星/高档", text(detail, R.id.hotel_detail_info_fragment_xj));
		assertEquals("+81-3-33433111", text(detail, R.id.hotel_detail_info_fragment_jddh));
		// Facilities are joined by four spaces.
		assertEquals("免费WiFi    餐厅", text(detail, R.id.hotel_detail_info_fragment_xxss));
		assertEquals("入住需出示护照", text(detail, R.id.hotel_detail_info_fragment_tbts));
		assertEquals(View.VISIBLE, detail.findViewById(R.id.hotel_detail_info_fragment_tbts_layout).getVisibility());
		// 地址：由详情构造地图上的酒店，星级名不被评分盖掉
		detail.findViewById(R.id.hotel_detail_info_fragment_address_layout).performClick();
		// The address tap starts the map with a Hotel built from the detail; its star name, score
		// and longitude are checked below.
		Hotel onMap = (Hotel) shadowOf(detail).getNextStartedActivity().getSerializableExtra("HOTEL");
		assertEquals("四星/高档", onMap.getXjmc());
		assertEquals("4.5", onMap.getPf());
		// Longitude is a double, so it is compared within 0.0001.
		assertEquals(139.694, onMap.getBdjd(), 0.0001);
	}

	@Test
	public void internationalSearch() throws Exception {
		HotelCache cache = HotelCache.getInstance();
		// The city id and the international flag go into the cache before
		// fromatHotelListSearchRequest builds the list request from it.
		cache.getCacheSearch().setDesCityId("20102");
		cache.getCacheSearch().setIsinternationa(true);
		HotelSearchLogic.fromatHotelListSearchRequest(1, cache);
		HotelInternationalListActivity list = Robolectric.buildActivity(HotelInternationalListActivity.class, new Intent()).setup().get();
		ListView hotels = list.findViewById(R.id.hotel_list_data_listview);
		// Both hotels of this city must load before filtering.
		assertTrue(idle(() -> hotels.getAdapter().getCount() == 2));
		// 星级：选五星后只剩一家
		list.findViewById(R.id.hotel_international_filter_xj).performClick();
		// The star filter opens an AlertDialog; waiting for its ListView ensures the dialog is
		// built before the item click.
		assertTrue(idle(() -> ShadowDialog.getLatestDialog() != null && ((AlertDialog) ShadowDialog.getLatestDialog()).getListView() != null));
		((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
		// Row 1 of the dialog list, picked through performItemClick, leaves one hotel after the
		// reload.
		assertTrue(idle(() -> hotels.getAdapter().getCount() == 1));
		assertEquals("东京银座希尔顿酒店", ((Hotel) hotels.getAdapter().getItem(0)).getJdzwmc());
		// The filter label now shows the picked star name.
		assertEquals("五星/豪华", text(list, R.id.hotel_international_filter_xj));
	}

	@Test
	public void agreementListToAgreementPrices() throws Exception {
		HotelCache cache = HotelCache.getInstance();
		// A domestic city; fromatHotelListSearchRequest reads these two fields from the cache.
		cache.getCacheSearch().setDesCityId("10119");
		cache.getCacheSearch().setIsinternationa(false);
		HotelSearchLogic.fromatHotelListSearchRequest(1, cache);
		HotelAgreementListActivity list = Robolectric.buildActivity(HotelAgreementListActivity.class, new Intent()).setup().get();
		ListView hotels = list.findViewById(R.id.hotel_list_data_listview);
		assertTrue(idle(() -> hotels.getAdapter().getCount() == 5));
		// Tapping the first hotel starts the room list, and its recorded intent is used to build a
		// fresh room list below.
		hotels.performItemClick(null, 0, 0);
		HotelRoomListActivity rooms = Robolectric.buildActivity(HotelRoomListActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
		// The agreement number and discount must appear in the hotel info bar as soon as the room
		// list is set up.
		assertEquals("XY2026001", text(rooms, R.id.hotel_room_list_hotelinfo_fragment_agreement));
		assertEquals("(8.5折)", text(rooms, R.id.hotel_room_list_hotelinfo_fragment_agreement_discount));
		ExpandableListAdapter adapter = ((ExpandableListView) rooms.findViewById(R.id.hotel_room_list_layout)).getExpandableListAdapter();
		// Waits for the first room group to load with its three plans.
		assertTrue(idle(() -> adapter.getGroupCount() > 0 && adapter.getChildrenCount(0) == 3));
		View plan = adapter.getChildView(0, 0, false, null, null);
		assertEquals("协议价 不含早", text(plan, R.id.hotel_room_child_name));
		assertEquals("¥1095", text(plan, R.id.hotel_room_child_price));
	}

	/** Idles the main looper, moving its clock on, until the condition holds */
	static boolean idle(BooleanSupplier condition) throws InterruptedException {
		// idleUntil keeps calling this lambda. Each call moves the main looper on by 100 ms and
		// runs whatever is due, so delayed posts such as a retry get their turn, and then tests
		// the condition. idle returns what idleUntil returns.
		return TestServer.idleUntil(() -> {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			return condition.getAsBoolean();
		});
	}

	static String text(Object parent, int id) {
		// parent must be a View or an Activity, since anything else fails the cast, and the view
		// found must be a TextView.
		View v = parent instanceof View ? ((View) parent).findViewById(id) : ((Activity) parent).findViewById(id);
		return ((TextView) v).getText().toString();
	}
}
