/*
 * Hosts OrderDetailInsuranceFragment in a bare FragmentActivity and checks what it renders for one
 * train order. The fragment takes its OrderDetailInsuranceRequest from the arguments Bundle, asks
 * TestServer for the order's insurance, then fills a total line and one list child per policy.
 */
package cn.fenritor.android.commonly.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.fenritor.android.TestServer;
import cn.fenritor.android.commonly.logic.OrderLogic;
import cn.fenritor.android.commonly.request.OrderDetailInsuranceRequest;
import cn.fenritor.vip.ui.shdm.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OrderDetailInsuranceFragmentTest {

	/** 订单的保险逐份列出，合计为单价乘份数之和 */
	@Test
	public void showsInsuranceOfOrder() throws Exception {
		TestServer.start();
		FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
		OrderDetailInsuranceRequest request = new OrderDetailInsuranceRequest();
		request.setDdbh("T201912050001");
		// The order type code is looked up from its display name through OrderLogic rather than
		// hard-coded.
		request.setDdlx(OrderLogic.getOrderDetailOrderTypeCode("火车票正常单"));
		Bundle bundle = new Bundle();
		bundle.putSerializable("OrderDetailInsuranceRequest", request);
		OrderDetailInsuranceFragment fragment = new OrderDetailInsuranceFragment();
		fragment.setArguments(bundle);
		// commitNow attaches the fragment synchronously, so its views can be found right after
		// this line.
		host.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commitNow();
		final TextView total = host.findViewById(R.id.fragment_order_detail_insurance_total);
		// The total stays empty until the server reply arrives; a non-zero length is the signal to
		// go on.
		assertTrue(TestServer.idleUntil(() -> total.length() > 0));
		assertEquals("合计：¥60", total.getText().toString());
		LinearLayout list = host.findViewById(R.id.fragment_order_detail_insurance_list);
		// Three policies are listed, and the third child shows the policy number ending in 03.
		assertEquals(3, list.getChildCount());
		assertEquals("保单号：BD20191205000103", ((TextView) list.getChildAt(2).findViewById(R.id.order_detail_insurance_item_bdh)).getText().toString());
	}
}
