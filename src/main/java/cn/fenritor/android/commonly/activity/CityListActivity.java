/*
 * Lists the cities passed in the intent under upper-case initials and returns the tapped city as
 * the result. Blank initials are filled before sorting, the sorted list drives the adapter, and
 * each row shows its initial header only where the initial changes from the row above, plus a mark
 * on the city whose code matches the passed current city.
 */
package cn.fenritor.android.commonly.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import cn.fenritor.android.commonly.entity.commonentity.CityContent;
import cn.fenritor.android.commonly.utils.CommonViewHolder;
import cn.fenritor.android.commonly.utils.PinYinUtil;
import cn.fenritor.android.commonly.utils.SetViewUtils;
import cn.fenritor.android.libary.customview.topview.TopView;
import cn.fenritor.vip.ui.shdm.R;

import org.apache.commons.lang.StringUtils;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * 城市选择：传入的城市（CHECK_IN_CITY_DATA：值机城市、酒店城市或车站）按首字母分组，标出当前城市
 * （CURRENT_CITY），选中的城市以 cityContent 返回
 */
@ContentView(R.layout.act_common_list)
public class CityListActivity extends BaseActivity {
	@ViewInject(R.id.act_common_list_topview)
	TopView topview;
	@ViewInject(R.id.act_common_list_lv)
	ListView listView;

	@SuppressWarnings("unchecked")
	@Override
	public void initWidget() {
		topview.setTitle("选择城市");
		CityContent current = (CityContent) getIntent().getSerializableExtra("CURRENT_CITY");
		// With no current city the code is null and no row is marked.
		final String currentCode = current == null ? null : current.getCityCode();
		final ArrayList<CityContent> citys = new ArrayList<CityContent>();
		// Without city data the list is simply empty.
		if (getIntent().getSerializableExtra("CHECK_IN_CITY_DATA") != null) {
			citys.addAll((ArrayList<CityContent>) getIntent().getSerializableExtra("CHECK_IN_CITY_DATA"));
		}
		// 未给首字母的取城市所带拼写（如车站拼音）的首字母，没有拼写的取城市名拼音的首字母
		for (CityContent city : citys) {
			if (StringUtils.isBlank(city.getFirstLetter())) {
				// Example: a city whose spelling is "hangzhou" gets "h", which getLetter later
				// shows as "H".
				String spelling = StringUtils.isNotBlank(city.getCityEName()) ? city.getCityEName() : PinYinUtil.getPinYin(city.getCityName());
				city.setFirstLetter(spelling.substring(0, 1));
			}
		}
		// 同一首字母内保持传入的顺序
		Collections.sort(citys, new Comparator<CityContent>() {
			@Override
			public int compare(CityContent a, CityContent b) {
				// Compares upper-cased initials, so "a" and "A" fall into the same group.
				return getLetter(a).compareTo(getLetter(b));
			}
		});
		listView.setAdapter(new BaseAdapter() {
			@Override
			public int getCount() {
				return citys.size();
			}

			@Override
			public Object getItem(int position) {
				return citys.get(position);
			}

			@Override
			public long getItemId(int position) {
				return position;
			}

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				// Rows are reused through the holder, so every view state, including visibility,
				// must be set on each call.
				CommonViewHolder holder = CommonViewHolder.getCVH(convertView, CityListActivity.this, R.layout.common_choose_item);
				CityContent city = citys.get(position);
				String letter = getLetter(city);
				TextView letterView = holder.getView(R.id.common_choose_item_letter, TextView.class);
				SetViewUtils.setView(letterView, letter);
				// The header shows on the first row and wherever the initial differs from the
				// previous row, e.g. rows A, A, B show headers on rows 0 and 2.
				SetViewUtils.setVisible(letterView, position == 0 || !letter.equals(getLetter(citys.get(position - 1))));
				String name = city.getCityName();
				// An airport name, when present, is appended after two spaces.
				if (StringUtils.isNotBlank(city.getAirport())) {
					name = name + "  " + city.getAirport();
				}
				SetViewUtils.setView(holder.getView(R.id.common_choose_item_name, TextView.class), name);
				SetViewUtils.setVisible(holder.getView(R.id.common_choose_item_mark, TextView.class),
						currentCode != null && currentCode.equals(city.getCityCode()));
				return holder.convertView;
			}
		});
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent();
				// Returns the city object from the sorted list, including any initial filled in
				// above.
				intent.putExtra("cityContent", citys.get(position));
				setResult(RESULT_OK, intent);
				finish();
			}
		});
	}

	/** 分组字母 */
	private static String getLetter(CityContent city) {
		// Relies on firstLetter being non-blank, which the fill step in initWidget gives every
		// passed city.
		return city.getFirstLetter().toUpperCase();
	}
}
