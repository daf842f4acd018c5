/*
 * Shows the chosen filter names as tappable chips. A tap removes the chip, clears the matching
 * entry in the cached base data, and asks the callback to refresh the hotel list. Names are
 * matched across seven cached lists (price, star, three brand lists, theme, facility), each with
 * element 0 as its unrestricted entry. The three static helpers pick the getter or setter by the
 * element's class, since the lists hold different types.
 */
package cn.fenritor.android.hotel.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.fenritor.android.cache.hotelcache.HotelCache;
import cn.fenritor.android.hotel.entity.BaseDataBrand;
import cn.fenritor.android.hotel.entity.BaseDataFacilitie;
import cn.fenritor.android.hotel.entity.BaseDataPrice;
import cn.fenritor.android.hotel.entity.BaseDataStar;
import cn.fenritor.android.hotel.entity.BaseDataTheme;
import cn.fenritor.android.hotel.inter.HotelListTopFilterCallBack;
import cn.fenritor.android.hotel.response.HotelBaseDataListResponse;
import cn.fenritor.vip.ui.shdm.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 已选筛选条件，点击一项即取消该条件并刷新列表
 */
public class HotelListTopFilterAdapter extends RecyclerView.Adapter<HotelListTopFilterAdapter.Holder> {
	/**
	 * Held by reference, so the removal done on a tap also shrinks the list the caller passed in.
	 */
	private List<String> data;
	private HotelListTopFilterCallBack callBack;

	static class Holder extends RecyclerView.ViewHolder {
		TextView name;

		Holder(View view) {
			super(view);
			name = (TextView) view;
		}
	}

	public HotelListTopFilterAdapter(List<String> data, HotelListTopFilterCallBack callBack) {
		this.data = data;
		this.callBack = callBack;
	}

	public void refresh(List<String> data) {
		this.data = data;
		notifyDataSetChanged();
	}

	@Override
	public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.hotel_list_top_filter_item, parent, false));
	}

	@Override
	public void onBindViewHolder(final Holder holder, int position) {
		holder.name.setText(data.get(position));
		holder.name.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Uses the live adapter position, not the bound one, because earlier removals
				// shift rows without rebinding them.
				int index = holder.getAdapterPosition();
				// Clears the flag before removing the chip, since the name is read from the list.
				uncheck(data.get(index));
				data.remove(index);
				notifyItemRemoved(index);
				if (callBack != null) {
					callBack.refreshHotelListView(index);
				}
			}
		});
	}

	@Override
	public int getItemCount() {
		return data == null ? 0 : data.size();
	}

	/** 在缓存的基础数据中取消该名称的选中；某类全未选中时选回“不限” */
	private void uncheck(String name) {
		// With no cached base data, only the chip is removed; no flags change.
		HotelBaseDataListResponse baseData = HotelCache.getInstance().getBaseData(false);
		if (baseData == null) {
			return;
		}
		List<List<?>> lists = new ArrayList<List<?>>();
		lists.add(baseData.getJgjh());
		lists.add(baseData.getXjjh());
		lists.add(baseData.getJjppjh());
		lists.add(baseData.getGjppjh());
		lists.add(baseData.getHhppjh());
		lists.add(baseData.getZtjh());
		lists.add(baseData.getSsjh());
		for (List<?> list : lists) {
			if (list == null || list.isEmpty()) {
				continue;
			}
			boolean other = false;
			// Matching is by display name from index 1 on, so the same name in two lists is
			// cleared in both.
			for (int i = 1; i < list.size(); i++) {
				Object item = list.get(i);
				if (name.equals(name(item))) {
					check(item, false);
				}
				other |= checked(item);
			}
			// Item 0 is checked again only when nothing else in that list stays checked: removing
			// the only star chip reselects unrestricted star.
			check(list.get(0), !other);
		}
	}

	/**
	 * Anything that is not price, star, brand or theme is cast to BaseDataFacilitie, so the lists
	 * may hold only these five types.
	 */
	private static String name(Object o) {
		return o instanceof BaseDataPrice ? ((BaseDataPrice) o).getQc() : o instanceof BaseDataStar ? ((BaseDataStar) o).getXjmc()
				: o instanceof BaseDataBrand ? ((BaseDataBrand) o).getJc() : o instanceof BaseDataTheme ? ((BaseDataTheme) o).getZtjc()
				: ((BaseDataFacilitie) o).getSsjc();
	}

	private static boolean checked(Object o) {
		return o instanceof BaseDataPrice ? ((BaseDataPrice) o).isChecked() : o instanceof BaseDataStar ? ((BaseDataStar) o).isChecked()
				: o instanceof BaseDataBrand ? ((BaseDataBrand) o).isChecked() : o instanceof BaseDataTheme ? ((BaseDataTheme) o).isChecked()
				: ((BaseDataFacilitie) o).isChecked();
	}

	private static void check(Object o, boolean checked) {
		if (o instanceof BaseDataPrice) {
			((BaseDataPrice) o).setChecked(checked);
		} else if (o instanceof BaseDataStar) {
			((BaseDataStar) o).setChecked(checked);
		} else if (o instanceof BaseDataBrand) {
			((BaseDataBrand) o).setChecked(checked);
		} else if (o instanceof BaseDataTheme) {
			((BaseDataTheme) o).setChecked(checked);
		} else {
			((BaseDataFacilitie) o).setChecked(checked);
		}
	}
}
