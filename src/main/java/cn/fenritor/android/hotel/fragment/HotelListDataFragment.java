/*
 * Shows hotels page by page in a ListView. The first page loads when the view is created.
 * Scrolling to the last row asks for the next page, but only while no request is running and fewer
 * hotels are loaded than the server total. Each load takes the list request held by HotelCache,
 * sets its page number and posts it; the results replace or extend hotels, and the total is
 * reported to the host activity. Tapping a row stores that hotel in HotelCache and opens the room
 * list.
 */
package cn.fenritor.android.hotel.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import cn.fenritor.android.cache.hotelcache.HotelCache;
import cn.fenritor.android.commonly.fragment.BaseFragment;
import cn.fenritor.android.commonly.utils.CommonViewHolder;
import cn.fenritor.android.commonly.utils.PraseUtils;
import cn.fenritor.android.commonly.utils.SetViewUtils;
import cn.fenritor.android.hotel.activity.HotelInternationalListActivity;
import cn.fenritor.android.hotel.activity.HotelListActivity;
import cn.fenritor.android.hotel.activity.HotelRoomListActivity;
import cn.fenritor.android.hotel.entity.b2gentity.Hotel;
import cn.fenritor.android.hotel.inter.HotelInter;
import cn.fenritor.android.hotel.request.GetHotelListRequest;
import cn.fenritor.android.hotel.response.GetHotelListResponse;
import cn.fenritor.android.libary.customview.dialog.ProgressDialog;
import cn.fenritor.android.libary.httputils.RequestForJson;
import cn.fenritor.vip.ui.shdm.R;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.xutils.ex.HttpException;

/**
 * 国内酒店列表：按 HotelCache 的请求分页加载，滑到底部加载下一页；点击酒店进入房型列表
 */
public class HotelListDataFragment extends BaseFragment {
	private ListView listView;
	private TextView hint;
	private ArrayList<Hotel> hotels = new ArrayList<Hotel>();
	private BaseAdapter adapter;
	private HotelInter.HotelListAllCallBack allCallBack;
	/**
	 * Total matches from the last successful response; paging stops once hotels.size() reaches it.
	 */
	private int total;
	/**
	 * Page of the last successful load, so a failed next page is requested again on the next
	 * scroll to the bottom.
	 */
	private int pageIndex;
	/**
	 * True from the start of a request until its success or failure callback, which blocks
	 * duplicate page requests from repeated scroll events.
	 */
	private boolean loading;
	/**
	 * First visible position from the previous onScroll call, used to tell the scroll direction.
	 */
	private int lastFirst;

