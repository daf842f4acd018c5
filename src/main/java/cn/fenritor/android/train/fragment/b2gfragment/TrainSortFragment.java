/*
 * Sorts and filters the train list shown by the host TrainListActivity's trainListFragment.
 * onCreateView wires three sort buttons and a filter button. It also fills screenGroupJh with a
 * train-type group and a departure-slot group, each led by a preselected 不限 entry. Sort taps store
 * the button index in sortType, and the dialog edits screenGroupJh in place. Both paths end in
 * doSortAndScreen, which filters through TrainListResponse.doScreen, sorts the result and calls
 * showList.
 */
package cn.fenritor.android.train.fragment.b2gfragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.fenritor.android.cache.traincache.CacheTrainB2GData;
import cn.fenritor.android.commonly.fragment.BaseFragment;
import cn.fenritor.android.libary.customview.dialog.CustomDialog;
import cn.fenritor.android.train.activity.TrainListActivity;
import cn.fenritor.android.train.entity.b2bentity.SCreenGroupItem;
import cn.fenritor.android.train.entity.b2bentity.ScreenChildBase;
import cn.fenritor.android.train.entity.b2bentity.TrainCcdx;
import cn.fenritor.android.train.response.TrainListResponse;
import cn.fenritor.vip.ui.shdm.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * 车次列表底部排序筛选栏：出发早到晚、耗时短到长、价格低到高，按车型与出发时段筛选
 */
