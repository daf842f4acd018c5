/*
 * Exercises the special-car search screen under Robolectric while TestServer answers its requests.
 * Setup logs in a member in B2G mode and reaches the search activity through the launcher's car
 * entry. Helpers replace the passenger, place and time pickers by clicking a row and then feeding
 * a result back with receiveResult. search() clicks the search button and waits for either a toast
 * or a started activity. Each test therefore reads a refusal as toast text and a success as null
 * plus the next started screen. Other tests cover the order of validation, prefill from a flight
 * intent, and RentCarLogic.getDistance.
 */
package cn.fenritor.android.rentcar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.fenritor.android.TestServer;
import cn.fenritor.android.cache.commoncache.CacheB2GData;
import cn.fenritor.android.cache.commoncache.CacheLoginMemberInfo;
import cn.fenritor.android.cache.special.SpecialCache;
import cn.fenritor.android.commonly.entity.b2centity.Dzdx;
import cn.fenritor.android.commonly.entity.commonentity.Contact;
import cn.fenritor.android.index.IndexActivity;
import cn.fenritor.android.member.entity.VipMember;
import cn.fenritor.android.rentcar.activity.RentCarAddressSearchActivity;
import cn.fenritor.android.rentcar.activity.RentCarSpecialCarSearchActivity;
import cn.fenritor.android.rentcar.activity.RentCarSpecialModelListActivity;
import cn.fenritor.android.rentcar.entity.DynamicQuickBen;
import cn.fenritor.android.rentcar.entity.RentCarTravelInfo;
import cn.fenritor.android.rentcar.logic.RentCarLogic;
import cn.fenritor.vip.ui.shdm.R;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Calendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RentCarSpecialCarSearchTest {
	/**
	 * Reassigned in the flight-pickup test, which builds its own instance from a custom intent
	 * instead of the one the launcher produced.
	 */
	private RentCarSpecialCarSearchActivity activity;
	/**
	 * Root view of the pager page that every helper clicks in: page 0 after setup, page 1 in the
	 * flight-pickup test.
	 */
	private View page;

	/** 企业差旅（因公）的已登录会员从首页进入专车，取第一页 */
	@Before
	public void open() throws Exception {
		TestServer.start();
		// These are process-wide settings and static cache fields, so they are set explicitly
		// before any screen reads them; together with the member below they select the
		// business-travel flow named in the method comment.
		System.setProperty("travelType", "B2G");
		CacheB2GData.searchType = 1;
		VipMember member = new VipMember();
		member.setZt("1");
		CacheLoginMemberInfo.setVipMember(member);
		// Clearing the cached chosen contact means each test starts without a passenger carried
		// over from an earlier one.
		SpecialCache.getInstance().setChoosesContact(null);
		IndexActivity index = Robolectric.setupActivity(IndexActivity.class);
		index.findViewById(R.id.act_index_car).performClick();
		// The intent the launcher tried to start is replayed into a real activity build, so the
		// search screen receives whatever extras the launcher set.
		activity = Robolectric.buildActivity(RentCarSpecialCarSearchActivity.class, shadowOf(index).getNextStartedActivity()).setup().get();
		page = page(0);
		((EditText) page.findViewById(R.id.vip_travel_fragment_items)).setText("拜访客户");
	}

	/**
	 * FragmentPagerAdapter tags its fragments "android:switcher:" + pager id + ":" + position, so
	 * this finds page i; getView throws a NullPointerException if the pager has not created that
	 * page yet.
	 */
	private View page(int i) {
		return activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.rentcar_special_car_search_vp + ":" + i).getView();
	}

	private Contact contact(String name, String phone, String empId) {
		Contact c = new Contact();
		c.setName(name);
		c.setPhone(phone);
		c.setEmpId(empId);
		c.setCct("CB01");
		c.setCmc("销售部");
		return c;
	}

	/** 点乘车人，按选择页的方式返回 */
	private void choosePassengers(Contact... contacts) {
		page.findViewById(R.id.special_car_service_fragment_person_layout).performClick();
		// getNextStartedActivity consumes the picker intent, so each call answers exactly its own
		// click; calling with no contacts returns an empty list, which is the "all deselected"
		// case.
		Intent started = shadowOf(activity).getNextStartedActivity();
		ArrayList<Contact> list = new ArrayList<Contact>();
		for (Contact c : contacts) {
			list.add(c);
		}
		shadowOf(activity).receiveResult(started, Activity.RESULT_OK, new Intent().putExtra("contacts", list));
	}

	private void place(int rowId, String name, String jd, String wd) {
		page.findViewById(rowId).performClick();
		// Gson parses this single-quoted, unquoted-key JSON; name, jd and wd fill dzmc, bdjd and
		// bdwd, and the Dzdx goes back as if the place page had returned it.
		Dzdx dzdx = new Gson().fromJson("{dzmc:'" + name + "',bdjd:'" + jd + "',bdwd:'" + wd + "'}", Dzdx.class);
		shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("Dzdx", dzdx));
	}

	/** 在日期、时刻对话框中选定时间 */
	private void time(int dayOffset, int hour) {
		// Idling the main looper after each positive click lets posted follow-up work, such as
		// showing the time dialog, run before the next getLatestDialog.
		page.findViewById(R.id.special_car_search_condition_time).performClick();
		Calendar c = Calendar.getInstance();
		// dayOffset is relative to today: (1, 10) means tomorrow at 10:00, and (-1, 10) means
		// yesterday, which is used to reach the past-time refusal.
		c.add(Calendar.DAY_OF_MONTH, dayOffset);
		DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
		date.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
		date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		TimePickerDialog t = (TimePickerDialog) ShadowDialog.getLatestDialog();
		t.updateTime(hour, 0);
		t.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private String search() throws Exception {
		// Resetting first means a null result really means this click produced no toast, not that
		// an earlier toast is still latest.
		ShadowToast.reset();
		page.findViewById(R.id.special_car_service_fragment_search).performClick();
		// peekNextStartedActivity leaves the intent queued, so the caller can still take the
		// model-list intent with getNextStartedActivity.
		TestServer.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null || shadowOf(activity).peekNextStartedActivity() != null);
		return ShadowToast.getTextOfLatestToast();
	}

	private ListView pickAddress(String key) throws Exception {
		// The address picker is built on its own, and its result intent is later passed back to
		// the search screen by hand.
		RentCarAddressSearchActivity picker = Robolectric.buildActivity(RentCarAddressSearchActivity.class).setup().get();
		((EditText) picker.findViewById(R.id.rentcar_address_search_et)).setText(key);
		ListView lv = picker.findViewById(R.id.rentcar_address_search_lv);
		// The adapter is set only once the keyword query has come back from TestServer; idleUntil
		// returns false if that never happens.
		assertTrue(TestServer.idleUntil(() -> lv.getAdapter() != null));
		return lv;
	}

	@Test
	public void searchWithPassengerPlacesAndTimeShowsModels() throws Exception {
		choosePassengers(contact("张三", "13800138000", "E1001"));
		// The phone is masked to its first three and last four digits after the name and two
		// spaces: 13800138000 becomes 138****8000.
		assertEquals("张三  138****8000", ((TextView) page.findViewById(R.id.special_car_service_fragment_person)).getText().toString());
		// 地点选择页：按关键字查到的地点随结果返回
		ListView lv = pickAddress("天安门");
		// Clicking row 0 makes the picker set its result intent, which is then delivered as though
		// the picker had been opened from the start row.
		lv.performItemClick(null, 0, 0);
		Intent picked = shadowOf((Activity) lv.getContext()).getResultIntent();
		page.findViewById(R.id.special_car_search_condition_start).performClick();
		shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK, picked);
		place(R.id.special_car_search_condition_end, "首都机场", "116.6105", "40.0799");
		time(1, 10);
		assertEquals("天安门", ((TextView) page.findViewById(R.id.special_car_search_condition_start)).getText().toString());
		// A null toast here means the search passed every check and started the next screen.
		assertNull(search());
		// 因公：先查差旅标准并显示，再进入车型列表
		assertEquals("因公用车限经济型、舒适型", ((TextView) page.findViewById(R.id.special_car_service_fragment_travel_starand_tv)).getText().toString());
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(RentCarSpecialModelListActivity.class.getName(), next.getComponent().getClassName());
		RentCarSpecialModelListActivity list = Robolectric.buildActivity(RentCarSpecialModelListActivity.class, next).setup().get();
		ListView models = list.findViewById(R.id.rentcar_special_model_list_lv);
		assertTrue(TestServer.idleUntil(() -> models.getAdapter() != null));
		assertEquals(4, models.getAdapter().getCount());
		// 约 25.4 公里：经济型 12 + 2.3 元/公里
		View first = models.getAdapter().getView(0, null, models);
		assertEquals("经济型", ((TextView) first.findViewById(R.id.rentcar_special_model_item_name)).getText().toString());
		// Worked price: 12 + 2.3 × 25.4 = 70.42, displayed as ¥70, so the fare is shown in whole
		// yuan.
		assertEquals("¥70", ((TextView) first.findViewById(R.id.rentcar_special_model_item_price)).getText().toString());
	}

	@Test
	public void searchWithoutPassengerIsRefused() throws Exception {
		place(R.id.special_car_search_condition_start, "天安门", "116.4039", "39.9151");
		place(R.id.special_car_search_condition_end, "王府井", "116.4177", "39.9169");
		time(1, 10);
		assertEquals("乘客不能为空", search());
		// 选过乘车人（带成本中心）后又全部取消，仍是同一提示
		choosePassengers(contact("张三", "13800138000", "E1001"));
		// An empty selection after a real one checks that the passenger is cleared rather than
		// kept from the earlier choice.
		choosePassengers();
		assertEquals("乘客不能为空", search());
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void checksBeforeSearch() throws Exception {
		choosePassengers(contact("张三", "13800138000", "E1001"));
		assertEquals("请选择上车地点", search());
		place(R.id.special_car_search_condition_start, "天安门", "116.4039", "39.9151");
		assertEquals("请选择目的地", search());
		place(R.id.special_car_search_condition_end, "外滩", "121.4906", "31.24");
		assertEquals("请选择用车时间", search());
		time(1, 10);
		// The start and the new destination are about 1068 km apart (see distanceInKm), which the
		// screen refuses as too far before checking the passenger's phone.
		assertEquals("您选择的用车距离过大，可能无法提供服务，请核对!", search());
		place(R.id.special_car_search_condition_end, "首都机场", "116.6105", "40.0799");
		// "1380013" has only seven digits, so the phone format check fails.
		choosePassengers(contact("李四", "1380013", "E1003"));
		assertEquals("乘车人手机号码格式有误", search());
		// 有未支付订单的乘车人不能继续
		choosePassengers(contact("李娜", "13900139002", "P1002"));
		assertEquals("您有1笔未支付的专车订单，请先完成支付", search());
		// With the same passenger still chosen, the past time is reported instead of the unpaid
		// order, so the time check runs before the unpaid-order check.
		time(-1, 10);
		assertEquals("用车时间须晚于当前时间", search());
		assertNull(shadowOf(activity).getNextStartedActivity());
		// 一页改为因私，另一页随之改
		page.findViewById(R.id.vip_travel_fragment_private).performClick();
		// Switching page 0 to private also hides page 1's business block, so both pager pages
		// follow one travel-type setting.
		assertEquals(View.GONE, page(1).findViewById(R.id.vip_travel_fragment_business_layout).getVisibility());
	}

	@Test
	public void pickupFromFlightOrderPresetsAirportTimeAndTravelInfo() throws Exception {
		// The screen is opened directly from a flight-style intent, and the airport code PEK must
		// come back as the airport name, hence the wait on the start field.
		DynamicQuickBen quick = new DynamicQuickBen();
		quick.setDdjc("PEK");
		quick.setHbh("CA1501");
		quick.setYcsj("2030-05-01 10:30");
		RentCarTravelInfo travelInfo = new RentCarTravelInfo();
		travelInfo.setCllx("1");
		travelInfo.setClsx("参加会议");
		Intent intent = new Intent().putExtra("JUMP_TO", 2).putExtra("TYPE", 2).putExtra("DynamicQuickBen", quick).putExtra("travelInfo", travelInfo);
		activity = Robolectric.buildActivity(RentCarSpecialCarSearchActivity.class, intent).setup().get();
		page = page(1);
		TextView start = page.findViewById(R.id.special_car_search_condition_start);
		assertTrue(TestServer.idleUntil(() -> "首都机场".equals(start.getText().toString())));
		assertEquals("2030-05-01 10:30", ((TextView) page.findViewById(R.id.special_car_search_condition_time)).getText().toString());
		assertEquals("参加会议", ((TextView) page.findViewById(R.id.vip_travel_fragment_items)).getText().toString());
	}

	@Test
	public void distanceInKm() {
		// getDistance takes each point as longitude then latitude strings and returns kilometres:
		// identical points give 0, and one degree at the equator gives about 111.2, consistent
		// with an Earth radius near 6371 km.
		assertEquals(0, RentCarLogic.getDistance("116.4", "39.9", "116.4", "39.9"), 1e-9);
		assertEquals(1068, RentCarLogic.getDistance("116.4039", "39.9151", "121.4906", "31.24"), 10);
		assertEquals(111.2, RentCarLogic.getDistance("0", "0", "0", "1"), 0.1);
	}
}
