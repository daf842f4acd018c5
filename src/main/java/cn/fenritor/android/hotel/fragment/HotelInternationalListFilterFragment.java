/*
 * A toolbar fragment for the international hotel list that offers a single-choice star filter.
 * Tapping the star label uses the cached international base data, loading it first through
 * HotelLogic when it is absent, and then shows a dialog of star names. A pick checks only that
 * star in the cached list and asks the host activity to re-run the search. refreshScreen and
 * refreshxjScreen then recolour and relabel the label from the same cached data.
 */
package cn.fenritor.android.hotel.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.fenritor.android.cache.hotelcache.HotelCache;
import cn.fenritor.android.commonly.fragment.BaseFragment;
import cn.fenritor.android.hotel.activity.HotelInternationalListActivity;
import cn.fenritor.android.hotel.entity.BaseDataStar;
import cn.fenritor.android.hotel.logic.HotelLogic;
import cn.fenritor.android.hotel.response.HotelBaseDataListResponse;
import cn.fenritor.android.member.logic.MemberLoginLogic;
import cn.fenritor.vip.ui.shdm.R;

import java.util.ArrayList;

/**
 * 国际酒店列表的工具栏：星级单选，选后由列表页按筛选重新查询
 */
public class HotelInternationalListFilterFragment extends BaseFragment {
	private TextView xj;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.hotel_international_filter_fragment, container, false);
		xj = view.findViewById(R.id.hotel_international_filter_xj);
		xj.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Every lookup in this class passes true, so all three methods read the same
				// cached star list.
				if (HotelCache.getInstance().getBaseData(true) != null) {
					showStars();
				} else {
					HotelLogic.getHotelBaseData(getActivity(), true, new MemberLoginLogic.LoginCallBack() {
						@Override
						public void execut(boolean isSuccess) {
							// On failure nothing is shown, and the next tap tries the load again.
							if (isSuccess) {
								showStars();
							}
						}
					}, true);
				}
			}
		});
		return view;
	}

	private void showStars() {
		// Dialog item indexes match xjjh positions, so which maps straight back to a star; index 0
		// is the unrestricted entry by the response's convention.
		final ArrayList<BaseDataStar> stars = HotelCache.getInstance().getBaseData(true).getXjjh();
		String[] names = new String[stars.size()];
		for (int i = 0; i < names.length; i++) {
			names[i] = stars.get(i).getXjmc();
		}
		new AlertDialog.Builder(getActivity()).setTitle("星级").setItems(names, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				for (int i = 0; i < stars.size(); i++) {
					// Single choice: every other star is unchecked. Picking index 0 leaves no
					// later star checked, so the star code becomes empty. The host must be
					// HotelInternationalListActivity, because it is cast to that type next.
					stars.get(i).setChecked(i == which);
				}
				((HotelInternationalListActivity) getActivity()).doHotelrefreshScreen();
			}
		}).show();
	}

	/** 有星级条件时工具栏标为选中色 */
	public void refreshScreen() {
		HotelBaseDataListResponse baseData = HotelCache.getInstance().getBaseData(true);
		// An empty star code, or no cached data, counts as no filter and uses the grey colour.
		boolean chosen = baseData != null && !baseData.getHotelStartSearchCode().isEmpty();
		xj.setTextColor(getResources().getColor(chosen ? R.color.price_color : R.color.text_dark_grey));
	}

	/** 工具栏显示所选星级 */
	public void refreshxjScreen() {
		HotelBaseDataListResponse baseData = HotelCache.getInstance().getBaseData(true);
		String text = "星级";
		// The loop starts at 1 to skip the unrestricted entry. The label keeps "星级" when no later
		// star is checked, and if several are checked the last one's name wins.
		for (int i = 1; baseData != null && i < baseData.getXjjh().size(); i++) {
			text = baseData.getXjjh().get(i).isChecked() ? baseData.getXjjh().get(i).getXjmc() : text;
		}
		xj.setText(text);
	}
}
