package cn.fenritor.android.hotel.activity;

import android.content.Intent;
import android.widget.ImageView;

import cn.fenritor.android.cache.hotelcache.HotelCache;
import cn.fenritor.android.commonly.activity.BaseActivity;
import cn.fenritor.android.commonly.utils.SetViewUtils;
import cn.fenritor.android.commonly.utils.VeDate;
import cn.fenritor.android.hotel.entity.b2gentity.Hotel;
import cn.fenritor.android.hotel.fragment.HotelRoomListDataFragment;
import cn.fenritor.android.hotel.fragment.HotelRoomListHotelInofFragment;
import cn.fenritor.android.hotel.logic.HotelRoomListLogic;
import cn.fenritor.android.hotel.request.RoomListRequest;
import cn.fenritor.android.libary.calender.DayData;
import cn.fenritor.android.libary.customview.topview.TopView;
import cn.fenritor.vip.ui.shdm.R;

import java.util.ArrayList;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 房型列表：上为所选酒店信息与入住日期，下为房型及价格计划。意图参数 "MODLE"（1 默认，2 显示广告图，3 日期不可改）由两个 Fragment 读取
 */
@ContentView(R.layout.hotel_room_list_activity_layout)
public class HotelRoomListActivity extends BaseActivity {
	@ViewInject(R.id.hotel_room_list_topview)
	private TopView topview;
	@ViewInject(R.id.hotel_room_list_adv)
	private ImageView adv;
	/** 所选酒店与日期的房型查询 */
	public RoomListRequest request = new RoomListRequest();
	private HotelRoomListHotelInofFragment infoFragment;
	private HotelRoomListDataFragment dataFragment;

	@Override
	public void initWidget() {
		HotelCache cache = HotelCache.getInstance();
		Hotel hotel = cache.getChooseHotelCache();
		topview.setTitle(hotel.getJdzwmc());
		request.setJdid(hotel.getJdid());
		request.setRzrq(cache.getCheckInDay());
		request.setLdrq(cache.getCheckOutDay());
		infoFragment = new HotelRoomListHotelInofFragment();
		dataFragment = new HotelRoomListDataFragment();
		getSupportFragmentManager().beginTransaction().replace(R.id.hotel_room_list_info_layout, infoFragment)
				.replace(R.id.hotel_room_list_data_layout, dataFragment).commit();
	}

	/** 首次查询的缓存键：酒店与日期 */
	public String getFirstSearchKey() {
		return request.getJdid() + request.getRzrq() + request.getLdrq();
	}

	/** 显示广告图 */
	public void refreshAdv(ArrayList<String> urls) {
		SetViewUtils.setVisible(adv, true);
		x.image().bind(adv, urls.get(0));
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (100 == requestCode && data != null) {
			ArrayList<DayData> days = (ArrayList<DayData>) data.getSerializableExtra("CHOOSE_DATES");
			if (days != null && days.size() == 2) {
				request.setLdrq(VeDate.dateToStr(days.get(1).getDate()));
				HotelRoomListLogic.formatRequestDay(request, VeDate.dateToStr(days.get(0).getDate()));
				infoFragment.refreshDate();
				dataFragment.refreshData(request, getFirstSearchKey(), "", false);
			}
		}
	}
}
