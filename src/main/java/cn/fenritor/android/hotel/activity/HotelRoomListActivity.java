/*
 * Room list for the hotel chosen in HotelCache. It builds a room query from the hotel's id and the
 * cached check-in and check-out dates, adds a hotel-info fragment and a room-data fragment, and
 * separately fetches hotel details to fill the info fragment's facilities. The public request
 * holds the shared query state; a date-picker result updates it and asks both fragments to
 * refresh.
 */
package cn.fenritor.android.hotel.activity;

import android.content.Intent;
import android.widget.ImageView;

import cn.fenritor.android.cache.hotelcache.HotelCache;
import cn.fenritor.android.commonly.activity.BaseActivity;
import cn.fenritor.android.commonly.utils.PraseUtils;
import cn.fenritor.android.commonly.utils.SetViewUtils;
import cn.fenritor.android.commonly.utils.VeDate;
import cn.fenritor.android.hotel.entity.BaseDataFacilitie;
import cn.fenritor.android.hotel.entity.b2gentity.Hotel;
import cn.fenritor.android.hotel.fragment.HotelRoomListDataFragment;
import cn.fenritor.android.hotel.fragment.HotelRoomListHotelInofFragment;
import cn.fenritor.android.hotel.logic.HotelRoomListLogic;
import cn.fenritor.android.hotel.request.HotelInfoRequest;
import cn.fenritor.android.hotel.request.RoomListRequest;
import cn.fenritor.android.hotel.response.HotelInfoResponse;
import cn.fenritor.android.index.VeApplication;
import cn.fenritor.android.libary.calender.DayData;
import cn.fenritor.android.libary.customview.dialog.ProgressDialog;
import cn.fenritor.android.libary.customview.topview.TopView;
import cn.fenritor.android.libary.httputils.RequestForJson;
import cn.fenritor.vip.ui.shdm.R;

import java.util.ArrayList;

import org.apache.commons.lang.StringUtils;
import org.xutils.ex.HttpException;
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
		// infoFragment is assigned before this request starts, so the success callback can reach
		// it.
		refreshService(hotel.getJdid(), cache.getCacheSearch().isinternationa());
	}

	/** 酒店详情的设施交给酒店信息栏 */
	private void refreshService(String jdid, boolean international) {
		HotelInfoRequest infoRequest = new HotelInfoRequest();
		infoRequest.setJdid(jdid);
		// gngj is "0" for international searches and "1" for domestic ones.
		infoRequest.setGngj(international ? "0" : "1");
		new ProgressDialog(this, false).startNetWork(new RequestForJson(VeApplication.getAppTravelType()).getHotelInfo(infoRequest.toXML()),
				new ProgressDialog.HpptRequestCallBackImpl() {
					@Override
					public String onSuccess(String result) {
						HotelInfoResponse response = PraseUtils.parseJson(result, HotelInfoResponse.class);
						// Only a successful response with a non-blank xxss updates the facilities.
						// Each comma-separated name becomes one facility, so "a,b" gives two.
						if (response != null && response.isSuccess() && StringUtils.isNotBlank(response.getXxss())) {
							ArrayList<BaseDataFacilitie> hfls = new ArrayList<BaseDataFacilitie>();
							for (String name : response.getXxss().split(",")) {
								BaseDataFacilitie facilitie = new BaseDataFacilitie();
								facilitie.setSsjc(name);
								hfls.add(facilitie);
							}
							infoFragment.refreshService(hfls);
						}
						return null;
					}

					@Override
					public void onFailure(HttpException error, String msg, ProgressDialog dialog) {
					}
				});
	}

	/** 首次查询的缓存键：酒店与日期 */
	public String getFirstSearchKey() {
		// The parts are joined without separators, and the result goes to the data fragment when
		// the dates change.
		return request.getJdid() + request.getRzrq() + request.getLdrq();
	}

	/** 显示广告图 */
	public void refreshAdv(ArrayList<String> urls) {
		SetViewUtils.setVisible(adv, true);
		// Binds only the first address, so urls must not be empty.
		x.image().bind(adv, urls.get(0));
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 100 carries CHOOSE_DATES, and any count other than exactly two dates is
		// ignored.
		if (100 == requestCode && data != null) {
			ArrayList<DayData> days = (ArrayList<DayData>) data.getSerializableExtra("CHOOSE_DATES");
			if (days != null && days.size() == 2) {
				// The second date is check-out and is stored first. The first date, check-in, then
				// goes to HotelRoomListLogic.formatRequestDay together with the request.
				request.setLdrq(VeDate.dateToStr(days.get(1).getDate()));
				HotelRoomListLogic.formatRequestDay(request, VeDate.dateToStr(days.get(0).getDate()));
				infoFragment.refreshDate();
				// The key is read from the request after the dates are set, so it reflects the new
				// dates.
				dataFragment.refreshData(request, getFirstSearchKey(), "", false);
			}
		}
	}
}
