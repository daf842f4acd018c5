/*
 * Hosts the hotel list for agreement hotels. It sets search type 1 and jdfl "1,4" on the shared
 * HotelCache request, then places a filter fragment and a list fragment. refreshView is the entry
 * point for reloading the list through the list fragment.
 */
package cn.fenritor.android.hotel.activity;

import cn.fenritor.android.cache.hotelcache.HotelCache;
import cn.fenritor.android.commonly.activity.BaseActivity;
import cn.fenritor.android.hotel.fragment.HotelListDataFragment;
import cn.fenritor.android.hotel.fragment.HotelListNewFilterFragment;
import cn.fenritor.android.libary.customview.topview.TopView;
import cn.fenritor.vip.ui.shdm.R;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * 协议酒店列表（B2G，搜索类型 1）：只列企业协议与单体协议酒店，带排序栏；点酒店进入协议价房型
 */
@ContentView(R.layout.hotel_list_layout)
public class HotelAgreementListActivity extends BaseActivity {
	@ViewInject(R.id.hotel_list_topview)
	private TopView topview;
	private HotelListDataFragment listFragment;

	@Override
	public void initWidget() {
		topview.setTitle("协议酒店");
		// Set before the fragments are added, so they read the agreement search settings from the
		// cache.
		HotelCache.getInstance().setHotelSearchType(1);
		HotelCache.getInstance().getHotelListRequest().setJdfl("1,4");
		listFragment = new HotelListDataFragment();
		getSupportFragmentManager().beginTransaction().replace(R.id.hotel_list_tool_layout, new HotelListNewFilterFragment())
				.replace(R.id.hotel_list_data_layout, listFragment).commit();
	}

	/**
	 * 刷新数据
	 * @param isAdd 是否追加数据
	 * @param pageIndex 页码
	 */
	public void refreshView(boolean isAdd, int pageIndex) {
		// Relies on initWidget having created listFragment.
		listFragment.refreshHotelData(isAdd, pageIndex);
	}
}
