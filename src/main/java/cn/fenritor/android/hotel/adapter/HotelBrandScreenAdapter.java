/*
 * Shows one brand group's options as a multi-select list in which item 0 means no restriction.
 * Check state lives on the ChildDataBrand items themselves, so taps change the list given to
 * updateData in place, and the caller reads the flags back from it.
 */
package cn.fenritor.android.hotel.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.fenritor.android.commonly.utils.CommonViewHolder;
import cn.fenritor.android.hotel.entity.ChildDataBrand;
import cn.fenritor.android.hotel.response.HotelBaseDataListResponse;
import cn.fenritor.vip.ui.shdm.R;

import java.util.List;

/**
 * 品牌筛选右侧选项：多选，第 0 项“不限”与其他项互斥
 */
public class HotelBrandScreenAdapter extends BaseAdapter {
	private Context context;
	private List<ChildDataBrand> list;
	private HotelBaseDataListResponse response;

	public HotelBrandScreenAdapter(Context context) {
		this.context = context;
	}

	public void updateResponseData(HotelBaseDataListResponse response) {
		this.response = response;
	}

	public void updateData(List<ChildDataBrand> list) {
		this.list = list;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return list == null ? 0 : list.size();
	}

	@Override
	public ChildDataBrand getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		CommonViewHolder holder = CommonViewHolder.getCVH(convertView, context, R.layout.hotelbasedatakeywordthreeadapter_layout);
		ChildDataBrand item = getItem(position);
		TextView name = holder.getView(R.id.hotelbasedatakeywordthreeadapter_layout_name, TextView.class);
		name.setText(item.getJc());
		name.setTextColor(context.getResources().getColor(item.isChecked() ? R.color.topview_bg : R.color.text_dark_gray));
		holder.getView(R.id.hotelbasedatakeywordthreeadapter_layout_img, ImageView.class).setVisibility(item.isChecked() ? View.VISIBLE : View.INVISIBLE);
		holder.convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				choose(position);
			}
		});
		return holder.convertView;
	}

	private void choose(int position) {
		ChildDataBrand item = list.get(position);
		// Tapping item 0 always checks it; tapping any other item toggles it.
		item.setChecked(position == 0 || !item.isChecked());
		boolean other = false;
		// Starts at 1 to skip the unrestricted entry: a tap on item 0 clears every other item, and
		// the loop notes whether any other item is still checked.
		for (int i = 1; i < list.size(); i++) {
			if (position == 0) {
				list.get(i).setChecked(false);
			}
			other |= list.get(i).isChecked();
		}
		// Item 0 is checked exactly when no other item is: unchecking the last brand reselects it,
		// and checking any brand clears it.
		list.get(0).setChecked(!other);
		notifyDataSetChanged();
	}
}
