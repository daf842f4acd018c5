/*
 * Drives the train booking screens under Robolectric while TestServer answers their requests.
 * setUp resets the shared caches, and most tests open an order screen through open(). open() loads
 * the G1 train into CacheTrainB2GData and waits for the service fee to arrive. Follow-on screens
 * are built from the intent the order screen tried to start, and their result intents are handed
 * back with receiveResult in place of the system's activity round trip. These include the contact
 * picker, the child form, login and the identity check. Other tests call TrainBookLogic and
 * TrainSelectPassengerFragment.calculatenumber directly to pin their rules and the order of their
 * refusals.
 */
package cn.fenritor.android.train;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import cn.fenritor.android.TestServer;
import cn.fenritor.android.cache.commoncache.CacheB2GData;
import cn.fenritor.android.cache.commoncache.CacheData;
import cn.fenritor.android.cache.commoncache.CacheLoginMemberInfo;
import cn.fenritor.android.cache.traincache.CacheTrainB2GData;
import cn.fenritor.android.commonly.activity.RegularPassengerEditActivity;
import cn.fenritor.android.commonly.activity.SelectCommonContactsActivity;
import cn.fenritor.android.commonly.entity.b2centity.ZJDX;
import cn.fenritor.android.commonly.entity.commonentity.Contact;
import cn.fenritor.android.commonly.utils.VeDate;
import cn.fenritor.android.member.activity.MemberLoginActivity;
import cn.fenritor.android.train.activity.TrainAddChildTicketActivity;
import cn.fenritor.android.train.activity.TrainIdVerificationActivity;
import cn.fenritor.android.train.activity.TrainInfoActivity;
import cn.fenritor.android.train.activity.TrainInsuranceInfoActivity;
import cn.fenritor.android.train.activity.TrainScrambleForTicketWriteOrderActivity;
import cn.fenritor.android.train.activity.TrainWriteOrderActivity;
import cn.fenritor.android.train.entity.b2bentity.TrainCcdx;
import cn.fenritor.android.train.entity.b2bentity.TrainOrder;
import cn.fenritor.android.train.fragment.b2gfragment.TrainSelectPassengerFragment;
import cn.fenritor.android.train.logic.b2glogic.TrainBookLogic;
import cn.fenritor.stub.TrainOrderServices;
import cn.fenritor.vip.ui.shdm.R;

import com.google.gson.Gson;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

/**
 * Train order screen: passengers, child tickets, 12306 identity check, insurance, travel standard,
 * and the rules under them, against the stub server
 */
@RunWith(RobolectricTestRunner.class)
public class TrainOrderTest {
	/** G1 Beijing South to Shanghai Hongqiao: business and first class sold out, second class 553.5 */
	private static final String G1 = "{cch:'G1',cfzd:'VNP',cfzw:'北京南',ddzd:'AOH',ddzw:'上海虹桥',cfsj:'09:00',ddsj:'13:48',yxsj:'288',yxts:'0',"
			+ "zwjh:[{zwlx:'9',zwmc:'商务座',pj:1747.5},{zwlx:'M',zwmc:'一等座',pj:933},{zwlx:'O',zwmc:'二等座',pj:553.5,ypsl:20}]}";

	@Before
	public void setUp() throws Exception {
		TestServer.start();
		// B2C is the default mode; the B2G tests set the property themselves, and tearDown clears
		// it so it does not leak into other classes.
		System.setProperty("travelType", "B2C");
		CacheB2GData.searchType = 1;
		CacheB2GData.Contacts = null;
		CacheData.vipContact = null;
		CacheTrainB2GData.getInstance().setCurrentChoosePerson(null);
		// Static caches are read by every screen, so chosen persons and contacts are cleared and
		// the query time is pinned to one date before each test.
		CacheTrainB2GData.getInstance().setQueryTime("2026-12-21");
	}

	@After
	public void tearDown() {
		System.clearProperty("travelType");
	}

