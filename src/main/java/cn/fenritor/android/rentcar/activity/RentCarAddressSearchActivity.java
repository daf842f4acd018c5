/*
 * Place picker. Each text change with non-blank content sends a getNearPlace request with that
 * keyword, and the matching reply replaces both the shown list and the places list behind it.
 * Tapping a row returns the Dzdx at that position as the result and closes the screen.
 */
package cn.fenritor.android.rentcar.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import cn.fenritor.android.commonly.activity.BaseActivity;
import cn.fenritor.android.commonly.entity.b2centity.Dzdx;
import cn.fenritor.android.commonly.request.B2CRequest.GetNearPlaceRequest;
import cn.fenritor.android.commonly.response.B2GResponse.GetNearPlaceResponse;
import cn.fenritor.android.commonly.utils.PraseUtils;
import cn.fenritor.android.index.VeApplication;
import cn.fenritor.android.libary.customview.dialog.ProgressDialog;
import cn.fenritor.android.libary.customview.edit.ClearEditText;
import cn.fenritor.android.libary.customview.topview.TopView;
import cn.fenritor.android.libary.httputils.RequestForJson;
import cn.fenritor.vip.ui.shdm.R;

import java.util.ArrayList;
import java.util.List;

import org.xutils.ex.HttpException;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * 专车地点选择：按关键字查询地点，选中后以 "Dzdx" 返回
 */
@ContentView(R.layout.act_rentcar_address_search)
public class RentCarAddressSearchActivity extends BaseActivity {
	@ViewInject(R.id.rentcar_address_search_topview)
	TopView topView;
	@ViewInject(R.id.rentcar_address_search_et)
	ClearEditText searchEt;
	@ViewInject(R.id.rentcar_address_search_lv)
	ListView listView;
	/**
	 * Kept in step with the list's adapter, so a row position indexes this list directly.
	 */
	private List<Dzdx> places = new ArrayList<Dzdx>();

	@Override
	public void initWidget() {
		topView.setTitle("选择地点");
		searchEt.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// Blank or whitespace-only input sends nothing and leaves the last results
				// showing; every other edit sends a request.
				if (s.toString().trim().length() > 0) {
					search(s.toString().trim());
				}
			}
		});
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				setResult(RESULT_OK, new Intent().putExtra("Dzdx", places.get(position)));
				finish();
			}
		});
	}

	private void search(final String key) {
		GetNearPlaceRequest request = new GetNearPlaceRequest();
		request.setGjz(key);
		new ProgressDialog(this, false).startNetWork(new RequestForJson(VeApplication.getAppTravelType()).getNearPlace(request.toXML()),
				new ProgressDialog.HpptRequestCallBackImpl() {
					@Override
					public String onSuccess(String result) {
						// The check below drops stale replies: typing "ab" then "abc" sends two
						// requests, and if the "ab" reply arrives after the text became "abc", it
						// is ignored.
						GetNearPlaceResponse response = PraseUtils.parseJson(result, GetNearPlaceResponse.class);
						// 只显示与当前输入一致的结果
						if (response != null && response.isSuccess() && key.equals(searchEt.getTextTrim())) {
							// A null list becomes an empty one, so neither the clicks nor the
							// adapter see null.
							places = response.getDzjh() == null ? new ArrayList<Dzdx>() : response.getDzjh();
							List<String> names = new ArrayList<String>();
							for (Dzdx d : places) {
								// Each row is getCsmc and getDzmc joined by two spaces, in the
								// same order as places.
								names.add(d.getCsmc() + "  " + d.getDzmc());
							}
							listView.setAdapter(new ArrayAdapter<String>(RentCarAddressSearchActivity.this, android.R.layout.simple_list_item_1, names));
						}
						return null;
					}

					// Failures are ignored, and the earlier list stays.
					@Override
					public void onFailure(HttpException error, String msg, ProgressDialog dialog) {
					}
				});
	}
}
