/*
 * Checks hotel room rules without the stub server. formatRequestDay clamps a stay and writes the
 * night count and the days into the shared HotelCache. formatRoomTypeShow sets the button, badge
 * and colour of a reused row. A rate plan deals guests into rooms and matches insured guests to
 * them, and a refund response sums its per-day amounts. Each test builds its inputs by hand or
 * from inline JSON and reads results back from the same objects, so the cache singleton carries
 * state from one call to the next within a test.
 */
package cn.fenritor.android.hotel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.fenritor.android.cache.hotelcache.HotelCache;
import cn.fenritor.android.commonly.entity.commonentity.CommonInsuranceTypeInfo;
import cn.fenritor.android.commonly.entity.commonentity.Contact;
import cn.fenritor.android.commonly.utils.PraseUtils;
import cn.fenritor.android.hotel.entity.b2gentity.RoomCheckinInfo;
import cn.fenritor.android.hotel.entity.b2gentity.RoomRatePlan;
import cn.fenritor.android.hotel.logic.HotelRoomListLogic;
import cn.fenritor.android.hotel.request.RoomListRequest;
import cn.fenritor.android.hotel.response.HoteRefundOrderInfoResponse;
import cn.fenritor.vip.ui.shdm.R;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rules under the room list and the order parts */
@RunWith(RobolectricTestRunner.class)
public class HotelRoomRulesTest {
	/**
	 * Fixed base day; every stay below is counted in whole days from it, so each expected date is
	 * DAY plus a day count.
	 */
	static final LocalDate DAY = LocalDate.of(2026, 12, 14);

	@Test
	public void nightCountAndDates() {
		HotelCache cache = HotelCache.getInstance();
		// 入住早于离店：保留离店日期，晚数为正
		RoomListRequest request = stay(5);
		// Check-in moves to DAY+2 while check-out stays at DAY+5, so the cache should hold 3
		// nights and the old check-out.
		HotelRoomListLogic.formatRequestDay(request, DAY.plusDays(2).toString());
		assertEquals(3, cache.getNightCount());
		assertEquals(DAY.plusDays(5).toString(), cache.getCheckOutDay());
		// 超过 15 晚：离店改为入住后 15 天
		request = stay(20);
		// DAY to DAY+20 is 20 nights, above the limit of 15, so check-out is pulled back to DAY+15
		// on the request itself.
		HotelRoomListLogic.formatRequestDay(request, DAY.toString());
		assertEquals(15, cache.getNightCount());
		assertEquals(DAY.plusDays(15).toString(), request.getLdrq());
		// 入住不早于离店：改为住一晚
		request = stay(2);
		// Check-in DAY+4 falls after check-out DAY+2, so the request's check-out becomes DAY+5,
		// one night after the new check-in.
		HotelRoomListLogic.formatRequestDay(request, DAY.plusDays(4).toString());
		assertEquals(1, cache.getNightCount());
		assertEquals(DAY.plusDays(5).toString(), request.getLdrq());
		assertEquals(DAY.plusDays(4).toString(), cache.getCheckInDay());
	}

	/**
	 * Builds a request from DAY to DAY plus the given nights, with both dates in the ISO form that
	 * LocalDate.toString gives.
	 */
	private static RoomListRequest stay(int nights) {
		RoomListRequest request = new RoomListRequest();
		request.setRzrq(DAY.toString());
		request.setLdrq(DAY.plusDays(nights).toString());
		return request;
	}