	@Test
	public void addPassengersAndSubmit() throws Exception {
		TrainWriteOrderActivity order = open(TrainWriteOrderActivity.class, 2);
		// open's seat 2 is second class at 553.5, and the fee is charged per passenger.
		assertEquals("服务费 ¥10.0/人", text(order, R.id.act_train_write_order_fwf));
		order.findViewById(R.id.ivAddPassengerCar).performClick();
		Intent pick = shadowOf(order).getNextStartedActivity();
		SelectCommonContactsActivity select = Robolectric.buildActivity(SelectCommonContactsActivity.class, pick).setup().get();
		ListView list = select.findViewById(R.id.act_common_list_lv);
		// TestServer returns four contacts; rows 0 and 1 are selected and the right top text
		// confirms the choice.
		assertTrue(TestServer.idleUntil(() -> list.getCount() == 4));
		list.performItemClick(null, 0, 0);
		list.performItemClick(null, 1, 0);
		select.findViewById(R.id.top_view_right_text).performClick();
		shadowOf(order).receiveResult(pick, Activity.RESULT_OK, shadowOf(select).getResultIntent());

		ViewGroup rows = order.findViewById(R.id.ll_passenger_car);
		assertEquals(2, rows.getChildCount());
		assertEquals("成人票", text(rows.getChildAt(1), R.id.tvTicketType));
		// Two adults at 553.5 fare plus 10 fee each: 2 × 563.5 = 1127.
		assertEquals("总价 ¥1127", text(order, R.id.act_train_write_order_price));
		assertEquals("已含强制保险  每人1份  共2份", text(order, R.id.act_train_write_order_bx));

		order.findViewById(R.id.act_train_write_order_submit).performClick();
		// With passengers chosen but no contact name, submit is refused locally before any request
		// is sent.
		assertEquals("联系人姓名不能为空", ShadowToast.getTextOfLatestToast());
		fillContact(order);
		order.findViewById(R.id.act_train_write_order_submit).performClick();
		// The identity-check block comes from the server's reply to submit, so the test waits for
		// it instead of checking at once.
		assertTrue(TestServer.idleUntil(() -> rows.getChildAt(0).findViewById(R.id.train_idverification_layout).getVisibility() == View.VISIBLE));
		assertEquals("手机号待核验", text(rows.getChildAt(0), R.id.train_idverification_hyjgzw));
		// 李娜 is verified already
		assertEquals(View.GONE, rows.getChildAt(1).findViewById(R.id.train_idverification_layout).getVisibility());

		rows.getChildAt(0).performClick();
		assertEquals(RegularPassengerEditActivity.class.getName(), shadowOf(order).getNextStartedActivity().getComponent().getClassName());
		rows.getChildAt(1).findViewById(R.id.delete_passager).performClick();
		// The right dialog button confirms the delete; with one passenger left the price falls to
		// 553.5 + 10 = 563.5.
		dialogButton(R.id.custom_dialog_right);
		assertEquals(1, rows.getChildCount());
		assertEquals("总价 ¥563.5", text(order, R.id.act_train_write_order_price));
	}

