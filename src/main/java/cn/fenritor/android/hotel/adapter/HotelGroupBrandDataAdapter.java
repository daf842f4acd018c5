/*
 * Draws the left-hand brand group list. The group at index selected gets highlighted text on a
 * white background, the rest a page background, and a tick shows on any group whose
 * booleanHasChooseData returns true. The caller sets both the list and the highlighted index
 * through updateData; this adapter handles no clicks.
 */
package cn.fenritor.android.hotel.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.fenritor.android.commonly.utils.CommonViewHolder;
import cn.fenritor.android.hotel.entity.GroupDataBrand;
import cn.fenritor.vip.ui.shdm.R;

import java.util.ArrayList;

/**
 * 品牌筛选左侧分组：当前分组高亮，有选中项的分组带勾
 */
public class HotelGroupBrandDataAdapter extends BaseAdapter {
	private Context context;
	private ArrayList<GroupDataBrand> list = new ArrayList<GroupDataBrand>();
	/**
	 * Index of the highlighted group; it is not range-checked, so a value outside the list
	 * highlights nothing.
	 */
	private int selected;

	public HotelGroupBrandDataAdapter(Context context) {
		this.context = context;
	}

	/**
	 * A null list is allowed here and shows as empty, because getCount checks for null.
	 */
	public void updateData(ArrayList<GroupDataBrand> list, int selected) {
		this.list = list;
		this.selected = selected;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return list == null ? 0 : list.size();
	}

	@Override
	public GroupDataBrand getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CommonViewHolder holder = CommonViewHolder.getCVH(convertView, context, R.layout.hotelbasedatakeywordthreeadapter_layout);
		GroupDataBrand group = getItem(position);
		TextView name = holder.getView(R.id.hotelbasedatakeywordthreeadapter_layout_name, TextView.class);
		name.setText(group.getTitle());
		name.setTextColor(context.getResources().getColor(position == selected ? R.color.topview_bg : R.color.text_dark_gray));
		holder.convertView.setBackgroundColor(context.getResources().getColor(position == selected ? R.color.white : R.color.page_bg));
		ImageView img = holder.getView(R.id.hotelbasedatakeywordthreeadapter_layout_img, ImageView.class);
		img.setVisibility(group.booleanHasChooseData() ? View.VISIBLE : View.INVISIBLE);
		return holder.convertView;
	}
}
