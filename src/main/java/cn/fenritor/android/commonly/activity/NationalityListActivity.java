/*
 * Builds the nationality list from a string array resource, each entry split into a code and a
 * Chinese name, shows the names, marks the one whose code matches the passed Nationality, and
 * returns the tapped entry as the result.
 */
package cn.fenritor.android.commonly.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import cn.fenritor.android.commonly.entity.Nationality;
import cn.fenritor.android.commonly.utils.CommonViewHolder;
import cn.fenritor.android.commonly.utils.SetViewUtils;
import cn.fenritor.android.libary.customview.topview.TopView;
import cn.fenritor.vip.ui.shdm.R;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.List;

/**
 * 国籍选择：标出传入的国籍（Nationality），选中的国籍以 Nationality 返回
 */
@ContentView(R.layout.act_common_list)
public class NationalityListActivity extends BaseActivity {
	@ViewInject(R.id.act_common_list_topview)
	TopView topview;
	@ViewInject(R.id.act_common_list_lv)
	ListView listView;

	@Override
	public void initWidget() {
		topview.setTitle("选择国籍");
		Nationality current = (Nationality) getIntent().getSerializableExtra("Nationality");
		// Without a passed nationality the code is null, so no row is marked.
		final String currentCode = current == null ? null : current.getGjezm();
		final List<Nationality> nationalitys = new ArrayList<Nationality>();
		// 每项为“二字码,中文名”
		for (String item : getResources().getStringArray(R.array.nationality)) {
			Nationality nationality = new Nationality();
			// Each entry is split on commas and only the first two parts are used, e.g. "AB,Name"
			// gives code AB and name Name.
			nationality.setGjezm(item.split(",")[0]);
			nationality.setGjzw(item.split(",")[1]);
			nationalitys.add(nationality);
		}
		listView.setAdapter(new BaseAdapter() {
			@Override
			public int getCount() {
				return nationalitys.size();
			}

			@Override
			public Object getItem(int position) {
				return nationalitys.get(position);
			}

			@Override
			public long getItemId(int position) {
				return position;
			}

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				CommonViewHolder holder = CommonViewHolder.getCVH(convertView, NationalityListActivity.this, R.layout.common_choose_item);
				Nationality nationality = nationalitys.get(position);
				// The initial header is hidden on every call because this list has no grouping and
				// the reused row layout is the same one the city list uses.
				SetViewUtils.setVisible(holder.getView(R.id.common_choose_item_letter, TextView.class), false);
				SetViewUtils.setView(holder.getView(R.id.common_choose_item_name, TextView.class), nationality.getGjzw());
				// Calling equals on the row's code tolerates a null currentCode.
				SetViewUtils.setVisible(holder.getView(R.id.common_choose_item_mark, TextView.class),
						nationality.getGjezm().equals(currentCode));
				return holder.convertView;
			}
		});
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent();
				// The result uses the same extra key as the input, so one key serves both
				// directions.
				intent.putExtra("Nationality", nationalitys.get(position));
				setResult(RESULT_OK, intent);
				finish();
			}
		});
	}
}