	@Test
	public void addChildBothWays() throws Exception {
		// The cached chosen person preloads one adult onto the order screen.
		CacheTrainB2GData.getInstance().setCurrentChoosePerson(list(adult("张伟", "13800138001", "110101198503120017")));
		TrainWriteOrderActivity order = open(TrainWriteOrderActivity.class, 2);
		// Any label other than "儿童有证件" takes the left dialog button; the form then shows the
		// adult's number and keeps it read-only.
		TrainAddChildTicketActivity child = addChild(order, "使用成人证件");
		assertEquals("110101198503120017", text(child, R.id.ev_child_cred));
		assertFalse(child.findViewById(R.id.ev_child_cred).isEnabled());
		((EditText) child.findViewById(R.id.children_name_cet)).setText("张小宝");
		// on the adult's card the child's own number is missing: its birthday is asked
		child.findViewById(R.id.sub_child).performClick();
		assertEquals("请填写儿童出生日期", ShadowToast.getTextOfLatestToast());
		// Only the year wheel is moved before confirming.
		child.findViewById(R.id.children_birthday_layout).performClick();
		((NumberPicker) ShadowDialog.getLatestDialog().findViewById(R.id.time_picker_year)).setValue(2019);
		ShadowDialog.getLatestDialog().findViewById(R.id.time_picker_sure).performClick();
		submitChild(order, child);
		// the insured order wants every passenger's birthday
		fillContact(order);
		// true shows the child form's birthday was carried onto the order, so no passenger lacks
		// one.
		assertTrue(order.passengerFragment.calculatenumber());
		ViewGroup rows = order.findViewById(R.id.ll_passenger_car);
		assertEquals("儿童票", text(rows.getChildAt(1), R.id.tvTicketType));
		assertEquals("证件:使用张伟的证件取票", text(rows.getChildAt(1), R.id.tvIdcardname));
		// The adult and the child on that adult's card share one non-null flag, which is how the
		// pair is linked.
		Contact adult = order.passengerFragment.getChoose().get(0);
		assertNotNull(adult.getFlag());
		assertEquals(adult.getFlag(), order.passengerFragment.getChoose().get(1).getFlag());

		// the only adult carries a child already
		order.findViewById(R.id.addChildren).performClick();
		// The adult-card way is chosen again, and with no free adult the screen shows
		// add_adult_tip instead of opening the form.
		dialogButton(R.id.custom_dialog_left);
		assertEquals(order.getString(R.string.add_adult_tip), ShadowToast.getTextOfLatestToast());

		// With its own card, sex and birthday come from the 18-digit number: digits 7–14 give
		// 20180610, and the even 17th digit 2 gives F.
		child = addChild(order, "儿童有证件");
		((EditText) child.findViewById(R.id.children_name_cet)).setText("张小美");
		((EditText) child.findViewById(R.id.ev_child_phone)).setText("13800138001");
		((EditText) child.findViewById(R.id.ev_child_cred)).setText("110101201806100026");
		submitChild(order, child);
		assertEquals(3, rows.getChildCount());
		Contact girl = order.passengerFragment.getChoose().get(2);
		assertEquals("F", girl.getSex());
		assertEquals("2018-06-10", girl.getBirthday());
		// One adult at 563.5 plus two half-fare children at 276.75 + 10 each: 563.5 + 2 × 286.75 =
		// 1137.
		assertEquals("总价 ¥1137", text(order, R.id.act_train_write_order_price));
	}

