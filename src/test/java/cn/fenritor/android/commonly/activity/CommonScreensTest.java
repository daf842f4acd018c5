/*
 * Drives the shared picker and edit screens through Robolectric. Each test fills an Intent with
 * the extras a caller would send, builds the activity with setup(), inspects the ListView rows,
 * clicks rows or the top-right text, and reads the result Intent the screen finishes with. The
 * passenger tests start TestServer first because those screens load or save contacts through it,
 * and they wait with idleUntil before touching the list.
 */
package cn.fenritor.android.commonly.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.fenritor.android.TestServer;
import cn.fenritor.android.commonly.entity.Nationality;
import cn.fenritor.android.commonly.entity.b2centity.ZJDX;
import cn.fenritor.android.commonly.entity.commonentity.CityContent;
import cn.fenritor.android.commonly.entity.commonentity.Contact;
import cn.fenritor.android.commonly.logic.OrderLogic;
import cn.fenritor.stub.StubServer;
import cn.fenritor.vip.ui.shdm.R;

import com.google.gson.JsonElement;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CommonScreensTest {

	/**
	 * Inflates a fresh row for the position straight from the adapter, so it does not depend on
	 * what the ListView has laid out; a view that is not VISIBLE reads as null, which the tests
	 * take to mean hidden.
	 */
	private static String text(ListView lv, int position, int id) {
		View row = lv.getAdapter().getView(position, null, lv);
		TextView view = row.findViewById(id);
		return view.getVisibility() == View.VISIBLE ? view.getText().toString() : null;
	}

	private static CityContent city(String name, String code, String letter) {
		CityContent city = new CityContent();
		city.setCityName(name);
		city.setCityCode(code);
		city.setFirstLetter(letter);
		return city;
	}

	/** 值机城市：按首字母分组，标出当前城市，返回所选城市 */
	@Test
	public void cityListGroupsMarksAndReturnsCity() {
		// Input order is S, B, C, B, C; the expected rows below show the groups sorted by letter
		// while the two B cities keep their input order.
		ArrayList<CityContent> citys = new ArrayList<CityContent>();
		citys.add(city("上海", "SHA", "S"));
		citys.add(city("北京", "PEK", "B"));
		citys.add(city("成都", "CTU", "C"));
		citys.add(city("包头", "BAV", "B"));
		// 未给首字母：按所带拼写分组，重庆在 C 下而非 Z 下
		CityContent chongqing = city("重庆北", "CUW", null);
		chongqing.setCityEName("chongqingbei");
		citys.add(chongqing);
		Bundle bundle = new Bundle();
		bundle.putInt("MODEL", 3);
		// The current city is a separate object from the list entry, so marking it cannot rest on
		// reference equality.
		bundle.putSerializable("CURRENT_CITY", city("成都", "CTU", "C"));
		bundle.putSerializable("CHECK_IN_CITY_DATA", citys);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), CityListActivity.class).putExtras(bundle);
		CityListActivity activity = Robolectric.buildActivity(CityListActivity.class, intent).setup().get();
		ListView lv = activity.findViewById(R.id.act_common_list_lv);
		// A letter shows only on the first row of each group, hence the nulls for the second B and
		// second C rows.
		String[] letters = { "B", null, "C", null, "S" };
		String[] names = { "北京", "包头", "成都", "重庆北", "上海" };
		for (int i = 0; i < 5; i++) {
			assertEquals(letters[i], text(lv, i, R.id.common_choose_item_letter));
			assertEquals(names[i], text(lv, i, R.id.common_choose_item_name));
			// Only row 2, the current city, shows the mark.
			assertEquals(i == 2, text(lv, i, R.id.common_choose_item_mark) != null);
		}
		// Row 1 is the second B city, so the returned cityContent must carry BAV.
		shadowOf(lv).performItemClick(1);
		assertTrue(activity.isFinishing());
		CityContent result = (CityContent) shadowOf(activity).getResultIntent().getSerializableExtra("cityContent");
		assertEquals("BAV", result.getCityCode());
	}

	/** 国籍：标出传入的国籍，返回所选国籍 */
	@Test
	public void nationalityListMarksAndReturnsNationality() {
		Nationality current = new Nationality();
		current.setGjezm("US");
		current.setGjzw("美国");
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), NationalityListActivity.class).putExtra("Nationality", current);
		NationalityListActivity activity = Robolectric.buildActivity(NationalityListActivity.class, intent).setup().get();
		ListView lv = activity.findViewById(R.id.act_common_list_lv);
		// Scans every row for the visible mark; if none were marked, us would stay -1 and the
		// lookup below would fail.
		int us = -1;
		for (int i = 0; i < lv.getCount(); i++) {
			if (text(lv, i, R.id.common_choose_item_mark) != null) {
				us = i;
			}
		}
		assertEquals("美国", text(lv, us, R.id.common_choose_item_name));
		// Row 0 is expected to be CN, so the result carries the clicked row, not the nationality
		// passed in.
		shadowOf(lv).performItemClick(0);
		Nationality result = (Nationality) shadowOf(activity).getResultIntent().getSerializableExtra("Nationality");
		assertEquals("CN", result.getGjezm());
		assertEquals("中国", result.getGjzw());
	}

	/** 火车票选乘客：不列婴儿，只留 ZJJH 中的证件，勾选传入的乘客，未选不能确定 */
	@SuppressWarnings("unchecked")
	@Test
	public void selectPassengersForTrain() throws Exception {
		TestServer.start();
		Contact zhang = new Contact();
		zhang.setEmpId("P1001");
		zhang.setName("张伟");
		ArrayList<ZJDX> zjjh = new ArrayList<ZJDX>();
		// The contact holds two certificate types, and only the second survives the filter checked
		// below.
		for (String zjlx : new String[] { "1003403", "1003402" }) {
			ZJDX zjdx = new ZJDX();
			zjdx.setZjlx(zjlx);
			zjjh.add(zjdx);
		}
		zhang.setZjjh(zjjh);
		Contact child = new Contact();
		child.setName("张小明");
		child.setPassengertype("2");
		List<Contact> choose = new ArrayList<Contact>();
		choose.add(zhang);
		// The child is passed in as already chosen; it still appears, as the last row, although it
		// is not in the server list.
		choose.add(child);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectCommonContactsActivity.class);
		intent.putExtra("MODEL", 3);
		intent.putExtra("CAN_CHOOSE_BADY", false);
		intent.putExtra("MAXCOUNT", 5);
		intent.putExtra("contacts", (Serializable) choose);
		intent.putExtra("ZJJH", OrderLogic.getTrainZjjh());
		SelectCommonContactsActivity activity = Robolectric.buildActivity(SelectCommonContactsActivity.class, intent).setup().get();
		final ListView lv = activity.findViewById(R.id.act_common_list_lv);
		// The contact list arrives from TestServer asynchronously, so the list is empty until
		// idleUntil has let the reply through.
		assertTrue(TestServer.idleUntil(() -> lv.getCount() > 0));
		List<String> names = new ArrayList<String>();
		for (int i = 0; i < lv.getCount(); i++) {
			names.add(((Contact) lv.getAdapter().getItem(i)).getName());
		}
		assertFalse(names.contains("王小宝"));
		assertEquals("张小明", names.get(names.size() - 1));
		Contact first = (Contact) lv.getAdapter().getItem(0);
		// Reference equality shows the screen keeps the passed-in Contact object rather than a
		// copy, and checks it because it was passed in.
		assertTrue(first == zhang && first.isCheck());
		// 军官证不能购火车票
		assertEquals(1, first.getZjjh().size());
		assertEquals("1003402", first.getZjjh().get(0).getZjlx());
		// 取消全部后确定被拒
		shadowOf(lv).performItemClick(0);
		shadowOf(lv).performItemClick(lv.getCount() - 1);
		activity.findViewById(R.id.top_view_right_text).performClick();
		assertEquals("请选择乘客", ShadowToast.getTextOfLatestToast());
		assertFalse(activity.isFinishing());
		// names was captured before any click, so its indexes still point at the same rows.
		shadowOf(lv).performItemClick(names.indexOf("李娜"));
		activity.findViewById(R.id.top_view_right_text).performClick();
		ArrayList<Contact> result = (ArrayList<Contact>) shadowOf(activity).getResultIntent().getSerializableExtra("contacts");
		// Only the server contact picked last is returned; the unchecked ones are dropped.
		assertEquals(1, result.size());
		assertEquals("P1002", result.get(0).getEmpId());
	}

	/** 专车只能选一位：点另一位即改选 */
	@SuppressWarnings("unchecked")
	@Test
	public void selectOnePassengerForSpecialCar() throws Exception {
		TestServer.start();
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectCommonContactsActivity.class);
		// With MAXCOUNT 1, clicking row 1 after row 0 moves the single choice instead of adding a
		// second one.
		intent.putExtra("MODEL", 12);
		intent.putExtra("MAXCOUNT", 1);
		SelectCommonContactsActivity activity = Robolectric.buildActivity(SelectCommonContactsActivity.class, intent).setup().get();
		final ListView lv = activity.findViewById(R.id.act_common_list_lv);
		assertTrue(TestServer.idleUntil(() -> lv.getCount() > 0));
		shadowOf(lv).performItemClick(0);
		shadowOf(lv).performItemClick(1);
		activity.findViewById(R.id.top_view_right_text).performClick();
		List<Contact> result = (List<Contact>) shadowOf(activity).getResultIntent().getSerializableExtra("contacts");
		assertEquals(1, result.size());
		assertEquals(((Contact) lv.getAdapter().getItem(1)).getName(), result.get(0).getName());
	}

	/** 编辑常旅客：空姓名被拒；改后保存到服务端并返回 */
	@Test
	public void editPassengerSavesAndReturnsContact() throws Exception {
		TestServer.start();
		Contact contact = new Contact();
		contact.setEmpId("P1004");
		contact.setName("陈美玲");
		contact.setPhone("13700137004");
		ZJDX zjdx = new ZJDX();
		zjdx.setZjlx("1003416");
		zjdx.setZjhm("12345678");
		ArrayList<ZJDX> zjjh = new ArrayList<ZJDX>();
		zjjh.add(zjdx);
		contact.setZjjh(zjjh);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), RegularPassengerEditActivity.class);
		intent.putExtra("YYCJ", 3);
		intent.putExtra("TYPE", 1);
		intent.putExtra("MODEL", 1);
		intent.putExtra("ZJJH", OrderLogic.getTrainZjjh());
		intent.putExtra("Contact", (Serializable) contact);
		final Activity activity = Robolectric.buildActivity(RegularPassengerEditActivity.class, intent).setup().get();
		TextView name = activity.findViewById(R.id.act_regular_passenger_edit_name);
		TextView certNo = activity.findViewById(R.id.act_regular_passenger_edit_cert_no);
		// The certificate number is prefilled from the first ZJDX of the passed contact.
		assertEquals("12345678", certNo.getText().toString());
		// A lone space counts as empty, so the name is trimmed before the check.
		name.setText(" ");
		activity.findViewById(R.id.act_regular_passenger_edit_save).performClick();
		assertEquals("姓名不能为空", ShadowToast.getTextOfLatestToast());
		assertFalse(activity.isFinishing());
		name.setText("陈美龄");
		certNo.setText("87654321");
		activity.findViewById(R.id.act_regular_passenger_edit_save).performClick();
		// Saving goes through TestServer and the screen finishes only after the reply, so the test
		// idles until isFinishing.
		assertTrue(TestServer.idleUntil(() -> activity.isFinishing()));
		Contact result = (Contact) shadowOf(activity).getResultIntent().getSerializableExtra("Contact");
		assertEquals("陈美龄", result.getName());
		assertEquals("87654321", result.getZjjh().get(0).getZjhm());
		// The stub keeps its data in the common section; the loop confirms the saved name reached
		// the frequentPassengers entry for P1004.
		for (JsonElement e : StubServer.section("common").getAsJsonArray("frequentPassengers")) {
			if ("P1004".equals(e.getAsJsonObject().get("empId").getAsString())) {
				assertEquals("陈美龄", e.getAsJsonObject().get("name").getAsString());
			}
		}
	}
}
