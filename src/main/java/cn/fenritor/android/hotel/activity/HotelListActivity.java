/*
 * Hosts the hotel search results: a header with check-in and check-out dates and a search field, a
 * filter bar, a bar of chosen filters and the hotel list fragment. All criteria live in the shared
 * HotelCache. Every change (a keyword screen result, a new district intent, the delete button, a
 * date pick, a removed filter) writes into that cache, rebuilds the request through
 * HotelSearchLogic and then calls refreshView. refreshView reloads the list fragment and the
 * chosen-filter bar. refreshView needs bindFragment to have run, because it uses the fragments
 * created there.
 */
package cn.fenritor.android.hotel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.fenritor.android.cache.commoncache.CacheB2GData;
import cn.fenritor.android.cache.hotelcache.HotelCache;
import cn.fenritor.android.commonly.activity.BaseActivity;
import cn.fenritor.android.commonly.entity.b2gentity.TravelXckzInfo;
import cn.fenritor.android.commonly.utils.CalendarActivity;
import cn.fenritor.android.commonly.utils.SetViewUtils;
import cn.fenritor.android.commonly.utils.VeDate;
import cn.fenritor.android.hotel.entity.HotelPoi;
import cn.fenritor.android.hotel.entity.KeyWord;
import cn.fenritor.android.hotel.entity.b2gentity.Hotel;
import cn.fenritor.android.hotel.fragment.HotelListDataFragment;
import cn.fenritor.android.hotel.fragment.HotelListScreenFragment;
import cn.fenritor.android.hotel.fragment.HotelListTopFilterFragment;
import cn.fenritor.android.hotel.inter.HotelInter;
import cn.fenritor.android.hotel.inter.HotelListTopFilterCallBack;
import cn.fenritor.android.hotel.logic.HotelLogic;
import cn.fenritor.android.hotel.logic.HotelSearchLogic;
import cn.fenritor.android.libary.calender.DayData;
import cn.fenritor.android.libary.customview.topview.TopView;
import cn.fenritor.vip.ui.shdm.R;

import java.util.ArrayList;
import java.util.Calendar;

import org.apache.commons.lang.StringUtils;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.hotel_list_layout)
public class HotelListActivity extends BaseActivity {
	@ViewInject(R.id.hotel_list_topview)
	private TopView topview;
	@ViewInject(R.id.hotel_list_tool_layout)
	private LinearLayout tool_layout;
	/**
	 * Request codes for the screens started from here; onActivityResult branches on them.
	 */
	public final int JUMP_MAP = 100;
	public final int JUMP_SCREEN = 200;
	public final int JUMP_IN_DATE = 300;
	public final int JUMP_TO_KEYWORD = 400;
	private HotelListDataFragment hotelListFragent;
	private HotelListScreenFragment filterFragment;
	private HotelListTopFilterFragment topFilterFragment;
	/**
	 * Shared singleton holding the dates, the search target and the list request; this activity
	 * writes changes here before rebuilding the request.
	 */
	private HotelCache dataCatch = HotelCache.getInstance();
	private TextView layout_rzrq;
	private TextView layout_ldrq;
	private TextView searchedit;
	private ImageView deletebutton;

	@ViewInject(R.id.hotel_list_hint)
	private TextView hotel_list_hint;