	@Test
	public void roomStatusAndBookButton() {
		TextView submit = new TextView(RuntimeEnvironment.getApplication());
		TextView type = new TextView(RuntimeEnvironment.getApplication());
		ImageView weibei = new ImageView(RuntimeEnvironment.getApplication());
		// The same three views go to every call, so each call must reset what the last one set;
		// the arguments "1","2" give the full-room text and hide the badge.
		HotelRoomListLogic.formatRoomTypeShow(RuntimeEnvironment.getApplication(), "1", "2", submit, type, weibei);
		assertEquals("满房", submit.getText().toString());
		assertEquals(View.GONE, weibei.getVisibility());
		// 同一行复用给有房的计划：预订、违背标识、支付方式颜色复原
		HotelRoomListLogic.formatRoomTypeShow(RuntimeEnvironment.getApplication(), "1", "1", submit, type, weibei);
		assertEquals("预订", submit.getText().toString());
		assertEquals(View.VISIBLE, weibei.getVisibility());
		assertEquals(RuntimeEnvironment.getApplication().getResources().getColor(R.color.price_color), type.getCurrentTextColor());
		HotelRoomListLogic.formatRoomTypeShow(RuntimeEnvironment.getApplication(), "0", "0", submit, type, weibei);
		assertEquals(View.GONE, weibei.getVisibility());
	}

	@Test
	public void guestsSplitIntoRooms() {
		Contact a = contact("张三"), b = contact("李四"), c = contact("王五");
		RoomRatePlan plan = new RoomRatePlan();
		// Three guests over two rooms are dealt in turn: the first to room 1, the second to room
		// 2, the third back to room 1, so room 1 holds the first and third.
		ArrayList<RoomCheckinInfo> rooms = plan.formatChoosePassage(new ArrayList<Contact>(Arrays.asList(a, b, c)), 2);
		assertEquals(2, rooms.size());
		assertEquals(Arrays.asList(a, c), rooms.get(0).getCtts());
		assertEquals(Arrays.asList(b), rooms.get(1).getCtts());
		// getAllContact lists the guests room by room, hence first, third, second.
		assertEquals(Arrays.asList(a, c, b), plan.getAllContact());
		// 房间号从 1 起，投保人按房间记下
		CommonInsuranceTypeInfo insurance = new CommonInsuranceTypeInfo();
		// The insured guest is a new Contact carrying only the same name as the second guest, so
		// matching it into room 2 does not depend on it being the same object.
		insurance.setContactList(Arrays.asList(contact("李四")));
		plan.formatRequestPerson(new ArrayList<CommonInsuranceTypeInfo>(Arrays.asList(insurance)));
		assertEquals("2", rooms.get(1).getFjh());
		assertEquals(Arrays.asList(b), rooms.get(1).getBxrjh());
		assertEquals(0, rooms.get(0).getBxrjh().size());
		// 房间数为 0：保持原分配
		assertSame(rooms, plan.formatChoosePassage(new ArrayList<Contact>(Arrays.asList(a)), 0));
		assertEquals(2, rooms.size());
	}

	private static Contact contact(String name) {
		Contact contact = new Contact();
		contact.setName(name);
		return contact;
	}

	@Test
	public void refundSums() {
		// The per-day amounts are 120 and 80.5 in the first block, then 'x' and 100 in the second.
		HoteRefundOrderInfoResponse refund = PraseUtils.parseJson("{ytje:'500',tkfs:'1',tkfsmc:'原路退回',tfxxjh:["
				+ "{tfrqjh:[{rq:'2026-12-14',ytje:'120'},{rq:'2026-12-15',ytje:'80.5'}]},{tfrqjh:[{ytje:'x'},{ytje:'100'}]}]}", HoteRefundOrderInfoResponse.class);
		// 各日应退之和，格式有误的一日跳过
		assertEquals("300.5", refund.getYtjeByData());
		// 120 + 80.5 + 100 = 300.5, and the first pay entry must show the same sum as
		// getYtjeByData.
		assertEquals("300.5", refund.getPayInfos().get(0).getPayPrice());
		// 没有分日数据时用总的应退金额
		assertEquals("500", PraseUtils.parseJson("{ytje:'500',tfxxjh:[{tfrqjh:[]}]}", HoteRefundOrderInfoResponse.class).getYtjeByData());
	}
}