public class TrainSortFragment extends BaseFragment implements View.OnClickListener {
	/**
	 * The array index is the sortType value: 0 is departure, 1 is journey time and 2 is price.
	 */
	private TextView[] sortViews;
	/**
	 * Defaults to 0, so lists start sorted by departure time; any value other than 1 or 2 also
	 * sorts that way.
	 */
	private int sortType;
	/**
	 * Shared with TrainListResponse.doScreen, which, like fillScreenView, treats child 0 of each
	 * group as the 不限 entry.
	 */
	private ArrayList<SCreenGroupItem> screenGroupJh = new ArrayList<SCreenGroupItem>();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.frg_train_sort, container, false);
		sortViews = new TextView[] { view.findViewById(R.id.frg_train_sort_time), view.findViewById(R.id.frg_train_sort_use),
				view.findViewById(R.id.frg_train_sort_price) };
		for (TextView tv : sortViews) {
			tv.setOnClickListener(this);
		}
		view.findViewById(R.id.frg_train_sort_screen).setOnClickListener(this);
		SCreenGroupItem cx = new SCreenGroupItem("车型", SCreenGroupItem.TYPE_CX);
		// 不限 must stay first and start chosen, because a group whose child 0 is chosen filters
		// nothing.
		cx.getChildata().add(new ScreenChildBase("不限", "", true));
		cx.getChildata().add(new ScreenChildBase("高铁", "G", false));
		cx.getChildata().add(new ScreenChildBase("动车", "D", false));
		// Each value is a set of letters matched against the first character of the train number,
		// so ZTK covers e.g. T15 and K101.
		cx.getChildata().add(new ScreenChildBase("普通", "ZTK", false));
		SCreenGroupItem sj = new SCreenGroupItem("出发时段", SCreenGroupItem.TYPE_SJ);
		sj.getChildata().add(new ScreenChildBase("不限", "", true));
		// The start hour is inclusive and the end hour exclusive, so a 06:30 departure falls in
		// 6-12, not 0-6.
		sj.getChildata().add(new ScreenChildBase("0-6点", "0-6", false));
		sj.getChildata().add(new ScreenChildBase("6-12点", "6-12", false));
		sj.getChildata().add(new ScreenChildBase("12-18点", "12-18", false));
		sj.getChildata().add(new ScreenChildBase("18-24点", "18-24", false));
		screenGroupJh.add(cx);
		screenGroupJh.add(sj);
		refreshSortView();
		return view;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.frg_train_sort_screen) {
			showScreenDialog();
			return;
		}
		for (int i = 0; i < sortViews.length; i++) {
			if (sortViews[i] == v) {
				sortType = i;
			}
		}
		refreshSortView();
		doSortAndScreen();
	}

	private void refreshSortView() {
		for (int i = 0; i < sortViews.length; i++) {
			sortViews[i].setTextColor(getResources().getColor(i == sortType ? R.color.title_bg : R.color.text_dark));
		}
	}

	/** 按当前筛选条件与排序显示查询结果 */
	public void doSortAndScreen() {
		// Assumes the host activity is a TrainListActivity.
		TrainListFragment listFragment = ((TrainListActivity) getActivity()).trainListFragment;
		TrainListResponse response = listFragment.getResponse();
		// doScreen returns a new list, so sorting it leaves the response's ccjh order untouched;
		// with no response, an empty list is shown.
		ArrayList<TrainCcdx> list = response == null ? new ArrayList<TrainCcdx>() : response.doScreen(screenGroupJh);
		Collections.sort(list, new Comparator<TrainCcdx>() {
			@Override
			public int compare(TrainCcdx a, TrainCcdx b) {
				if (sortType == 1) {
					// yxsj must be an integer string, or parseInt throws and the sort aborts.
					return Integer.parseInt(a.getYxsj()) - Integer.parseInt(b.getYxsj());
				} else if (sortType == 2) {
					return Double.compare(a.getMinPrice(), b.getMinPrice());
				}
				// String order is chronological for zero-padded times, e.g. 08:05 sorts before
				// 13:40.
				return a.getCfsj().compareTo(b.getCfsj());
			}
		});
		listFragment.showList(list);
	}

	private void showScreenDialog() {
		final LinearLayout content = new LinearLayout(getActivity());
		content.setOrientation(LinearLayout.VERTICAL);
		final CustomDialog dialog = new CustomDialog(getActivity());
		dialog.setTitle("筛选");
		dialog.setContentView(content);
		dialog.setLeftButton("重置", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				CacheTrainB2GData.getInstance().restoreDefaults(screenGroupJh);
				fillScreenView(content);
			}
		});
		dialog.setRightButton("确定", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Option taps have already written into screenGroupJh, so confirming only needs to
				// close the dialog and re-run the filter and sort.
				dialog.dismiss();
				doSortAndScreen();
			}
		});
		fillScreenView(content);
		dialog.show();
	}

	/** 各组标题与其选项，点选项切换选中：选不限则清其余，全不选则回到不限 */
	private void fillScreenView(final LinearLayout content) {
		content.removeAllViews();
		for (final SCreenGroupItem group : screenGroupJh) {
			TextView title = new TextView(getActivity());
			title.setText(group.getName());
			title.setPadding(24, 16, 24, 8);
			content.addView(title);
			LinearLayout row = new LinearLayout(getActivity());
			content.addView(row);
			for (int i = 0; i < group.getChildata().size(); i++) {
				final int index = i;
				final ScreenChildBase child = group.getChildata().get(i);
				TextView tv = new TextView(getActivity());
				tv.setText(child.getName());
				tv.setPadding(24, 12, 24, 12);
				tv.setTextColor(getResources().getColor(child.isChoose() ? R.color.white : R.color.text_dark));
				tv.setBackgroundResource(child.isChoose() ? R.color.title_bg : R.color.page_bg);
				tv.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						ArrayList<ScreenChildBase> childata = group.getChildata();
						// Tapping 不限 selects it, and the loop clears the rest. Tapping another
						// option toggles it, and 不限 ends up chosen only if no other option remains
						// chosen. From 不限, tapping 高铁 turns 高铁 on and 不限 off; tapping 高铁 again
						// turns it off and 不限 back on.
						child.setChoose(index == 0 || !child.isChoose());
						boolean any = false;
						for (int j = 1; j < childata.size(); j++) {
							childata.get(j).setChoose(index != 0 && childata.get(j).isChoose());
							any = any || childata.get(j).isChoose();
						}
						childata.get(0).setChoose(!any);
						fillScreenView(content);
					}
				});
				row.addView(tv);
			}
		}
	}
}
