/*
 * Shows an order's insurance policies. onCreateView inflates the layout and keeps the list
 * container and the total label. onActivityCreated then reads the request from the arguments and
 * starts the query, and its success callback fills the list through showInsurance. Parse errors,
 * server failures and network errors are all written into the total label rather than shown as a
 * toast.
 */
package cn.fenritor.android.commonly.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.fenritor.android.commonly.request.OrderDetailInsuranceRequest;
import cn.fenritor.android.commonly.response.OrderDetailInsuranceResponse;
import cn.fenritor.android.commonly.utils.FormatUtils;
import cn.fenritor.android.commonly.utils.PraseUtils;
import cn.fenritor.android.commonly.utils.SetViewUtils;
import cn.fenritor.android.libary.customview.dialog.ProgressDialog;
import cn.fenritor.android.libary.httputils.RequestForJson;
import cn.fenritor.vip.ui.shdm.R;

import org.xutils.ex.HttpException;

/**
 * 订单保险信息：按参数 OrderDetailInsuranceRequest 查询并列出该订单的保险
 */
public class OrderDetailInsuranceFragment extends BaseFragment {
	/**
	 * Container that showInsurance fills with one inflated row per policy.
	 */
	private LinearLayout listLayout;
	/**
	 * Shows the sum on success and the error text on any failure.
	 */
	private TextView total;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_order_detail_insurance, container, false);
		listLayout = view.findViewById(R.id.fragment_order_detail_insurance_list);
		total = view.findViewById(R.id.fragment_order_detail_insurance_total);
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Requires the arguments to hold an OrderDetailInsuranceRequest under this key.
		OrderDetailInsuranceRequest request = (OrderDetailInsuranceRequest) getArguments().getSerializable("OrderDetailInsuranceRequest");
		new ProgressDialog(getActivity(), true).startNetWork(new RequestForJson(apptraveltype).getOrderDetailInsurance(request.toXML()),
				new ProgressDialog.HpptRequestCallBackImpl() {
					@Override
					public String onSuccess(String result) {
						OrderDetailInsuranceResponse response = PraseUtils.parseJson(result, OrderDetailInsuranceResponse.class);
						if (response == null || !response.isSuccess()) {
							SetViewUtils.setView(total, response == null ? "服务器异常" : response.getRtp());
						} else if (isAdded()) {
							showInsurance(response);
						}
						return null;
					}

					@Override
					public void onFailure(HttpException error, String msg, ProgressDialog dialog) {
						SetViewUtils.setView(total, msg);
					}
				});
	}

	private void showInsurance(OrderDetailInsuranceResponse response) {
		// Clears the old rows first, so a repeated call replaces the list instead of adding to it.
		listLayout.removeAllViews();
		for (OrderDetailInsuranceResponse.Bxdx bxdx : response.getBxjh()) {
			View item = LayoutInflater.from(getActivity()).inflate(R.layout.order_detail_insurance_item, listLayout, false);
			SetViewUtils.setView(item.findViewById(R.id.order_detail_insurance_item_name), bxdx.getBxmc());
			SetViewUtils.setView(item.findViewById(R.id.order_detail_insurance_item_state), bxdx.getZtmc());
			SetViewUtils.setView(item.findViewById(R.id.order_detail_insurance_item_person), "被保人：" + bxdx.getBbrxm());
			SetViewUtils.setView(item.findViewById(R.id.order_detail_insurance_item_bdh), "保单号：" + bxdx.getBdh());
			// Unit price and copies are shown as the server gives them; for example, a price of 30
			// with 2 copies reads as ¥30 × 2份, and the total below is not summed from these rows.
			SetViewUtils.setView(item.findViewById(R.id.order_detail_insurance_item_price), "¥" + bxdx.getBxjg() + " × " + bxdx.getBxfs() + "份");
			listLayout.addView(item);
		}
		// bxzj must be a non-null numeric string, since Double.parseDouble throws on anything else
		// before the value is formatted.
		SetViewUtils.setView(total, "合计：¥" + FormatUtils.formatdingDanTalPrice(Double.parseDouble(response.getBxzj())));
	}
}