	@Override
	public void initWidget() {
		initTopView();
		// MODEL defaults to 0 and goes unchanged into the list fragment's arguments.
		int model = getIntent().getIntExtra("MODEL", 0);
		// The search type is reset to 0 each time the screen is built.
		dataCatch.setHotelSearchType(0);
		bindFragment(model);
	}
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		setIntent(intent);
		if (intent!=null) {
			// Only an intent that carries a KeyWord changes anything; any other intent just
			// replaces the stored one.
			KeyWord keyWord =(KeyWord) intent.getSerializableExtra("KeyWord");
			if (keyWord!=null) {
				SetViewUtils.setView(searchedit, keyWord.getShowValue());
				// Choosing a district clears any cached place and typed keyword so the list
				// request is built from the district.
				dataCatch.getCacheSearch().setPoi(null);
				dataCatch.getCacheSearch().setSearchKey(null);
				refershContent();
				HotelSearchLogic.fromatHotelListSearchRequest(1, dataCatch);
				refreshView(false,0);
			}
		}
	}
	/**
	 * Called when a chosen filter is removed from the bar. modleIndex is ignored: the whole filter
	 * request is rebuilt from the cache, then the list and the filter bar's marks are refreshed.
	 */
	private HotelListTopFilterCallBack topFilterCallBack = new HotelListTopFilterCallBack() {

		@Override
		public void refreshHotelListView(int modleIndex) {
			HotelSearchLogic.formatScreenRequest(2, dataCatch);
			refreshView(false,0);
			refreshScreenFlag();
		}
	};
	/**
	 * Given to the list fragment; its hide method does nothing, so the header stays as it is.
	 */
	private HotelInter.HotelListAllCallBack listAllCallBack = new HotelInter.HotelListAllCallBack() {

		@Override
		public void HideHotelListTopView() {
		}
	};

	private void initTopView() {
		View topviewlayout = LayoutInflater.from(this).inflate(R.layout.hotelsearchtopview_layout, null);
		layout_rzrq = topviewlayout.findViewById(R.id.hotelsearchtopview_layout_rzrq);
		layout_ldrq = topviewlayout.findViewById(R.id.hotelsearchtopview_layout_ldrq);
		searchedit = topviewlayout.findViewById(R.id.hotelsearchtopview_layout_searchedit);
		deletebutton = topviewlayout.findViewById(R.id.hotelsearchtopview_layout_deletebutton);
		SetViewUtils.setView(layout_rzrq, VeDate.getFormatDatemonthandday("MM-dd", dataCatch.getCheckInDay()));
		SetViewUtils.setView(layout_ldrq, VeDate.getFormatDatemonthandday("MM-dd", dataCatch.getCheckOutDay()));
		// The field shows the place name first, then the district, then the typed keyword; when
		// there is none it is left unset.
		HotelPoi poi=dataCatch.getCacheSearch().getPoi();
		KeyWord dis=dataCatch.getCacheSearch().getDis();
		String key=dataCatch.getCacheSearch().getSearchKey();
		if (poi!=null) {
			SetViewUtils.setView(searchedit, poi.getPnm());
		} else if (dis!=null) {
			SetViewUtils.setView(searchedit, dis.getShowValue());
		}else if (key!=null){
			SetViewUtils.setView(searchedit, key);
		}
		refershContent();
		searchedit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				//跳转到关键字搜索界面，带参数 HotelListActivity
				Intent intent = new Intent();
			    intent.setClass(HotelListActivity.this, HotelKeyWordActivity.class);
			    Bundle bundle = new Bundle();
				bundle.putSerializable("jumpClass", HotelListActivity.class);
			    intent.putExtras(bundle);
			    startActivityForResult(intent, JUMP_TO_KEYWORD);
			}
		});
		// Unlike a district choice, delete clears all three targets, so the rebuilt request has no
		// place, district or keyword.
		deletebutton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				SetViewUtils.setView(searchedit, "");
				dataCatch.getCacheSearch().setPoi(null);
				dataCatch.getCacheSearch().setSearchKey(null);
				dataCatch.getCacheSearch().setDis(null);
				refershContent();
				HotelSearchLogic.fromatHotelListSearchRequest(1, dataCatch);
				refreshView(false,0);
			}
		});
		LinearLayout rzldlineral = topviewlayout.findViewById(R.id.hotelsearchtopview_layout_rzldlineral);
		rzldlineral.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(HotelListActivity.this, CalendarActivity.class);
				ArrayList<Calendar> selected = new ArrayList<>();
				// The current stay is passed as two Calendars, check-in first, so the calendar
				// opens with it already selected.
				Calendar startCalendar = Calendar.getInstance();
				startCalendar.setTime(VeDate.strToDate(dataCatch.getCheckInDay()));
				selected.add(startCalendar);
				Calendar endCalendar = Calendar.getInstance();
				endCalendar.setTime(VeDate.strToDate(dataCatch.getCheckOutDay()));
				selected.add(endCalendar);
				Bundle bundel = new Bundle();
				bundel.putSerializable("DATES", selected);
				bundel.putInt("MODEL", 6);
				bundel.putString("TITEL_VALUE", "请选择入住日期");
				TravelXckzInfo zxckz = CacheB2GData.getKzxcInfo();
				//有行程管控信息时，按管控日期限制可选日期范围
				if (zxckz!=null) {
					// Limits apply only when date control is on and both the start and end dates
					// are set. If control info exists but these do not hold, no minDate or maxDate
					// is sent at all, not even the morning one.
					if (zxckz.isKzrq()&&StringUtils.isNotBlank(zxckz.getRqs())&&StringUtils.isNotBlank(zxckz.getRqz())) {
						int rzrqForToady=Integer.parseInt(VeDate.getTwoDay(zxckz.getRqs(), VeDate.getStringDateShort()));
						String minDate;
						// A negative getTwoDay value for the control start date against today
						// makes today the earliest date; otherwise the control start date is.
						if (rzrqForToady<0) {
							minDate=VeDate.getStringDateShort();
						}else{
							minDate=zxckz.getRqs();
						}
						if (HotelLogic.isMorning()) {
							minDate=VeDate.getNextDay(minDate, "-1");//日历可选最早日期往前一天
						}
						// IS_CON_END is sent only together with these limits, and maxDate is the
						// control end date.
						bundel.putBoolean("IS_CON_END", true);
						bundel.putString("minDate", minDate);
						bundel.putString("maxDate", zxckz.getRqz());
					}
				}else{
					// Without control info the only limit is the morning one; later in the day no
					// minDate is sent.
					if (HotelLogic.isMorning()) {
						bundel.putString("minDate", VeDate.getNextDay(VeDate.getStringDateShort(), "-1"));
					}
				}
				intent.putExtras(bundel);
				startActivityForResult(intent, JUMP_IN_DATE);
			}
		});
		topview.addTitleView(topviewlayout);
		topview.setRightButton(R.mipmap.icon_hotel_map);
		topview.setDobutton(new TopView.Dobutton() {

			@Override
			public void execute() {
				//跳转到地图
				jumpToMap();
			}
		});
	}
	private void bindFragment(int model) {
		// The list fragment gets the MODEL value through its arguments.
		hotelListFragent = new HotelListDataFragment();
		hotelListFragent.setHotelListTopViewHide(listAllCallBack);
		Bundle listBundle = new Bundle();
		listBundle.putInt("MODEL", model);
		hotelListFragent.setArguments(listBundle);
		// 筛选数据设置
		filterFragment = new HotelListScreenFragment();
		// Prepares the filter display values from the base data before the filter fragment shows
		// them.
		HotelSearchLogic.formatScreenChooseShowValue(dataCatch.getBaseData(false));
		// 已选筛选条件条，点击取消一项后经 topFilterCallBack 刷新列表
		topFilterFragment = new HotelListTopFilterFragment();
		topFilterFragment.setHotelListTopFilterInterface(topFilterCallBack);
		// The fragments are replaced in one transaction, so the filter bar, the chosen filters
		// and the list appear together.
		getSupportFragmentManager().beginTransaction().replace(R.id.hotel_list_tool_layout, filterFragment).replace(R.id.hotel_list_top_filter_layout, topFilterFragment).replace(R.id.hotel_list_data_layout, hotelListFragent).commit();
	}
	/**
	 * 刷新顶部总共酒店数
	 * @param count 个数
	 */
	public void refreshTopView(int count) {
		// Example: a count of 35 shows 共35家.
		topview.setTitleBelowText("共" + count + "家");
	}

	/**
	 * 刷新数据方法
	 * 
	 * @param isAdd 是否追加数据
	 * @param pageIndex 起始位置
	 */
	public void refreshView(boolean isAdd,int pageIndex) {
		// Each reload refreshes both the list and the chosen-filter bar; it needs the fragments
		// from bindFragment.
		hotelListFragent.refreshHotelData(isAdd,pageIndex);
		refreshTopFilterView();
	}

	/**
	 * 跳转到地图
	 */
	public void jumpToMap() {
		Intent intent = new Intent(HotelListActivity.this, HotelMapActivity.class);
		Bundle mapBundle = new Bundle();
		// 查出当前搜索条件下的集合
		ArrayList<Hotel> hts = new ArrayList<Hotel>(hotelListFragent.getData());
		// With no hotels, TYPE and Hts are left out and the map opens with an empty bundle.
		if (!hts.isEmpty()) {
			
			int len = hts.size() <= 50 ? hts.size() : 50;
			ArrayList<Hotel> mapHotels = new ArrayList<Hotel>();
			for (int i = 0; i < len; i++) {
				mapHotels.add(hts.get(i));
			}
			mapBundle.putInt("TYPE", 1);
			mapBundle.putSerializable("Hts", mapHotels);
		}
		
		intent.putExtras(mapBundle);
		startActivityForResult(intent, JUMP_MAP);

	}

	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Results without data are ignored. The result code itself is never checked, so the
		// keyword screen's code 100 is accepted like any other.
		if (data != null) {
			if (JUMP_SCREEN == requestCode) {
				// 刷新数据
				HotelSearchLogic.formatScreenRequest(2, dataCatch);
				refreshView(false,0);
				refreshScreenFlag();
				//刷新平铺的三个筛选的展示信息
				HotelSearchLogic.formatScreenChooseShowValue(dataCatch.getBaseData(false));
				refreshTopFilterView();
			} else if (JUMP_IN_DATE == requestCode) {
				ArrayList<DayData> datas = (ArrayList<DayData>) data.getSerializableExtra("CHOOSE_DATES");
				// Dates are applied only when exactly two are returned: index 0 is check-in, index
				// 1 is check-out. They go into the cache too, which the header, the calendar and
				// every later request rebuild read.
				if(datas!=null&&datas.size()==2) {
					String rzrq = VeDate.dateToStr(datas.get(0).getDate());
					String ldrq = VeDate.dateToStr(datas.get(1).getDate());
					dataCatch.setCheckInDay(rzrq);
					// The night count is the getTwoDay value of check-out against check-in, parsed
					// as an int. The list request gets both dates directly.
					dataCatch.setNightCount(Integer.parseInt(VeDate.getTwoDay(ldrq, rzrq)));
					dataCatch.getHotelListRequest().setRzrq(rzrq);
					dataCatch.getHotelListRequest().setLdrq(ldrq);
					refreshView(false,0);
					// Runs after the cache update so the header reads the new dates.
					refreshDateShow();
				}
			} else if (JUMP_TO_KEYWORD == requestCode) {
				//POI选择
				HotelPoi poi = (HotelPoi) data.getSerializableExtra("POI");
				//搜索区县
				KeyWord district = (KeyWord) data.getSerializableExtra("KeyWord");
				// The returned place wins over the district; the keyword is used only when neither
				// is returned, and blank text changes nothing. The chosen one clears the other
				// two, so a stale one does not take over the request.
				if (poi != null) {
					SetViewUtils.setView(searchedit, poi.getPnm());
					dataCatch.getCacheSearch().setPoi(poi);
					dataCatch.getCacheSearch().setDis(null);
					dataCatch.getCacheSearch().setSearchKey(null);
				} else if (district!=null){
					SetViewUtils.setView(searchedit, district.getShowValue());
					dataCatch.getCacheSearch().setPoi(null);
					dataCatch.getCacheSearch().setSearchKey(null);
				}else{
					//搜索关键字
					String hotelName=data.getStringExtra("SEARCH_KEY");
					if (StringUtils.isNotBlank(hotelName)) {
						SetViewUtils.setView(searchedit, hotelName);
						dataCatch.getCacheSearch().setSearchKey(hotelName);
						dataCatch.getCacheSearch().setPoi(null);
						dataCatch.getCacheSearch().setDis(null);
					}
				}
				// These three steps run for every keyword result, even blank text that left the
				// cache unchanged, so the list reloads anyway.
				refershContent();
				HotelSearchLogic.fromatHotelListSearchRequest(1, dataCatch);
				refreshView(false,0);
			}
		}
	}
	/**
	 * 刷新搜索关键字信息
	 */
	private void refershContent() {
		// The delete button is shown only while the field holds non-blank text.
		if (StringUtils.isNotBlank(searchedit.getText().toString())) {
			SetViewUtils.setVisible(deletebutton, true);
		} else {
			SetViewUtils.setVisible(deletebutton, false);
		}
	}

	/**
	 * 刷新入离日期
	 */
	private void refreshDateShow() {
		SetViewUtils.setView(layout_rzrq, VeDate.getFormatDatemonthandday("MM-dd", dataCatch.getCheckInDay()));
		SetViewUtils.setView(layout_ldrq, VeDate.getFormatDatemonthandday("MM-dd", dataCatch.getCheckOutDay()));
	}

	private void refreshTopFilterView() {
		topFilterFragment.refreshRecycleViewData();
	}

	public void refreshScreenFlag() {
		filterFragment.refreshScreen();
	}

	/**
	 * Shows or hides the filter bar with an animation: true shows it, false hides it.
	 */
	public void scrollRefreshTool(boolean isShown) {
		if (!isShown) {
			SetViewUtils.setVisibleAnimal(tool_layout, false);
		} else {
			SetViewUtils.setVisibleAnimal(tool_layout, true);
		}
	}
}
