/*
 * Lists landmark search results and highlights the keyword's first match in each name. A tap sets
 * RESULT_OK with the HotelPoi under "POI" and finishes the host activity; HotelSearchAcitivity
 * reads that extra in its keyword result. refresh swaps the whole list, and the one-argument form
 * clears the keyword, so nothing is highlighted.
 */
package cn.fenritor.android.hotel.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.fenritor.android.commonly.utils.CommonViewHolder;
import cn.fenritor.android.hotel.entity.HotelPoi;
import cn.fenritor.vip.ui.shdm.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 地标搜索结果，关键字高亮；点击把所选地标以 "POI" 返回给打开关键字页的页面
 */
public class HotelPOIAdapter extends BaseAdapter {
	private Activity activity;
	private List<HotelPoi> data = new ArrayList<HotelPoi>();
	private String keyword;

	public HotelPOIAdapter(Activity activity) {
		this.activity = activity;
	}

	public void refresh(List<HotelPoi> data) {
		refresh(data, null);
	}

	public void refresh(List<HotelPoi> data, String keyword) {
		this.data = data;
		this.keyword = keyword;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return data == null ? 0 : data.size();
	}

	@Override
	public HotelPoi getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CommonViewHolder holder = CommonViewHolder.getCVH(convertView, activity, R.layout.hotelbasedatakeywordthreeadapter_layout);
		final HotelPoi poi = getItem(position);
		// A null name is shown as empty, so the SpannableString and indexOf still work.
		String name = poi.getPnm() == null ? "" : poi.getPnm();
		SpannableString text = new SpannableString(name);
		// Only the first, case-sensitive match is coloured: name "West Station" with keyword
		// "Station" gives start 5 and span 5 to 12.
		int start = keyword == null || keyword.isEmpty() ? -1 : name.indexOf(keyword);
		if (start >= 0) {
			text.setSpan(new ForegroundColorSpan(Color.parseColor("#F95505")), start, start + keyword.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		holder.getView(R.id.hotelbasedatakeywordthreeadapter_layout_name, TextView.class).setText(text);
		holder.getView(R.id.hotelbasedatakeywordthreeadapter_layout_img, ImageView.class).setVisibility(View.GONE);
		holder.convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.putExtra("POI", poi);
				activity.setResult(Activity.RESULT_OK, intent);
				activity.finish();
			}
		});
		return holder.convertView;
	}
}