	public void setHotelListTopViewHide(HotelInter.HotelListAllCallBack allCallBack) {
		this.allCallBack = allCallBack;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View root = inflater.inflate(R.layout.hotel_list_data_fragment_layout, container, false);
		listView = root.findViewById(R.id.hotel_list_data_listview);
		hint = root.findViewById(R.id.hotel_list_data_hint);
		adapter = new BaseAdapter() {
			@Override
			public int getCount() {
				return hotels.size();
			}

			@Override
			public Hotel getItem(int position) {
				return hotels.get(position);
			}

			@Override
			public long getItemId(int position) {
				return position;
			}

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				// Rows are reused through CommonViewHolder with hotel_list_item, so bindHotel must
				// set or hide every view each time.
				return bindHotel(CommonViewHolder.getCVH(convertView, getActivity(), R.layout.hotel_list_item), getItem(position));
			}
		};
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				HotelCache.getInstance().setChooseHotelCache(hotels.get(position));
				Intent intent = new Intent(getActivity(), HotelRoomListActivity.class);
				// The MODEL argument is forwarded under the extra key "MODLE", and only when it is
				// positive; 0 or missing arguments send nothing.
				int model = getArguments() == null ? 0 : getArguments().getInt("MODEL");
				if (model > 0) {
					intent.putExtra("MODLE", model);
				}
				startActivity(intent);
			}
		});
		listView.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
			}

			@Override
			public void onScroll(AbsListView view, int first, int visible, int count) {
				// 下滑隐藏筛选栏，上滑显示
				if (first != lastFirst && getActivity() instanceof HotelListActivity) {
					((HotelListActivity) getActivity()).scrollRefreshTool(first < lastFirst);
					// Moving down (first grows) also hides the top view through the registered
					// callback, if one was set.
					if (first > lastFirst && allCallBack != null) {
						allCallBack.HideHotelListTopView();
					}
				}
				lastFirst = first;
				// Loads more when the last row is visible. Example: with 20 loaded, a total of 45
				// and rows 14 to 19 visible, 14 + 6 >= 20, so page pageIndex + 1 is requested;
				// once 45 are loaded it stops.
				if (count > 0 && first + visible >= count && !loading && hotels.size() < total) {
					refreshHotelData(true, pageIndex + 1);
				}
			}
		});
		// Page 0 with isAdd false replaces the list, so the first load starts from an empty state.
		refreshHotelData(false, 0);
		return root;
	}

	private View bindHotel(CommonViewHolder holder, Hotel hotel) {
		SetViewUtils.setView(holder.getView(R.id.hotel_list_item_name, TextView.class), hotel.getJdzwmc());
		// A blank score shows nothing; otherwise the score is shown followed by "分".
		SetViewUtils.setView(holder.getView(R.id.hotel_list_item_score_tv, TextView.class), StringUtils.isBlank(hotel.getPf()) ? "" : hotel.getPf() + "分");
		SetViewUtils.setView(holder.getView(R.id.hotel_list_item_star_tv, TextView.class), hotel.getXjmc());
		SetViewUtils.setView(holder.getView(R.id.hotel_list_item_facilitie_address_tv, TextView.class), hotel.getJddz());
		TextView distance = holder.getView(R.id.hotel_list_item_comment_tv, TextView.class);
		// The distance view is hidden when jl is blank. Otherwise metres become kilometres with
		// one decimal, so 2345 shows as 2.3.
		SetViewUtils.setVisible(distance, StringUtils.isNotBlank(hotel.getJl()));
		if (StringUtils.isNotBlank(hotel.getJl())) {
			SetViewUtils.setView(distance, "距离" + String.format("%.1f", Double.parseDouble(hotel.getJl()) / 1000) + "公里");
		}
		SetViewUtils.setView(holder.getView(R.id.hotel_list_item_price_tv, TextView.class), "¥" + hotel.getZdj() + "起");
		return holder.convertView;
	}

	/**
	 * 加载一页
	 * @param isAdd 追加到已有数据之后，否则替换
	 * @param pageIndex 页码，从 0 起
	 */
	public void refreshHotelData(final boolean isAdd, final int pageIndex) {
		// Set before the request starts, so onScroll cannot trigger another load while this one
		// runs.
		loading = true;
		if (!isAdd) {
			SetViewUtils.setView(hint, "正在加载酒店...");
			SetViewUtils.setVisible(hint, true);
		}
		GetHotelListRequest request = HotelCache.getInstance().getHotelListRequest();
		// ys carries the page number on the request object taken from HotelCache; the other search
		// fields come from that same request.
		request.setYs(String.valueOf(pageIndex));
		new ProgressDialog(getActivity(), false).startNetWork(new RequestForJson(apptraveltype).getHotelList(request.toXML()), new ProgressDialog.HpptRequestCallBackImpl() {
			@Override
			public String onSuccess(String json) {
				loading = false;
				GetHotelListResponse response = PraseUtils.parseJson(json, GetHotelListResponse.class);
				// A null parse or an unsuccessful response shows the server's rtp message or a
				// generic error, and leaves pageIndex and hotels as they were.
				if (response == null || !response.isSuccess()) {
					showFail(response == null ? getString(R.string.serviceerror) : response.getRtp());
					return null;
				}
				// A fresh load clears the old rows only after success, so on failure the previous
				// list stays visible; setSelection(0) returns to the top.
				if (!isAdd) {
					hotels.clear();
					listView.setSelection(0);
				}
				// Recorded only on success; it is the base for the next pageIndex + 1 request.
				HotelListDataFragment.this.pageIndex = pageIndex;
				hotels.addAll(response.getJdjh());
				total = response.getZts();
				adapter.notifyDataSetChanged();
				// The hint switches to the empty message and shows only when no hotel has been
				// loaded at all.
				SetViewUtils.setView(hint, "没有符合条件的酒店");
				SetViewUtils.setVisible(hint, hotels.isEmpty());
				// Both host types receive the total; any other host gets no top-view update.
				if (getActivity() instanceof HotelListActivity) {
					((HotelListActivity) getActivity()).refreshTopView(total);
				} else if (getActivity() instanceof HotelInternationalListActivity) {
					((HotelInternationalListActivity) getActivity()).refreshTopView(total);
				}
				return null;
			}

			@Override
			public void onFailure(HttpException error, String msg, ProgressDialog dialog) {
				loading = false;
				showFail(msg);
			}
		});
	}

	private void showFail(String msg) {
		// Errors are shown only over an empty list; a failed extra page keeps the loaded rows and
		// shows nothing.
		if (hotels.isEmpty()) {
			SetViewUtils.setView(hint, msg);
			SetViewUtils.setVisible(hint, true);
		}
	}

	/** 已加载的酒店 */
	public List<Hotel> getData() {
		// Returns the live list behind the adapter, not a copy, so changing it changes what the
		// list shows after the next notify.
		return hotels;
	}
}
