/*
 * Backs a ListView of trains. setData swaps in a new list and asks for a redraw, and getView fills
 * one recycled row per train: train number, departure and arrival station and time, running time,
 * day offset, lowest price, and one line of remaining tickets per seat class. Formatting of the
 * duration, price and ticket counts is left to TrainLogic and TrainAssembleListData.
 */
package cn.fenritor.android.train.adapter.b2gadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.fenritor.android.commonly.utils.SetViewUtils;
import cn.fenritor.android.train.entity.b2bentity.TrainCcdx;
import cn.fenritor.android.train.entity.b2bentity.TrainZwdx;
import cn.fenritor.android.train.logic.b2glogic.TrainAssembleListData;
import cn.fenritor.android.train.logic.b2glogic.TrainLogic;
import cn.fenritor.vip.ui.shdm.R;

import java.util.ArrayList;

/**
 * 车次列表：车次、起止站与时间、历时、最低价、各座席余票
 */
public class TrainListAdapter extends BaseAdapter {
	private Context context;
	/**
	 * Starts empty, so getCount returns 0 before the first setData call.
	 */
	private ArrayList<TrainCcdx> list = new ArrayList<TrainCcdx>();

	public TrainListAdapter(Context context) {
		this.context = context;
	}

	public void setData(ArrayList<TrainCcdx> list) {
		// A null list is replaced with an empty one so that getCount and getView never dereference
		// null. A non-null list is kept by reference, not copied.
		this.list = list == null ? new ArrayList<TrainCcdx>() : list;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public TrainCcdx getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids do not stay stable across setData calls.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A row is inflated only when the ListView has none to recycle. Every field below is
		// rewritten, so a recycled row keeps nothing from its previous train.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_train_list, parent, false);
		}
		TrainCcdx ccdx = list.get(position);
		SetViewUtils.setView(convertView.findViewById(R.id.item_train_list_cch), ccdx.getCch());
		SetViewUtils.setView(convertView.findViewById(R.id.item_train_list_cfsj), ccdx.getCfsj());
		SetViewUtils.setView(convertView.findViewById(R.id.item_train_list_cfzw), ccdx.getCfzw());
		SetViewUtils.setView(convertView.findViewById(R.id.item_train_list_ddsj), ccdx.getDdsj());
		SetViewUtils.setView(convertView.findViewById(R.id.item_train_list_ddzw), ccdx.getDdzw());
		SetViewUtils.setView(convertView.findViewById(R.id.item_train_list_yxsj), TrainLogic.getUseTime(ccdx.getYxsj()));
		TrainLogic.refreshYxts(convertView.findViewById(R.id.item_train_list_yxts), ccdx.getYxts());
		// A train with no seats shows the formatted value of 0, because getMinPrice returns 0 in
		// that case.
		SetViewUtils.setView(convertView.findViewById(R.id.item_train_list_price), "¥" + TrainAssembleListData.formatPrice(ccdx.getMinPrice()) + "起");
		StringBuilder seats = new StringBuilder();
		// zwjh may be null, which leaves the seat text empty.
		if (ccdx.getZwjh() != null) {
			for (TrainZwdx zwdx : ccdx.getZwjh()) {
				// Each seat appends "name:count" plus two spaces as a separator. The trim below
				// drops the final pair, so seats A and B give "A:x  B:y".
				seats.append(zwdx.getZwmc()).append(":").append(TrainAssembleListData.getYpslText(zwdx.getYpsl())).append("  ");
			}
		}
		SetViewUtils.setView(convertView.findViewById(R.id.item_train_list_zw), seats.toString().trim());
		return convertView;
	}
}