	/** a child on the second adult's card, edited and saved untouched, stays on that adult's card */
	@Test
	public void editChildKeepsItsAdult() throws Exception {
		CacheTrainB2GData.getInstance().setCurrentChoosePerson(list(adult("张伟", "13800138001", "110101198503120017"),
				adult("李娜", "13900139002", "310101199007210023")));
		TrainWriteOrderActivity order = open(TrainWriteOrderActivity.class, 2);
		TrainAddChildTicketActivity child = addChild(order, "使用成人证件");
		((RecyclerView) child.findViewById(R.id.add_child_ticket_adult_info_fly)).getChildAt(1).performClick();
		((EditText) child.findViewById(R.id.children_name_cet)).setText("李小宝");
		// The birthday is confirmed without moving any wheel.
		child.findViewById(R.id.children_birthday_layout).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.time_picker_sure).performClick();
		submitChild(order, child);
		ViewGroup rows = order.findViewById(R.id.ll_passenger_car);
		rows.getChildAt(2).performClick();
		// delivered() copies the edit intent through a Parcel, so the form gets copies of the
		// extras rather than the order screen's own objects.
		child = Robolectric.buildActivity(TrainAddChildTicketActivity.class, delivered(shadowOf(order).peekNextStartedActivity())).setup().get();
		// The reopened form starts on the second adult's card number, the one chosen when the
		// child was added.
		assertEquals("310101199007210023", text(child, R.id.ev_child_cred));
		submitChild(order, child);
		assertEquals("证件:使用李娜的证件取票", text(rows.getChildAt(2), R.id.tvIdcardname));
		// Saving without changes keeps child index 2 on the flag of adult index 1.
		assertEquals(order.passengerFragment.getChoose().get(1).getFlag(), order.passengerFragment.getChoose().get(2).getFlag());
		// moved to the first adult, who carries no child yet: the two share a new flag
		rows.getChildAt(2).performClick();
		child = Robolectric.buildActivity(TrainAddChildTicketActivity.class, delivered(shadowOf(order).peekNextStartedActivity())).setup().get();
		((RecyclerView) child.findViewById(R.id.add_child_ticket_adult_info_fly)).getChildAt(0).performClick();
		// After choosing adult 0 in the form, adult 0 and the child share a flag.
		submitChild(order, child);
		assertNotNull(order.passengerFragment.getChoose().get(0).getFlag());
		assertEquals(order.passengerFragment.getChoose().get(0).getFlag(), order.passengerFragment.getChoose().get(2).getFlag());
	}

	@Test
	public void bookingUnderB2GSignsInTheBooker() throws Exception {
		System.setProperty("travelType", "B2G");
		// With no logged-in member, booking a seat first starts the login screen for a result.
		CacheLoginMemberInfo.setVipMember(null);
		Intent detail = new Intent().putExtra("trainCcdx", new Gson().fromJson(G1, TrainCcdx.class));
		TrainInfoActivity info = Robolectric.buildActivity(TrainInfoActivity.class, detail).setup().get();
		ViewGroup seats = info.findViewById(R.id.frg_train_seat_info_ll);
		// Seat row 2 is second class, the only one in G1 with tickets listed.
		seats.getChildAt(2).findViewById(R.id.item_train_seat_book).performClick();
		Intent login = shadowOf(info).peekNextStartedActivityForResult().intent;
		MemberLoginActivity member = Robolectric.buildActivity(MemberLoginActivity.class, login).setup().get();
		((ViewGroup) ((ViewGroup) member.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1).performClick();
		// The click's request goes through TestServer, and the login screen finishes itself when
		// it succeeds.
		assertTrue(TestServer.idleUntil(member::isFinishing));
		// Answering the login with RESULT_OK resumes the booking in the train info screen.
		shadowOf(info).receiveResult(login, Activity.RESULT_OK, null);
		// The first intent started after login is discarded; the second one is the order screen.
		shadowOf(info).getNextStartedActivity();
		TrainWriteOrderActivity order = Robolectric.buildActivity(TrainWriteOrderActivity.class, shadowOf(info).getNextStartedActivity()).setup().get();
		ViewGroup rows = order.findViewById(R.id.ll_passenger_car);
		// The signed-in booker becomes the only passenger, and more passengers can still be added.
		assertEquals(1, rows.getChildCount());
		assertEquals("张伟", text(rows.getChildAt(0), R.id.tvNPassengerName));
		assertEquals(View.VISIBLE, order.findViewById(R.id.ivAddPassengerCar).getVisibility());
	}

	@Test
	public void identityCheckToPassed() throws Exception {
		CacheTrainB2GData.getInstance().setCurrentChoosePerson(list(adult("王芳", "13500135003", "110101199203040036")));
		TrainWriteOrderActivity order = open(TrainWriteOrderActivity.class, 2);
		fillContact(order);
		order.findViewById(R.id.act_train_write_order_submit).performClick();
		ViewGroup rows = order.findViewById(R.id.ll_passenger_car);
		assertTrue(TestServer.idleUntil(() -> rows.getChildAt(0).findViewById(R.id.train_idverification_tocheck).isShown()));
		// the code has expired: the screen offers a new one
		CacheTrainB2GData.getInstance().setEndTime("2020-01-01 00:00");
		// With the end time in the past, the copy button reads 刷新 instead of 复制.
		rows.getChildAt(0).findViewById(R.id.train_idverification_tocheck).performClick();
		Intent check = shadowOf(order).getNextStartedActivity();
		TrainIdVerificationActivity id = Robolectric.buildActivity(TrainIdVerificationActivity.class, check).setup().get();
		// Pressing 刷新 fetches a new code from TestServer, after which the button turns to 复制 and
		// copies the code to the clipboard.
		assertEquals("刷新", text(id, R.id.train_idverification_copy_tv));
		String old = text(id, R.id.train_idverification_yzm_tv);
		id.findViewById(R.id.train_idverification_copy_tv).performClick();
		assertTrue(TestServer.idleUntil(() -> "复制".equals(text(id, R.id.train_idverification_copy_tv))));
		// The new code's countdown starts at 29 minutes and some seconds, which puts the fresh
		// window at under 30 minutes.
		assertTrue(text(id, R.id.train_idverification_countdown_tv).startsWith("有效倒计时29分"));
		String code = text(id, R.id.train_idverification_yzm_tv);
		id.findViewById(R.id.train_idverification_copy_tv).performClick();
		assertEquals(code, ((ClipboardManager) id.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText());

		id.findViewById(R.id.train_idverification_other_btn).performClick();
		// substring(11) keeps the HH:mm part of a yyyy-MM-dd HH:mm end time, for example 10:30
		// from 2030-05-01 10:30.
		String deadline = CacheTrainB2GData.getInstance().getEndTime().substring(11);
		assertTrue(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.verification_other_content_tv)).getText().toString().contains("验证码是【" + code + "】，需在" + deadline + "前"));
		id.findViewById(R.id.train_idverification_own_btn).performClick();
		Intent sms = shadowOf(id).getNextStartedActivity();
		// The own-phone button starts an SMS to 12306 with the current code as its body.
		assertEquals("smsto:12306", sms.getDataString());
		assertEquals(code, sms.getStringExtra("sms_body"));
		// receiveSms accepts only the current code for that phone; the code replaced by the
		// refresh is rejected.
		assertFalse(TrainOrderServices.receiveSms("13500135003", old));
		assertTrue(TrainOrderServices.receiveSms("13500135003", code));
		id.findViewById(R.id.train_idverification_finish_btn).performClick();
		assertTrue(TestServer.idleUntil(id::isFinishing));
		// The screen finishes with result code 104, and that code and intent are passed to the
		// order screen unchanged.
		assertEquals(104, shadowOf(id).getResultCode());
		shadowOf(order).receiveResult(check, 104, shadowOf(id).getResultIntent());
		assertEquals(View.GONE, rows.getChildAt(0).findViewById(R.id.train_idverification_layout).getVisibility());
	}

	/** a certificate number stored with a space is sent without it, and both answers still find its passenger */
	@Test
	public void identityCheckWithSpacedNumber() throws Exception {
		Contact john = adult("SMITH/JOHN", "13600136005", "E1234 5678");
		john.getZjjh().get(0).setZjlx("1003402");
		john.getZjjh().get(0).setZjyxq("2030-01-01");
		john.setEml("john@example.com");
		john.setNat("US");
		CacheTrainB2GData.getInstance().setCurrentChoosePerson(list(john));
		TrainWriteOrderActivity order = open(TrainWriteOrderActivity.class, 2);
		fillContact(order);
		order.findViewById(R.id.act_train_write_order_submit).performClick();
		ViewGroup rows = order.findViewById(R.id.ll_passenger_car);
		assertTrue(TestServer.idleUntil(() -> rows.getChildAt(0).findViewById(R.id.train_idverification_tocheck).isShown()));
		rows.getChildAt(0).findViewById(R.id.train_idverification_tocheck).performClick();
		TrainIdVerificationActivity id = Robolectric.buildActivity(TrainIdVerificationActivity.class, shadowOf(order).getNextStartedActivity()).setup().get();
		id.findViewById(R.id.train_idverification_own_btn).performClick();
		// The code is accepted for this phone, and the finish step below still completes the
		// check.
		assertTrue(TrainOrderServices.receiveSms("13600136005", text(id, R.id.train_idverification_yzm_tv)));
		id.findViewById(R.id.train_idverification_finish_btn).performClick();
		assertTrue(TestServer.idleUntil(id::isFinishing));
	}

	/** a rotation leaves the first other-phone dialog counting; its end must not stop the new dialog's countdown */
	@Test
	public void otherPhoneCountdownAfterRotation() throws Exception {
		Contact wang = adult("王芳", "13500135003", "110101199203040036");
		wang.setDxyzm("123456");
		// The end time comes from the current minute with an offset of 30, giving the dialog a
		// countdown window of about 30 minutes.
		CacheTrainB2GData.getInstance().setEndTime(VeDate.getPreTime(VeDate.getStringDateMinute(), 30));
		ActivityController<TrainIdVerificationActivity> screen = Robolectric.buildActivity(TrainIdVerificationActivity.class, new Intent().putExtra("person", wang)).setup();
		screen.get().findViewById(R.id.train_idverification_other_btn).performClick();
		// Five seconds of ticks on the first dialog before recreate leave its countdown running
		// alongside the one opened after rotation.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		screen.recreate();
		shadowOf(Looper.getMainLooper()).idle();
		screen.get().findViewById(R.id.train_idverification_other_btn).performClick();
		TextView countdown = ShadowDialog.getLatestDialog().findViewById(R.id.verification_other_countdown_tv);
		// a busy main thread: the next ticks come late, the first dialog's with under a second left
		ShadowSystemClock.advanceBy(Duration.ofMillis(30 * 60 * 1000 - 5500));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
		assertEquals("0分0秒", countdown.getText().toString());
	}

	@Test
	public void insuranceShown() throws Exception {
		// Only the order number is set; the three insurance entries and their ¥60 total come from
		// TestServer.
		TrainOrder trainOrder = new TrainOrder();
		trainOrder.setDdxx(new TrainOrder.Ddxx());
		trainOrder.getDdxx().setDdbh("T201912050001");
		CacheTrainB2GData.getInstance().setTrainOrder(trainOrder);
		TrainInsuranceInfoActivity info = Robolectric.setupActivity(TrainInsuranceInfoActivity.class);
		LinearLayout list = info.findViewById(R.id.fragment_order_detail_insurance_list);
		// Rows are added to the LinearLayout only after the reply arrives, so the test waits for
		// exactly three children.
		assertTrue(TestServer.idleUntil(() -> list.getChildCount() == 3));
		assertEquals("原保险信息", text(info, R.id.top_view_title));
		assertEquals("合计：¥60", text(info, R.id.fragment_order_detail_insurance_total));
	}

	@Test
	public void travelStandardFlagsSeatsOverRank() throws Exception {
		System.setProperty("travelType", "B2G");
		Contact manager = adult("张伟", "13800138001", "110101198503120017");
		manager.setEmpId("E1");
		// Only the first passenger gets erk "2", and only the second passenger is flagged for
		// first class over the travel standard.
		manager.setErk("2");
		Contact staff = adult("李娜", "13900139002", "310101199007210023");
		staff.setEmpId("E2");
		CacheB2GData.Contacts = list(manager, staff);
		// Seat 1 is first class at 933, the seat chosen at the start of the grab-ticket order.
		TrainScrambleForTicketWriteOrderActivity grab = open(TrainScrambleForTicketWriteOrderActivity.class, 1);
		ViewGroup rows = grab.findViewById(R.id.ll_passenger_car);
		assertTrue(TestServer.idleUntil(() -> grab.findViewById(R.id.act_train_write_order_wb).getVisibility() == View.VISIBLE));
		assertEquals(View.GONE, rows.getChildAt(0).findViewById(R.id.train_violate_img).getVisibility());
		assertEquals("违背:一等座超标，可乘二等座", text(rows.getChildAt(1), R.id.train_violate_img));
		// grab second class instead
		ViewGroup seats = grab.findViewById(R.id.act_train_write_order_zwjh);
		// The first click deselects first class and the second selects second class, so seat rows
		// toggle and getAllZwlx ends as "O".
		seats.getChildAt(1).performClick();
		seats.getChildAt(2).performClick();
		assertEquals("O", grab.getAllZwlx());
		assertTrue(TestServer.idleUntil(() -> grab.findViewById(R.id.act_train_write_order_wb).getVisibility() == View.GONE));
		assertEquals(View.GONE, rows.getChildAt(1).findViewById(R.id.train_violate_img).getVisibility());
	}

	/** calculatenumber's refusals, in its order */
	@Test
	public void submitRefusals() throws Exception {
		TrainWriteOrderActivity order = open(TrainWriteOrderActivity.class, 2);
		TrainSelectPassengerFragment passengers = order.passengerFragment;
		Contact a = adult("张伟", "13800138001", "110101198503120017");
		Contact child = adult("张小宝", "13800138001", "110101201806100034");
		child.setTicketType("2");
		refused(passengers, "乘车人不能为空");
		// Six copies of the same adult hit the five-passenger limit before the duplicate-number
		// check is reached.
		refused(passengers, "预订人数不能超过五个", a, a, a, a, a, a);
		// A lone child ticket is refused, because a child needs an adult on the same order.
		refused(passengers, "儿童不能单独订票", child);
		// "1390013900" has ten digits, so the second passenger's phone fails.
		refused(passengers, "乘客2手机号格式错误", a, adult("李娜", "1390013900", "310101199007210023"));
		// "3101011990" has only ten characters, so the second passenger's ID number fails its
		// format check.
		refused(passengers, "乘客2证件号码格式错误", a, adult("李娜", "13900139002", "3101011990"));
		Contact foreigner = adult("SMITH/JOHN", "13600136005", "530012345");
		foreigner.getZjjh().get(0).setZjlx("1003402");
		foreigner.setEml("john@example.com");
		refused(passengers, "请填写乘客1国籍", foreigner);
		Contact noBirthday = adult("李娜", "13900139002", "310101199007210023");
		noBirthday.setBirthday(null);
		refused(passengers, "请填写乘客1的出生日期", noBirthday);
		// Same certificate number on two adults; it comes after the per-passenger checks in
		// calculatenumber's order.
		refused(passengers, "乘客证件号码不能相同", a, adult("张伟", "13900139002", "110101198503120017"));

		// two adults under 60 with one phone
		passengers.setChoose(list(a, adult("李娜", "13800138001", "310101199007210023")));
		// This case raises a dialog titled 手机号重复提醒 instead of a toast, so it is checked apart from
		// refused().
		assertFalse(passengers.calculatenumber());
		assertEquals("手机号重复提醒", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.custom_dialog_title)).getText().toString());
	}

	/** usable adults, ticket types and duplicate certificates */
	@Test
	public void bookRules() {
		Contact a = adult("张伟", "13800138001", "110101198503120017");
		Contact b = adult("李娜", "13900139002", "310101199007210023");
		Contact noCard = adult("王五", "13700137000", "X1");
		noCard.getZjjh().get(0).setZjlx("1003499");
		Contact child = adult("张小宝", "13800138001", "110101198503120017");
		child.setTicketType("2");
		child.setAdultName("张伟");
		a.setFlag("F1");
		child.setFlag("F1");
		ArrayList<Contact> people = list(a, b, noCard, child);
		// screenCanUseAdult edits the list in place; with false and no child, only b is left. It
		// removes the adult whose flag F1 is shared with a child, the contact with certificate
		// type 1003499, and the child ticket.
		TrainBookLogic.screenCanUseAdult(people, false, null);
		assertEquals(Arrays.asList(b), people);
		// getCanUseZjdx holds the certificates of the adults kept by the last screenCanUseAdult
		// call.
		assertEquals("310101199007210023", TrainBookLogic.getCanUseZjdx().get(0).getZjhm());
		people = list(a, b, noCard, child);
		// With true and that child, its own adult a counts as usable again, alongside b.
		TrainBookLogic.screenCanUseAdult(people, true, child);
		assertEquals(Arrays.asList(a, b), people);

		assertEquals("成人票", TrainBookLogic.getTicketTypeName("1"));
		assertEquals("儿童票", TrainBookLogic.getTicketTypeName("2"));
		assertEquals("残军票", TrainBookLogic.getTicketTypeName("3"));
		// Null falls back to 成人票.
		assertEquals("成人票", TrainBookLogic.getTicketTypeName(null));

		// The child shares a's number, yet the result is false, so child tickets are left out of
		// the duplicate check; a second adult with that number makes it true.
		assertFalse(TrainBookLogic.cardIdIsSame(list(a, b, child)));
		assertTrue(TrainBookLogic.cardIdIsSame(list(a, b, adult("张伟", "13600136000", "110101198503120017"))));
	}

	/**
	 * seat indexes G1's zwjh: 0 business, 1 first, 2 second class. The service-fee text turning
	 * non-empty marks the screen's first TestServer reply.
	 */
	private static <T extends Activity> T open(Class<T> cls, int seat) throws Exception {
		TrainCcdx ccdx = new Gson().fromJson(G1, TrainCcdx.class);
		CacheTrainB2GData.getInstance().setTrainCcdx(ccdx);
		CacheTrainB2GData.getInstance().setTrainZwdx(ccdx.getZwjh().get(seat));
		T activity = Robolectric.buildActivity(cls).setup().get();
		assertTrue(TestServer.idleUntil(() -> text(activity, R.id.act_train_write_order_fwf).length() > 0));
		return activity;
	}

	private static TrainAddChildTicketActivity addChild(TrainWriteOrderActivity order, String how) {
		order.findViewById(R.id.addChildren).performClick();
		dialogButton("儿童有证件".equals(how) ? R.id.custom_dialog_right : R.id.custom_dialog_left);
		// peek leaves the intent queued, so submitChild can take it as the request its result
		// answers.
		return Robolectric.buildActivity(TrainAddChildTicketActivity.class, shadowOf(order).peekNextStartedActivity()).setup().get();
	}

	private static void submitChild(TrainWriteOrderActivity order, TrainAddChildTicketActivity child) {
		child.findViewById(R.id.sub_child).performClick();
		// The child form sets result code 104 on a successful submit, and the order screen
		// receives that code with the form's intent.
		assertEquals(104, shadowOf(child).getResultCode());
		shadowOf(order).receiveResult(shadowOf(order).getNextStartedActivity(), 104, shadowOf(child).getResultIntent());
	}

	/** the intent as a started screen gets it on a device: its extras copied through a parcel */
	private static Intent delivered(Intent intent) {
		Parcel parcel = Parcel.obtain();
		intent.writeToParcel(parcel, 0);
		// The parcel must be rewound to position 0 after writing, or createFromParcel would start
		// reading at the end.
		parcel.setDataPosition(0);
		return Intent.CREATOR.createFromParcel(parcel);
	}

	private static void dialogButton(int id) {
		ShadowDialog.getLatestDialog().findViewById(id).performClick();
	}

	private static void fillContact(Activity order) {
		((EditText) order.findViewById(R.id.act_train_write_order_lxr)).setText("张伟");
		((EditText) order.findViewById(R.id.act_train_write_order_lxrsj)).setText("13800138001");
	}

	private static void refused(TrainSelectPassengerFragment passengers, String toast, Contact... choose) {
		passengers.setChoose(list(choose));
		assertFalse(passengers.calculatenumber());
		assertEquals(toast, ShadowToast.getTextOfLatestToast());
	}

	/**
	 * Defaults are passenger and ticket type "1", sex M, birthday 1985-03-12 and one certificate
	 * of type 1003401; tests change these fields per case.
	 */
	private static Contact adult(String name, String phone, String zjhm) {
		Contact c = new Contact();
		c.setName(name);
		c.setPhone(phone);
		c.setPassengertype("1");
		c.setTicketType("1");
		c.setSex("M");
		c.setBirthday("1985-03-12");
		ZJDX zjdx = new ZJDX();
		zjdx.setZjlx("1003401");
		zjdx.setZjhm(zjhm);
		c.setZjjh(new ArrayList<ZJDX>(Arrays.asList(zjdx)));
		return c;
	}

	/**
	 * Returns a mutable ArrayList copy, since screenCanUseAdult removes entries from the list it
	 * is given.
	 */
	private static ArrayList<Contact> list(Contact... c) {
		return new ArrayList<Contact>(Arrays.asList(c));
	}

	private static String text(Object parent, int id) {
		// parent must be an Activity or a View; anything else fails the cast.
		View v = parent instanceof Activity ? ((Activity) parent).findViewById(id) : ((View) parent).findViewById(id);
		return ((TextView) v).getText().toString();
	}
}
