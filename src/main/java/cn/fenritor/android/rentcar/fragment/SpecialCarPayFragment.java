/*
 * Shows the payment details of a special-car order in four text views that xUtils binds to the
 * inflated layout. The payment-time view is hidden as soon as the view exists, and refreshView
 * fills the other three from an order-detail response, picking the amount getter by the response's
 * getSfkqx flag.
 */
package cn.fenritor.android.rentcar.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.fenritor.android.commonly.fragment.BaseFragment;
import cn.fenritor.android.rentcar.response.SpecialCarOrderDetailResponse;
import cn.fenritor.vip.ui.shdm.R;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class SpecialCarPayFragment extends BaseFragment {

	@ViewInject(R.id.rentcar_orderdetail_paystyle_tv)
	TextView paystyle_tv;
	@ViewInject(R.id.rentcar_orderdetail_payprice_tv)
	TextView payprice_tv;
	@ViewInject(R.id.rentcar_orderdetail_paynumber_tv)
	TextView paynumber_tv;
	@ViewInject(R.id.rentcar_orderdetail_paytime_tv)
	TextView paytime_tv;

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.specialcar_orderdetail_payinfo_fragment, container, false);
		// Injection has to follow inflation so that the annotated fields are bound before
		// onViewCreated or refreshView touches them.
		x.view().inject(this, view);
		return view;
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// refreshView never writes this view, so it stays hidden for the fragment's whole life.
		paytime_tv.setVisibility(View.GONE);
	}

	public void refreshView(SpecialCarOrderDetailResponse response) {
		// Only "1" (amount from getSfje) and "0" (amount from getYgje) update the views; any other
		// flag value leaves the texts as they were.
		if (response.getSfkqx().equals("1")) {
			paystyle_tv.setText(response.getZffs());
			payprice_tv.setText(response.getSfje());
			paynumber_tv.setText(response.getZfzh());
		} else if (response.getSfkqx().equals("0")) {
			paystyle_tv.setText(response.getZffs());
			payprice_tv.setText(response.getYgje());
			paynumber_tv.setText(response.getZfzh());
		}
	}
}
