/*
 * Lists a train's stops, one row each with stop name, arrival time, departure time and stop time.
 * A row is drawn dark when its index falls in the inclusive range start..end and gray otherwise.
 * The range defaults to the whole list. Callers narrow it with setStart and setEnd, and must
 * refresh the list themselves, since neither setter notifies.
 */
package cn.fenritor.android.train.adapter.b2gadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.fenritor.android.commonly.utils.SetViewUtils;
import cn.fenritor.android.train.entity.b2bentity.TrainJtdx;
import cn.fenritor.vip.ui.shdm.R;

import java.util.List;

/**
 * 经停站列表：乘车区间（出发站至到达站）高亮，其余置灰
 */
public class TrainStopInfoAdapter extends BaseAdapter {
	private Context context;
	private List<TrainJtdx> list;
	/**
	 * Index of the first highlighted stop; it defaults to 0.
	 */
	private int start;
	private int end;

	public TrainStopInfoAdapter(Context context, List<TrainJtdx> list) {
		this.context = context;
		this.list = list;
		// end defaults to the last index, so every row is highlighted until setEnd is called. The
		// list must be non-null.
		this.end = list.size() - 1;
	}

	public void setStart(int start) {
		this.start = start;
	}

	public void setEnd(int end) {
		this.end = end;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public TrainJtdx getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_train_stop, parent, false);
		}
		TrainJtdx jtdx = list.get(position);
		// Both bounds are inclusive: with start 2 and end 5, rows 2 through 5 are dark.
		int color = context.getResources().getColor(position >= start && position <= end ? R.color.text_dark : R.color.text_gray);
		int[] ids = { R.id.item_train_stop_zdmc, R.id.item_train_stop_ddsj, R.id.item_train_stop_cfsj, R.id.item_train_stop_tlsj };
		String[] texts = { jtdx.getZdmc(), jtdx.getDdsj(), jtdx.getCfsj(), jtdx.getTlsj() };
		// ids and texts are parallel arrays that pair each view with its value by index, so their
		// orders must match.
		for (int i = 0; i < ids.length; i++) {
			TextView tv = convertView.findViewById(ids[i]);
			SetViewUtils.setView(tv, texts[i]);
			// The color is set on every bind because a recycled row may still carry the other
			// color.
			tv.setTextColor(color);
		}
		return convertView;
	}
}
