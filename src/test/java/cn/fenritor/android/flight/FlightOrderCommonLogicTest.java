/*
 * Checks where FlightOrderCommonLogic sends the user from each menu entry of a flight order or an
 * endorsed order. Each call gets a menu label, the IndexActivity context, an order and a flight
 * segment, and the test then pops the started Intent with next() or reads the latest dialog with
 * message(). Flight times are built relative to the current clock, so the drop-off and check-in
 * timing rules see realistic gaps. The check-in cases start TestServer and idle until a dialog
 * appears, because the logic waits on a server reply before it shows a notice or a passenger
 * chooser.
 */
package cn.fenritor.android.flight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import cn.fenritor.android.TestServer;
import cn.fenritor.android.cache.hotelcache.HotelCache;
import cn.fenritor.android.checkin.activity.FlightCheckInSearchActivity;
import cn.fenritor.android.checkin.activity.FlightCheckInWebActivity;
import cn.fenritor.android.checkin.request.b2grequest.FlightGetFlightFromAirwaysRequest;
import cn.fenritor.android.commonly.entity.commonentity.CityContent;
import cn.fenritor.android.commonly.logic.OrderLogic;
import cn.fenritor.android.commonly.utils.PraseUtils;
import cn.fenritor.android.commonly.utils.VeDate;
import cn.fenritor.android.flight.activity.FlightTicketSearchActivity;
import cn.fenritor.android.flight.entity.b2gentity.FlightOrderDetailHbInfo;
import cn.fenritor.android.flight.entity.b2gentity.FlightRefundNewAndOldHbInfo;
import cn.fenritor.android.flight.logic.FlightOrderCommonLogic;
import cn.fenritor.android.flight.response.FlightGetChangeOrderByNumRes;
import cn.fenritor.android.flight.response.b2gresponse.FlightGetOrderInfoByNoResponse;
import cn.fenritor.android.flightdynamic.activity.FlightDynamicDetailInfoActivity;
import cn.fenritor.android.flightdynamic.entity.FlightData;
import cn.fenritor.android.hotel.activity.HotelSearchAcitivity;
import cn.fenritor.android.index.IndexActivity;
import cn.fenritor.android.rentcar.activity.RentCarSpecialCarSearchActivity;
import cn.fenritor.android.rentcar.entity.DynamicQuickBen;
import cn.fenritor.android.ticket.activity.TicketNearSceneryActivity;
import cn.fenritor.vip.ui.shdm.R;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FlightOrderCommonLogicTest {
	/**
	 * Both are created per test instance, so each test gets a fresh IndexActivity whose started
	 * activities next() can drain.
	 */
	private final FlightOrderCommonLogic logic = FlightOrderCommonLogic.getInstance();
	private final IndexActivity context = Robolectric.setupActivity(IndexActivity.class);

	/** 距今 minutes 分钟的时刻 yyyy-MM-dd HH:mm */
	static String at(long minutes) {
		// Minute precision: called at 10:15, at(60) gives today's date with 11:15.
		return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(System.currentTimeMillis() + minutes * 60000));
	}

	static FlightOrderDetailHbInfo hb(String hbh, String cfjc, String ddjc, String cfsj, String ddsj) {
		// hkgs is the first two characters of the flight number, so CA1501 gives CA; each flight
		// carries one refund rule for the dialog check.
		return PraseUtils.parseJson("{hbh:'" + hbh + "',hkgs:'" + hbh.substring(0, 2) + "',cfjc:'" + cfjc + "',ddjc:'" + ddjc + "',cfsj:'" + cfsj + "',ddsj:'" + ddsj
				+ "',tgqjh:[{title:'退票:',content:'起飞前2小时外收取10%'}]}", FlightOrderDetailHbInfo.class);
	}

	static FlightGetOrderInfoByNoResponse order(String... names) {
		StringBuilder cjrjh = new StringBuilder();
		for (String name : names) {
			// Every passenger uses cardCode[0] as zjlx, which shows up as NI in the check-in
			// request below.
			cjrjh.append(cjrjh.length() == 0 ? "" : ",").append("{cjrxm:'" + name + "',sjh:'13800000000',zjlx:'" + OrderLogic.cardCode[0] + "',zjhm:'110101199001011234'}");
		}
		return PraseUtils.parseJson("{sfcg:'1',jbxx:{cllx:'1',lxrdh:'13800000000'},clxx:{ccsx:'会议',qysph:'SP01'},cjrjh:[" + cjrjh + "]}", FlightGetOrderInfoByNoResponse.class);
	}

	private Intent next() {
		// Pops the oldest Intent started from the context and not yet read, or null when there is
		// none.
		return shadowOf(context).getNextStartedActivity();
	}

	@Test
	public void menuItemsHandOver() {
		String arrival = at(3 * 24 * 60);
		FlightOrderDetailHbInfo hb = hb("CA1501", "PEK", "SHA", at(60), arrival);
		FlightGetOrderInfoByNoResponse order = order("张三");
		logic.jumpOrderdetailToOtherGn("航班动态", context, order, hb);
		Intent intent = next();
		assertEquals(FlightDynamicDetailInfoActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals("CA1501", ((FlightData) intent.getSerializableExtra("flightData")).getHbh());
		// qfrq is the date part of the departure time.
		assertEquals(at(60).substring(0, 10), ((FlightData) intent.getSerializableExtra("flightData")).getQfrq());
		logic.jumpOrderdetailToOtherGn("目的地景点", context, order, hb);
		intent = next();
		assertEquals(TicketNearSceneryActivity.class.getName(), intent.getComponent().getClassName());
		// The title is built from the city that the arrival code SHA resolves to.
		assertEquals("上海景点", intent.getStringExtra("Title"));
		logic.jumpOrderdetailToOtherGn("再次预定", context, order, hb);
		intent = next();
		assertEquals(FlightTicketSearchActivity.class.getName(), intent.getComponent().getClassName());
		// Both airport codes are resolved to city objects.
		assertEquals("北京", ((CityContent) intent.getSerializableExtra("choosestartcitycontent")).getCityName());
		assertEquals("上海", ((CityContent) intent.getSerializableExtra("choosearrivecitycontent")).getCityName());
		// 目的地酒店：入住日为到达日
		logic.jumpOrderdetailToOtherGn("目的地酒店", context, order, hb);
		intent = next();
		assertEquals(HotelSearchAcitivity.class.getName(), intent.getComponent().getClassName());
		assertEquals("上海", ((CityContent) intent.getSerializableExtra("choosecitycontent")).getCityName());
		// The check-in day is stored in the HotelCache singleton rather than in the Intent.
		assertEquals(arrival.substring(0, 10), HotelCache.getInstance().getCheckInDay());
		// 接机用到达时间；送机在起飞前 150 分钟，已过则用起飞时间
		logic.jumpOrderdetailToOtherGn("接机", context, order, hb);
		intent = next();
		assertEquals(RentCarSpecialCarSearchActivity.class.getName(), intent.getComponent().getClassName());
		// JUMP_TO is 2 for pick-up and 3 for drop-off.
		assertEquals(2, intent.getIntExtra("JUMP_TO", 0));
		assertEquals(arrival, ((DynamicQuickBen) intent.getSerializableExtra("DynamicQuickBen")).getYcsj());
		logic.jumpOrderdetailToOtherGn("送机", context, order, hb);
		intent = next();
		assertEquals(3, intent.getIntExtra("JUMP_TO", 0));
		// Departure is 60 minutes away, and 150 minutes before it is already past, so the
		// departure time is used.
		assertEquals(at(60), ((DynamicQuickBen) intent.getSerializableExtra("DynamicQuickBen")).getYcsj());
		logic.jumpOrderdetailToOtherGn("送机", context, order, hb("CA1501", "PEK", "SHA", at(300), arrival));
		// At 300 minutes away, 150 minutes before departure is still 150 minutes ahead, so that
		// earlier time is used.
		assertEquals(VeDate.getPreTime(at(300), -150), ((DynamicQuickBen) next().getSerializableExtra("DynamicQuickBen")).getYcsj());
		// 退改签说明
		logic.jumpOrderdetailToOtherGn("退改签说明", context, order, hb);
		// The rule's title and content are joined by a line break.
		assertEquals("退票:\n起飞前2小时外收取10%", message(ShadowDialog.getLatestDialog()));
	}

	@Test
	public void endorseOrderMenu() {
		FlightGetChangeOrderByNumRes res = PraseUtils.parseJson("{sfcg:'1',jbxx:{cllx:'1'},cjrjh:[{cjrxm:'张三',zjlx:'" + OrderLogic.cardCode[1] + "',zjhm:'E1234'}]}", FlightGetChangeOrderByNumRes.class);
		FlightRefundNewAndOldHbInfo hb = PraseUtils.parseJson("{hbh:'MU5101',cfjc:'SHA',ddjc:'PEK',cfsj:'" + at(600) + "',ddsj:'" + at(720) + "'}", FlightRefundNewAndOldHbInfo.class);
		// 改签单直接选乘机人，不先查能否值机
		logic.jumpOrderEndorsedetailToOtherGn("在线值机", context, res, hb);
		// No JSON here sets hkgs, yet MU comes through, matching the first two characters of
		// MU5101; cardCode[1] becomes PP.
		FlightGetFlightFromAirwaysRequest request = (FlightGetFlightFromAirwaysRequest) next().getSerializableExtra("airwaysRequest");
		assertEquals("MU|张三|PP|E1234", request.getHkgs() + "|" + request.getCkmc() + "|" + request.getZjlx() + "|" + request.getZjhm());
		// 无退改签规则时以航司客规为准
		logic.jumpOrderEndorsedetailToOtherGn("退改签说明", context, res, hb);
		// Without tgqjh a fixed notice takes the rules' place.
		assertEquals("退改签说明:\n以航司客规为准，详情请联系客服或航空公司", message(ShadowDialog.getLatestDialog()));
	}

	@Test
	public void arrivalAirportMissingFromCityCache() {
		// 拉萨贡嘎不在城市数据里：酒店不带城市，景点不带城市，再次预定只带出发城市
		FlightOrderDetailHbInfo hb = hb("CA4401", "PEK", "LXA", at(60), at(300));
		logic.jumpOrderdetailToOtherGn("目的地酒店", context, order("张三"), hb);
		assertEquals(null, next().getSerializableExtra("choosecitycontent"));
		logic.jumpOrderdetailToOtherGn("目的地景点", context, order("张三"), hb);
		assertEquals(null, next().getStringExtra("CityCode"));
		logic.jumpOrderdetailToOtherGn("再次预定", context, order("张三"), hb);
		// The rebook Intent is used to build the real search screen, which must cope with the
		// missing arrival city.
		FlightTicketSearchActivity rebook = Robolectric.buildActivity(FlightTicketSearchActivity.class, next()).setup().get();
		assertEquals("北京 - ", ((TextView) rebook.findViewById(R.id.act_flight_handed_info_tv)).getText().toString());
		// 改签单同样
		FlightGetChangeOrderByNumRes res = PraseUtils.parseJson("{sfcg:'1',jbxx:{cllx:'1'}}", FlightGetChangeOrderByNumRes.class);
		FlightRefundNewAndOldHbInfo changed = PraseUtils.parseJson("{hbh:'CA4401',cfjc:'PEK',ddjc:'LXA',cfsj:'" + at(60) + "',ddsj:'" + at(300) + "'}", FlightRefundNewAndOldHbInfo.class);
		// The endorsed-order path still opens the hotel and scenery screens, only without a city.
		logic.jumpOrderEndorsedetailToOtherGn("目的地酒店", context, res, changed);
		assertEquals(HotelSearchAcitivity.class.getName(), next().getComponent().getClassName());
		logic.jumpOrderEndorsedetailToOtherGn("目的地景点", context, res, changed);
		assertEquals(TicketNearSceneryActivity.class.getName(), next().getComponent().getClassName());
		logic.jumpOrderEndorsedetailToOtherGn("再次预定", context, res, changed);
		assertEquals(null, next().getSerializableExtra("choosearrivecitycontent"));
	}

	@Test
	public void checkInAvailabilityDialog() throws Exception {
		TestServer.start();
		// 浦东每日 09:00 起办理当天航班：三天后的航班尚未开放
		logic.jumpOrderdetailToOtherGn("在线值机", context, order("李四"), hb("MU5305", "PVG", "CAN", at(3 * 24 * 60), at(3 * 24 * 60 + 180)));
		// Waits until the server reply has produced the notice; message gives "" while no dialog
		// exists, so the lambda never sees null.
		assertTrue(TestServer.idleUntil(() -> ShadowDialog.getLatestDialog() != null && message(ShadowDialog.getLatestDialog()).startsWith("当前")));
		assertEquals("当前始发城市在线值机尚未开放，办理时间为：每日09:00后可办理当天上海始发国内航班的乘机手续，航班起飞前1.0小时停止办理", message(ShadowDialog.getLatestDialog()));
		// 南航只支持官网值机：前往官网
		logic.jumpOrderdetailToOtherGn("在线值机", context, order("李四"), hb("CZ3101", "CAN", "PEK", at(24 * 60), at(24 * 60 + 180)));
		assertTrue(TestServer.idleUntil(() -> message(ShadowDialog.getLatestDialog()).startsWith("当前系统不支持")));
		// The right button of this notice opens FlightCheckInWebActivity with a URL extra.
		ShadowDialog.getLatestDialog().findViewById(R.id.custom_dialog_right).performClick();
		Intent web = next();
		assertEquals(FlightCheckInWebActivity.class.getName(), web.getComponent().getClassName());
		assertEquals("https://www.example.com/checkin/cz", web.getStringExtra("URL"));
		// 国航首都机场已开放，两位乘机人：须选一位，再到值机查询
		logic.jumpOrderdetailToOtherGn("在线值机", context, order("张三", "李四"), hb("CA1501", "PEK", "SHA", at(24 * 60), at(24 * 60 + 120)));
		assertTrue(TestServer.idleUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.flightsearch_cabinlist_lv) != null));
		Dialog choose = ShadowDialog.getLatestDialog();
		// Confirming with no passenger picked shows a toast and starts nothing.
		choose.findViewById(R.id.flightsearch_cabinlist_verifybutton).performClick();
		assertEquals("请选择需要值机的乘机人", ShadowToast.getTextOfLatestToast());
		assertEquals(null, next());
		// The jump is repeated, and the wait requires a dialog other than the first chooser, so
		// the old one is not reused.
		logic.jumpOrderdetailToOtherGn("在线值机", context, order("张三", "李四"), hb("CA1501", "PEK", "SHA", at(24 * 60), at(24 * 60 + 120)));
		assertTrue(TestServer.idleUntil(() -> ShadowDialog.getLatestDialog() != choose && ShadowDialog.getLatestDialog().findViewById(R.id.flightsearch_cabinlist_lv) != null));
		ListView passengers = ShadowDialog.getLatestDialog().findViewById(R.id.flightsearch_cabinlist_lv);
		// Row 1 is the second passenger.
		passengers.performItemClick(null, 1, 1);
		ShadowDialog.getLatestDialog().findViewById(R.id.flightsearch_cabinlist_verifybutton).performClick();
		Intent search = next();
		assertEquals(FlightCheckInSearchActivity.class.getName(), search.getComponent().getClassName());
		// The request carries carrier CA, the chosen name, certificate type NI and departure PEK.
		assertEquals("0", search.getStringExtra("flag"));
		FlightGetFlightFromAirwaysRequest request = (FlightGetFlightFromAirwaysRequest) search.getSerializableExtra("airwaysRequest");
		assertEquals("CA|李四|NI|PEK", request.getHkgs() + "|" + request.getCkmc() + "|" + request.getZjlx() + "|" + request.getCfcs());
		// 查询页带入航司、航班号、乘机人
		FlightCheckInSearchActivity screen = Robolectric.buildActivity(FlightCheckInSearchActivity.class, search).setup().get();
		// The search screen fills in the flight number and passenger name from that Intent.
		assertEquals("CA1501", ((TextView) screen.findViewById(R.id.flight_number_clearedit)).getText().toString());
		assertEquals("李四", ((TextView) screen.findViewById(R.id.act_flight_checkin_search_name)).getText().toString());
	}

	/**
	 * Returns "" when there is no dialog or it has no message view, so the waiting lambdas can
	 * call startsWith without a null check.
	 */
	static String message(Dialog dialog) {
		TextView message = dialog == null ? null : dialog.findViewById(R.id.custom_dialog_message);
		return message == null ? "" : message.getText().toString();
	}
}
