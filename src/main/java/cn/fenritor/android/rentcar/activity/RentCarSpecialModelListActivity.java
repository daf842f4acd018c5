/*
 * Shows the car models available for the special-car trip held in SpecialCache, with an estimated
 * price for each. initWidget only reads the cached request; it is filled elsewhere, for example by
 * setRequestParameter in the search-condition fragment. The route and time go into the tip line,
 * and the same request is then sent as XML through a ProgressDialog network call. On success the
 * tip gains the trip distance and an inline ArrayAdapter fills the list. On a failed or empty
 * response, the tip shows the reason instead and the list stays empty.
 */
package cn.fenritor.android.rentcar.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import cn.fenritor.android.cache.special.SpecialCache;
import cn.fenritor.android.commonly.activity.BaseActivity;
import cn.fenritor.android.commonly.utils.PraseUtils;
import cn.fenritor.android.commonly.utils.SetViewUtils;
import cn.fenritor.android.index.VeApplication;
import cn.fenritor.android.libary.customview.dialog.ProgressDialog;
import cn.fenritor.android.libary.customview.topview.TopView;
import cn.fenritor.android.libary.httputils.RequestForJson;
import cn.fenritor.android.rentcar.request.SearchSpecialProductListRequest;
import cn.fenritor.android.rentcar.response.SearchSpecialProductListResponse;
import cn.fenritor.android.rentcar.response.SearchSpecialProductListResponse.SpecialProduct;
import cn.fenritor.vip.ui.shdm.R;

import org.xutils.ex.HttpException;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * 专车车型列表：按 SpecialCache 中的查询条件列出可用车型与预估价格
 */
@ContentView(R.layout.act_rentcar_special_model_list)
public class RentCarSpecialModelListActivity extends BaseActivity {
	@ViewInject(R.id.rentcar_special_model_list_topview)
	TopView topView;
	@ViewInject(R.id.rentcar_special_model_list_tip)
	TextView tipTv;
	@ViewInject(R.id.rentcar_special_model_list_lv)
	ListView listView;

	@Override
	public void initWidget() {
		topView.setTitle("选择车型");
		SearchSpecialProductListRequest request = SpecialCache.getInstance().getProductListRequest();
		// The tip starts as "start → destination  time". The success branch appends the distance
		// to this same text, so this line has to run first.
		SetViewUtils.setView(tipTv, request.getCfdz() + " → " + request.getMddz() + "  " + request.getYcsj());
		new ProgressDialog(this, true).startNetWork(new RequestForJson(VeApplication.getAppTravelType()).searchSpecialProductList(request.toXML()),
				new ProgressDialog.HpptRequestCallBackImpl() {
					@Override
					public String onSuccess(String result) {
						SearchSpecialProductListResponse response = PraseUtils.parseJson(result, SearchSpecialProductListResponse.class);
						// A null parse result shows a fixed "no models" text. A parsed response
						// that is unsuccessful or has no cpjh list shows its rtp message.
						if (response == null || !response.isSuccess() || response.getCpjh() == null) {
							SetViewUtils.setView(tipTv, response == null ? "暂无可用车型" : response.getRtp());
							return null;
						}
						// Appends to the existing route tip; for example, jl "12" adds "  约12公里".
						SetViewUtils.setView(tipTv, tipTv.getText() + "  约" + response.getJl() + "公里");
						// The layout resource id is 0 because getView is overridden and inflates
						// its own item layout, so the adapter never uses that id.
						listView.setAdapter(new ArrayAdapter<SpecialProduct>(RentCarSpecialModelListActivity.this, 0, response.getCpjh()) {
							@Override
							public View getView(int position, View convertView, ViewGroup parent) {
								// A recycled row is reused when one is given; a layout is inflated
								// only when convertView is null.
								if (convertView == null) {
									convertView = View.inflate(getContext(), R.layout.rentcar_special_model_item, null);
								}
								SpecialProduct p = getItem(position);
								SetViewUtils.setView(convertView.findViewById(R.id.rentcar_special_model_item_name), p.getCxmc());
								// The description joins clms and the seat count, for example "...
								// 4座".
								SetViewUtils.setView(convertView.findViewById(R.id.rentcar_special_model_item_desc), p.getClms() + "  " + p.getZws() + "座");
								SetViewUtils.setView(convertView.findViewById(R.id.rentcar_special_model_item_price), "¥" + p.getYgjg());
								return convertView;
							}
						});
						return null;
					}

					@Override
					public void onFailure(HttpException error, String msg, ProgressDialog dialog) {
						// On a network failure the message replaces the tip and no adapter is set.
						SetViewUtils.setView(tipTv, msg);
					}
				});
	}
}
