/*
 * Runs the international hotel list screen. A header holding the check-in and check-out dates and
 * a search box is built from the shared HotelCache singleton, and bindFragment places a filter
 * fragment and a data fragment. Each user action writes to HotelCache: picking a keyword, a POI or
 * typed text, clearing the box, choosing dates or applying filters. The action then, except for
 * dates, rebuilds the list request through HotelSearchLogic and calls refreshView(false, 0) so the
 * data fragment reloads from the start. Public methods let other classes update the hotel count,
 * the filter badges and the tool bar. The map button passes at most 50 loaded hotels, and
 * onDestroy clears the typed search key from the cache.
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
import cn.fenritor.android.hotel.fragment.HotelInternationalListDataFragment;
import cn.fenritor.android.hotel.fragment.HotelInternationalListFilterFragment;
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

@ContentView(R.layout.hotel_internation_list_layout)
public class HotelInternationalListActivity extends BaseActivity {
	
	@ViewInject(R.id.hotel_list_hint)
	private TextView hotel_list_hint;
	@ViewInject(R.id.hotel_list_topview)
	private TopView topview;
	@ViewInject(R.id.hotel_list_top_filter_layout)
	LinearLayout top_filter_layout;//顶部过滤布局
	@ViewInject(R.id.hotel_list_tool_layout)
	private LinearLayout tool_layout;	//工具栏布局
	
	@ViewInject(R.id.hotel_list_data_layout)
	public LinearLayout list_data_layout;//数据
	
	/**
	 * Both fragments are created in bindFragment; refreshView, jumpToMap and refreshScreenFlag
	 * dereference them, so they must not run before initWidget.
	 */
	private HotelInternationalListFilterFragment toolFragment;
	private HotelInternationalListDataFragment hotelListFragent;
	
	private TextView layout_rzrq;
	private TextView layout_ldrq;
	private TextView searchedit;
	private ImageView deletebutton;
	/**
	 * Request codes passed to startActivityForResult and matched in onActivityResult to tell the
	 * returning screens apart.
	 */
	public final int JUMP_IN_DATE = 300;
	public final int JUMP_MAP = 100;
	public final int JUMP_SCREEN = 200;
	public final int JUMP_TO_KEYWORD = 400;

	@Override
	public void initWidget() {
		top_filter_layout.setVisibility(View.GONE);
		initTopView();
		// The MODEL extra, default 0, is forwarded unchanged to the data fragment as its MODEL
		// argument.
		int model = getIntent().getIntExtra("MODEL", 0);
		// The cache search type is reset to 0 before the fragments are bound.
		HotelCache.getInstance().setHotelSearchType(0);
		bindFragment(model);
	}
	
	
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Replacing the stored intent makes later getIntent calls see this new one rather than the
		// launch intent.
		setIntent(intent);  
		if(intent != null){
			KeyWord keyWord = (KeyWord) intent.getSerializableExtra("KeyWord");
			if(keyWord != null){
				SetViewUtils.setView(searchedit, keyWord.getShowValue());
				// A keyword replaces any POI and typed text; after that the request is rebuilt and
				// the list reloads from its first position (start 0, not appended).
				HotelCache.getInstance().getCacheSearch().setPoi(null);
				HotelCache.getInstance().getCacheSearch().setSearchKey(null);
				refershContent();
				// Keyword-driven changes rebuild the request with code 1, while filter changes use
				// formatScreenRequest with code 2.
				HotelSearchLogic.fromatHotelListSearchRequest(1, HotelCache.getInstance());
				refreshView(false, 0);
			}
		}
	}
	
	//头布局
	private void initTopView() {
		// Inflated without a parent and attached to the TopView title area further down.
		final View topviewlayout = LayoutInflater.from(this).inflate(R.layout.hotelsearchtopview_layout, null);
		layout_rzrq = topviewlayout.findViewById(R.id.hotelsearchtopview_layout_rzrq);
		layout_ldrq = topviewlayout.findViewById(R.id.hotelsearchtopview_layout_ldrq);
		searchedit = topviewlayout.findViewById(R.id.hotelsearchtopview_layout_searchedit);
		deletebutton = topviewlayout.findViewById(R.id.hotelsearchtopview_layout_deletebutton);
		SetViewUtils.setView(layout_rzrq,VeDate.getFormatDatemonthandday("MM-dd", HotelCache.getInstance().getCheckInDay()));
		SetViewUtils.setView(layout_ldrq,VeDate.getFormatDatemonthandday("MM-dd", HotelCache.getInstance().getCheckOutDay()));
		HotelPoi poi = HotelCache.getInstance().getCacheSearch().getPoi();
		KeyWord dis = HotelCache.getInstance().getCacheSearch().getDis();
		String key = HotelCache.getInstance().getCacheSearch().getSearchKey();
		// Only one criterion is shown, in the order POI, then keyword, then typed key; if a POI
		// and a key are both cached, the POI name wins.
		if(poi != null){
			SetViewUtils.setView(searchedit, poi.getPnm());
		}else if(dis != null){
			SetViewUtils.setView(searchedit, dis.getShowValue());
		}else if(key != null){
			SetViewUtils.setView(searchedit, key);
		}
		// Delete-button visibility follows the text just written, so it is hidden when no
		// criterion was cached.
		refershContent();
		searchedit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(HotelInternationalListActivity.this, HotelKeyWordActivity.class);
				Bundle bundle = new Bundle();
				bundle.putSerializable("jumpClass", HotelInternationalListActivity.class);
				intent.putExtras(bundle);
				// The chosen POI, keyword or typed text comes back through the JUMP_TO_KEYWORD
				// branch of onActivityResult.
				startActivityForResult(intent, JUMP_TO_KEYWORD);
			}
		});
		deletebutton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Clearing wipes the box text and all three cached criteria, then rebuilds the
				// request and reloads from position 0.
				SetViewUtils.setView(searchedit, "");
				HotelCache.getInstance().getCacheSearch().setPoi(null);
				HotelCache.getInstance().getCacheSearch().setSearchKey(null);
				HotelCache.getInstance().getCacheSearch().setDis(null);
				refershContent();
				HotelSearchLogic.fromatHotelListSearchRequest(1, HotelCache.getInstance());
				refreshView(false, 0);
			}
		});
		LinearLayout rzldlineral = topviewlayout.findViewById(R.id.hotelsearchtopview_layout_rzldlineral);
		rzldlineral.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				//选择入住日期退房日期
				Intent intent = new Intent(HotelInternationalListActivity.this, CalendarActivity.class);
				// The current check-in and check-out are preselected as two Calendar entries under
				// DATES.
				ArrayList<Calendar> selected = new ArrayList<Calendar>();
				Calendar calendar = Calendar.getInstance();
				HotelCache cache = HotelCache.getInstance();
				calendar.setTime(VeDate.strToDate(cache.getCheckInDay()));
				selected.add(calendar);
				Calendar calendar2 = Calendar.getInstance();
				calendar2.setTime(VeDate.strToDate(cache.getCheckOutDay()));
				selected.add(calendar2);
				Bundle bundel = new Bundle();
				bundel.putSerializable("DATES", selected);
				bundel.putInt("MODEL", 6);
				bundel.putString("TITEL_VALUE", "请选择入住日期");
				TravelXckzInfo xckzInfo = CacheB2GData.getKzxcInfo();
				if(xckzInfo != null){
					// A booking window applies only when kzrq is set and both bounds are
					// non-blank. The minimum is then today when cel is negative, otherwise the
					// window start, and the window end becomes maxDate.
					if(xckzInfo.isKzrq() && StringUtils.isNotBlank(xckzInfo.getRqs()) && StringUtils.isNotBlank(xckzInfo.getRqz())){
						int cel = Integer.parseInt(VeDate.getTwoDay(xckzInfo.getRqs(), VeDate.getStringDateShort()));
						String minDate;
						if(cel < 0){
							minDate = VeDate.getStringDateShort();
						}else{
							minDate = xckzInfo.getRqs();
						}
						// In the morning the minimum is moved back one day through getNextDay with
						// "-1", so the previous day becomes selectable.
						if(HotelLogic.isMorning()) {
							minDate = VeDate.getNextDay(minDate,"-1");
						}
						bundel.putBoolean("IS_CON_END", true);
						bundel.putString("minDate", minDate);
						bundel.putString("maxDate", xckzInfo.getRqz());
					}
				}else{
					if(HotelLogic.isMorning()) {
						bundel.putString("minDate", VeDate.getNextDay(VeDate.getStringDateShort(),"-1"));
					}
				}
				intent.putExtras(bundel);
				startActivityForResult(intent, JUMP_IN_DATE);
			}
		});
		
		topview.addTitleView(topviewlayout);
		topview.setRighttext("地图");
		topview.setDobutton(new TopView.Dobutton() {
			@Override
			public void execute() {
				jumpToMap();
			}
		});
	}
	/**
	 * 刷新删除按钮显示
	 */
	private void refershContent(){
		//刷新删除按钮
		if(StringUtils.isNotBlank(searchedit.getText().toString())){
			SetViewUtils.setVisible(deletebutton, true);
		}else{
			SetViewUtils.setVisible(deletebutton, false);
		}
	}
	
	//加载fragment
	private void bindFragment(int model) {
		hotelListFragent = new HotelInternationalListDataFragment();
		Bundle listBundle = new Bundle();
		listBundle.putInt("MODEL", model);
		hotelListFragent.setArguments(listBundle);
		toolFragment = new HotelInternationalListFilterFragment();
		getSupportFragmentManager().beginTransaction()
			.replace(R.id.hotel_list_tool_layout, toolFragment)
			.replace(R.id.hotel_list_data_layout, hotelListFragent)
			.commit();
	}
	/**
	 * 刷新顶部显示
	 */
	public void refreshTopView(int count){
		// The count appears below the title, e.g. 12 shows as "共12家".
		topview.setTitleBelowText("共" + count+"家");
	}
	
	/**
	 * 
	 * 刷新view
	 */
	public void refreshView(boolean isAdd,int start){
		// isAdd false with start 0 is the full-reload call every search change uses.
		hotelListFragent.refreshHotelData(isAdd, start);
	}
	
	/**
	 * 跳转地图页面（最多带50家酒店）
	 */
	public void jumpToMap(){
		Intent intent = new Intent(this, HotelMapActivity.class);
		Bundle bundle = new Bundle();
		// The loaded hotels are copied and only the first 50 are sent: 73 loaded sends 50, 20
		// loaded sends all 20. With none loaded, the bundle carries neither TYPE nor Hts.
		ArrayList<Hotel> hts = new ArrayList<Hotel>(hotelListFragent.getData());
		if(!hts.isEmpty()) {
			int len;
			if(hts.size() > 50) {
				len = 50;
			}else {
				len = hts.size();
			}
			ArrayList<Hotel> mapHotels = new ArrayList<Hotel>();
			for(int i = 0; i < len; i++) {
				mapHotels.add(hts.get(i));
			}
			bundle.putInt("TYPE", 1);
			bundle.putSerializable("Hts", mapHotels);
		}
		intent.putExtras(bundle);
		// onActivityResult has no JUMP_MAP branch, so anything the map returns is ignored.
		startActivityForResult(intent, JUMP_MAP);
	}
	

	@SuppressWarnings("unchecked")
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A result without an Intent is ignored for every request code.
		if(data != null){
			if (JUMP_SCREEN == requestCode) {//设置酒店过滤显示设置筛选号 并请求接口
				// Rebuilds the request with the filter code, reloads from the start and refreshes
				// the filter badges, the same three steps as doHotelrefreshScreen.
				HotelSearchLogic.formatScreenRequest(2, HotelCache.getInstance());
				refreshView(false,0);
				refreshScreenFlag();
			}else if(JUMP_IN_DATE == requestCode) {
				ArrayList<DayData> chooseData = (ArrayList<DayData>) data.getSerializableExtra("CHOOSE_DATES");
				// Only a complete pick of exactly two days (check-in, check-out) is applied. The
				// list reloads before the header, and the header reads the dates back through the
				// cache getters, so the cache gets them too.
				if(chooseData != null && chooseData.size() == 2) {
					String rzrq = VeDate.dateToStr(chooseData.get(0).getDate());
					String ldrq = VeDate.dateToStr(chooseData.get(1).getDate());
					HotelCache.getInstance().setCheckInDay(rzrq);
					// The night count is getTwoDay(ldrq, rzrq) parsed as an int. The dates are
					// also written straight into the list request, so this branch reloads without
					// rebuilding the request through HotelSearchLogic.
					HotelCache.getInstance().setNightCount(Integer.parseInt(VeDate.getTwoDay(ldrq, rzrq)));
					HotelCache.getInstance().getHotelListRequest().setRzrq(rzrq);
					HotelCache.getInstance().getHotelListRequest().setLdrq(ldrq);
					hotelListFragent.refreshHotelData(false, 0);
					refreshDateShow();
				}
			}else if(JUMP_TO_KEYWORD == requestCode){
				HotelPoi poi = (HotelPoi) data.getSerializableExtra("POI");
				KeyWord dis = (KeyWord) data.getSerializableExtra("KeyWord");
				// Precedence is POI, then keyword, then the SEARCH_KEY text. A blank SEARCH_KEY
				// leaves the box and cache unchanged, yet the request is still rebuilt and
				// reloaded below.
				if(poi != null) {
					SetViewUtils.setView(searchedit, poi.getPnm());
					HotelCache.getInstance().getCacheSearch().setPoi(poi);
					HotelCache.getInstance().getCacheSearch().setDis(null);
					HotelCache.getInstance().getCacheSearch().setSearchKey(null);
				} else if (dis != null) {
					SetViewUtils.setView(searchedit, dis.getShowValue());
					HotelCache.getInstance().getCacheSearch().setPoi(null);
					HotelCache.getInstance().getCacheSearch().setSearchKey(null);
				} else {
                    String searchKey = data.getStringExtra("SEARCH_KEY");
                    if(StringUtils.isNotBlank(searchKey)) {
                        SetViewUtils.setView(searchedit, searchKey);
                        HotelCache.getInstance().getCacheSearch().setSearchKey(searchKey);
                        HotelCache.getInstance().getCacheSearch().setPoi(null);
                        HotelCache.getInstance().getCacheSearch().setDis(null);
                    }
				}
				refershContent();
				HotelSearchLogic.fromatHotelListSearchRequest(1, HotelCache.getInstance());
				refreshView(false,0);
			}
		}
	}
	/**
	 * 刷新入住日期
	 */
	private void refreshDateShow(){
		// Check-out is read back from the cache getter rather than from the picked dates.
		SetViewUtils.setView(layout_rzrq,
				VeDate.getFormatDatemonthandday("MM-dd", HotelCache.getInstance().getCheckInDay()));
		SetViewUtils.setView(layout_ldrq,
				VeDate.getFormatDatemonthandday("MM-dd", HotelCache.getInstance().getCheckOutDay()));
	}
	
	/**
	 * 刷新筛选角标
	 */
	public void refreshScreenFlag(){
		// Refreshes both badge groups on the filter fragment.
		toolFragment.refreshScreen();
		toolFragment.refreshxjScreen();
	}
	
	/**
	 * 滑动时刷新工具栏
	 * @param isShow
	 */
	public void scrollRefreshTool(boolean isShow){
		// Shows or hides the tool bar with an animation, depending on isShow.
		SetViewUtils.setVisibleAnimal(tool_layout,isShow);
	}
	

	@Override
	protected void onDestroy() {
		// Only the typed key is cleared; a cached POI or keyword survives and is shown again the
		// next time the header is built.
		HotelCache.getInstance().getCacheSearch().setSearchKey(null);
		super.onDestroy();
	}
	
	/**
	 * Runs the same filter rebuild and reload as the JUMP_SCREEN result, for callers that do not
	 * go through onActivityResult.
	 */
	public void doHotelrefreshScreen() {
		HotelSearchLogic.formatScreenRequest(2, HotelCache.getInstance());
		refreshView(false, 0);
		refreshScreenFlag();
	}

}
