/*
 * Two-level list of area groups and the KeyWord entries under each. A row is ticked when it
 * matches the district stored in the HotelCache search, compared by getXzmc. Tapping a child
 * writes it into that search, then either starts jumpClass with CLEAR_TOP and SINGLE_TOP, carrying
 * it as "KeyWord", or returns it as the result; the activity finishes in both cases. updateData
 * expands every group, so children are visible at once.
 */
package cn.fenritor.android.hotel.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.fenritor.android.cache.hotelcache.HotelCache;
import cn.fenritor.android.commonly.utils.CommonViewHolder;
import cn.fenritor.android.hotel.entity.BaseDataKeyWord;
import cn.fenritor.android.hotel.entity.KeyWord;
import cn.fenritor.android.libary.customview.pulltorefresh.PullToRefreshExpandableListView;
import cn.fenritor.vip.ui.shdm.R;

import java.util.ArrayList;

/**
 * 区域列表：分组为行政区、商圈、地铁等，子项为其下的区域。选中的区域存入搜索条件，并以 "KeyWord"
 * 交给 jumpClass 页面（onNewIntent），没有 jumpClass 时作为结果返回
 */
public class HotelSearchAdminisFragmentAdapter extends BaseExpandableListAdapter {
	private Activity activity;
	private ArrayList<BaseDataKeyWord> data;
	private PullToRefreshExpandableListView listView;
	/**
	 * When null, the choice is returned as the activity result instead of being sent on.
	 */
	private Class jumpClass;

	public HotelSearchAdminisFragmentAdapter(Activity activity, ArrayList<BaseDataKeyWord> data, PullToRefreshExpandableListView listView, Class jumpClass) {
		this.activity = activity;
		// Only the constructor accepts null data; updateData calls size() on its argument, so it
		// must not be null.
		this.data = data == null ? new ArrayList<BaseDataKeyWord>() : data;
		this.listView = listView;
		this.jumpClass = jumpClass;
	}

	/** 刷新并展开全部分组 */
	public void updateData(ArrayList<BaseDataKeyWord> data) {
		this.data = data;
		notifyDataSetChanged();
		// Expansion runs after notifying, so the list already knows the new group count before
		// each group index is expanded.
		for (int i = 0; i < data.size(); i++) {
			listView.getRefreshableView().expandGroup(i);
		}
	}

	@Override
	public int getGroupCount() {
		return data.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		ArrayList<KeyWord> children = data.get(groupPosition).getXxdjh();
		// A group with no child list counts as having no children.
		return children == null ? 0 : children.size();
	}

	@Override
	public BaseDataKeyWord getGroup(int groupPosition) {
		return data.get(groupPosition);
	}

	@Override
	public KeyWord getChild(int groupPosition, int childPosition) {
		return data.get(groupPosition).getXxdjh().get(childPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// Combines both positions: group 2, child 5 gives id 2005. The ids stay unique only while
		// a group has fewer than 1000 children, and hasStableIds depends on that.
		return groupPosition * 1000 + childPosition;
	}

	@Override
	public boolean hasStableIds() {
		return true;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		CommonViewHolder holder = CommonViewHolder.getCVH(convertView, activity, R.layout.hotelbasedatakeywordthreeadapter_layout);
		TextView name = holder.getView(R.id.hotelbasedatakeywordthreeadapter_layout_name, TextView.class);
		name.setText(getGroup(groupPosition).getFlmc());
		name.setTextColor(activity.getResources().getColor(R.color.text_dark_gray));
		holder.getView(R.id.hotelbasedatakeywordthreeadapter_layout_img, ImageView.class).setImageResource(isExpanded ? R.mipmap.arrow_top : R.mipmap.arrow_down);
		holder.convertView.setBackgroundColor(activity.getResources().getColor(R.color.page_bg));
		return holder.convertView;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
		CommonViewHolder holder = CommonViewHolder.getCVH(convertView, activity, R.layout.hotelbasedatakeywordthreeadapter_layout);
		final KeyWord keyWord = getChild(groupPosition, childPosition);
		KeyWord chosen = HotelCache.getInstance().getCacheSearch().getDis();
		// Compared by name rather than by object, so a district cached from an earlier load still
		// ticks the matching row.
		boolean checked = chosen != null && keyWord.getXzmc().equals(chosen.getXzmc());
		TextView name = holder.getView(R.id.hotelbasedatakeywordthreeadapter_layout_name, TextView.class);
		name.setText(keyWord.getShowValue());
		name.setTextColor(activity.getResources().getColor(checked ? R.color.topview_bg : R.color.text_dark_gray));
		ImageView img = holder.getView(R.id.hotelbasedatakeywordthreeadapter_layout_img, ImageView.class);
		img.setImageResource(R.mipmap.icon_filter_check);
		img.setVisibility(checked ? View.VISIBLE : View.INVISIBLE);
		holder.convertView.setBackgroundColor(activity.getResources().getColor(R.color.white));
		holder.convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Stored before leaving, so the search page's refreshKeyWord can show it; any
				// landmark or keyword in the search is not cleared here.
				HotelCache.getInstance().getCacheSearch().setDis(keyWord);
				Intent intent = new Intent();
				intent.putExtra("KeyWord", keyWord);
				if (jumpClass != null) {
					intent.setClass(activity, jumpClass);
					// If jumpClass is already in the back stack, the screens above it close and it
					// gets the intent through onNewIntent rather than starting a new instance.
					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
					activity.startActivity(intent);
				} else {
					activity.setResult(Activity.RESULT_OK, intent);
				}
				// Runs in both branches, so this picker never stays open after a choice.
				activity.finish();
			}
		});
		return holder.convertView;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		// Children are selectable as far as the list is concerned; the row's own listener does the
		// work.
		return true;
	}
}
