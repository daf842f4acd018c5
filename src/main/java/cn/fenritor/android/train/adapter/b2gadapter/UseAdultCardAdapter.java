/*
 * RecyclerView adapter that shows one centered TextView per contact. The entry at index selected
 * gets the blue border and color; the others get the gray border. refreshView replaces the list
 * and the selection together, and getPosition finds the index to select by matching the edited
 * contact's flag. Clicks go to the registered listener with the holder's current adapter position;
 * the adapter never changes the selection on its own.
 */
package cn.fenritor.android.train.adapter.b2gadapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.fenritor.android.commonly.entity.commonentity.Contact;
import cn.fenritor.vip.ui.shdm.R;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

/**
 * 儿童使用其证件的成人：每人一格，选中的高亮
 */
public class UseAdultCardAdapter extends RecyclerView.Adapter<UseAdultCardAdapter.Holder> {
	private Context context;
	private List<Contact> list = new ArrayList<Contact>();
	/**
	 * Index of the highlighted entry, 0 by default. A value outside the list highlights nothing.
	 */
	private int selected;
	private OnItemClickLitener onItemClickLitener;

	public interface OnItemClickLitener {
		void onItemClick(View view, int position);
	}

	static class Holder extends RecyclerView.ViewHolder {
		Holder(View itemView) {
			super(itemView);
		}
	}

	public UseAdultCardAdapter(Context context) {
		this.context = context;
	}

	public void setOnItemClickLitener(OnItemClickLitener onItemClickLitener) {
		this.onItemClickLitener = onItemClickLitener;
	}

	public void refreshView(List<Contact> list, int selected) {
		// The list is taken by reference. A null list would fail in getItemCount.
		this.list = list;
		this.selected = selected;
		notifyDataSetChanged();
	}

	/** 所改儿童携带的成人（同一 flag）的位置，没有为 0 */
	public int getPosition(List<Contact> list, Contact edited) {
		// A null contact or a blank flag skips the search and returns 0, the same as no match.
		// When several contacts share the flag, the first wins: flag "A" at indexes 1 and 3
		// returns 1.
		if (edited != null && StringUtils.isNotBlank(edited.getFlag())) {
			for (int i = 0; i < list.size(); i++) {
				if (edited.getFlag().equals(list.get(i).getFlag())) {
					return i;
				}
			}
		}
		return 0;
	}

	@Override
	public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
		// The item view is built in code with no layout, which is why onBindViewHolder can cast
		// itemView back to TextView.
		TextView tv = new TextView(context);
		tv.setGravity(Gravity.CENTER);
		tv.setPadding(0, 20, 0, 20);
		return new Holder(tv);
	}

	@Override
	public void onBindViewHolder(final Holder holder, int position) {
		TextView tv = (TextView) holder.itemView;
		tv.setText(list.get(position).getName());
		boolean isSelected = position == selected;
		tv.setBackgroundResource(isSelected ? R.drawable.border_blue_rd3 : R.drawable.border_stroke_grey3);
		tv.setTextColor(context.getResources().getColor(isSelected ? R.color.topview_bg : R.color.text_dark));
		tv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (onItemClickLitener != null) {
					// The position is read at click time rather than captured at bind time, so the
					// listener gets the current index even after the list has shifted.
					onItemClickLitener.onItemClick(v, holder.getAdapterPosition());
				}
			}
		});
	}

	@Override
	public int getItemCount() {
		return list.size();
	}
}
