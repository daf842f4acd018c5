/*
 * Hosts SpecialCarPayFragment in a bare FragmentActivity and refreshes it twice from one
 * order-detail JSON template. The two refreshes differ only in sfkqx. The shown amount switches
 * from sfje 86.5 when sfkqx is "1" to ygje 80 when it is "0".
 */
package cn.fenritor.android.rentcar;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import cn.fenritor.android.commonly.utils.PraseUtils;
import cn.fenritor.android.rentcar.fragment.SpecialCarPayFragment;
import cn.fenritor.android.rentcar.response.SpecialCarOrderDetailResponse;
import cn.fenritor.vip.ui.shdm.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SpecialCarPayFragmentTest {

	private String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	@Test
	public void paidShowsPaidAmountUnpaidShowsEstimate() {
		FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
		SpecialCarPayFragment fragment = new SpecialCarPayFragment();
		// commitNow attaches the fragment synchronously, so getView below already returns the
		// inflated layout.
		host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
		View root = fragment.getView();
		// Before any refreshView the pay-time row is hidden.
		assertEquals(View.GONE, root.findViewById(R.id.rentcar_orderdetail_paytime_tv).getVisibility());
		// %s is replaced by sfkqx; every other field stays the same between the two refreshes.
		String order = "{sfcg:'1',zffs:'企业月结',sfje:'86.5',ygje:'80',zfzh:'6222****1234',sfkqx:'%s'}";
		fragment.refreshView(PraseUtils.parseJson(String.format(order, "1"), SpecialCarOrderDetailResponse.class));
		assertEquals("企业月结", text(root, R.id.rentcar_orderdetail_paystyle_tv));
		assertEquals("86.5", text(root, R.id.rentcar_orderdetail_payprice_tv));
		assertEquals("6222****1234", text(root, R.id.rentcar_orderdetail_paynumber_tv));
		// Only the price row is checked after the second refresh; the style and account rows are
		// not asserted again.
		fragment.refreshView(PraseUtils.parseJson(String.format(order, "0"), SpecialCarOrderDetailResponse.class));
		assertEquals("80", text(root, R.id.rentcar_orderdetail_payprice_tv));
	}
}
