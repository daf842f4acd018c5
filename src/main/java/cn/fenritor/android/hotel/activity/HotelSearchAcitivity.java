/*
 * Collects a hotel search's destination city, stay dates and keyword into the shared HotelCache
 * search, then opens a hotel list screen. initWidget picks the city passed in the intent, or the
 * current city, and wires the clickable areas. The city, calendar and keyword screens report back
 * through onActivityResult, which writes each choice into the cache and redraws the matching view.
 * onResume redraws dates and keyword from the cache, since list screens may change them. search
 * saves the city to shared preferences, builds the list request from the cache and opens the
 * international, agreement or ordinary list.
 */
package cn.fenritor.android.hotel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import cn.fenritor.android.cache.dbcache.CacheHotelCityCompose;
import cn.fenritor.android.cache.hotelcache.HotelCache;
import cn.fenritor.android.commonly.activity.BaseActivity;
import cn.fenritor.android.commonly.activity.CityListActivity;
import cn.fenritor.android.commonly.entity.commonentity.CityContent;
import cn.fenritor.android.commonly.entity.commonentity.HotelCity;
import cn.fenritor.android.commonly.utils.CalendarActivity;
import cn.fenritor.android.commonly.utils.SetViewUtils;
import cn.fenritor.android.commonly.utils.SharedPreferencesUtils;
import cn.fenritor.android.commonly.utils.VeDate;
import cn.fenritor.android.hotel.entity.HotelCacheSearch;
import cn.fenritor.android.hotel.entity.HotelPoi;
import cn.fenritor.android.hotel.entity.KeyWord;
import cn.fenritor.android.hotel.logic.HotelSearchLogic;
import cn.fenritor.android.index.VeApplication;
import cn.fenritor.android.libary.calender.DayData;
import cn.fenritor.android.libary.customview.topview.TopView;
import cn.fenritor.vip.ui.shdm.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;

import org.apache.commons.lang.StringUtils;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * 酒店搜索：城市、入离日期、关键字，B2G 可选协议酒店。搜索条件存入 HotelCache 后打开列表
 */
@ContentView(R.layout.hotel_search_layout)
public class HotelSearchAcitivity extends BaseActivity implements View.OnClickListener {
	/**
	 * Request codes that onActivityResult matches to tell which picker returned; the three values
	 * only need to differ.
	 */
	private static final int JUMP_CITY = 100;
	private static final int JUMP_DATE = 200;
	private static final int JUMP_KEYWORD = 300;
	@ViewInject(R.id.hotel_search_topview)
	private TopView topview;
	@ViewInject(R.id.hotel_search_city)
	private TextView city_tv;
	@ViewInject(R.id.hotel_search_rzrq)
	private TextView rzrq_tv;
	@ViewInject(R.id.hotel_search_ldrq)
	private TextView ldrq_tv;
	@ViewInject(R.id.hotel_search_night)
	private TextView night_tv;
	@ViewInject(R.id.hotel_search_keyword)
	private TextView keyword_tv;
	@ViewInject(R.id.hotel_search_agreement)
	private CheckBox agreement_cb;
	/**
	 * Singleton shared with the list screens: every choice made here is written into it rather
	 * than kept in this activity.
	 */
	private HotelCache cache = HotelCache.getInstance();
	/**
	 * Must be non-null before chooseCity() or search() runs; initWidget sets it through
	 * chooseCity(CityContent).
	 */
	private CityContent city;
	/**
	 * Passed on unchanged to the list page, and only when the caller supplied it.
	 */
	private Serializable travelInfo;

	@Override
	public void initWidget() {
		topview.setTitle("酒店查询");
		travelInfo = getIntent().getSerializableExtra("travelInfo");
		CityContent handed = (CityContent) getIntent().getSerializableExtra("choosecitycontent");
		// Falls back to the current city only when the caller passed none; chooseCity dereferences
		// the value at once, so it must not be null.
		chooseCity(handed != null ? handed : HotelSearchLogic.getCurrentCity());
		// The agreement box shows only for the B2G travel type; search() also checks isShown, so a
		// hidden box can never route to the agreement list.
		SetViewUtils.setVisible(agreement_cb, "B2G".equals(VeApplication.getAppTravelType()));
		for (int id : new int[] { R.id.hotel_search_city_layout, R.id.hotel_search_date_layout, R.id.hotel_search_keyword, R.id.hotel_search_submit }) {
			findViewById(id).setOnClickListener(this);
		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.hotel_search_city_layout) {
			chooseCity();
		} else if (v.getId() == R.id.hotel_search_date_layout) {
			chooseDate();
		} else if (v.getId() == R.id.hotel_search_keyword) {
			startActivityForResult(new Intent(this, HotelKeyWordActivity.class), JUMP_KEYWORD);
		} else if (v.getId() == R.id.hotel_search_submit) {
			search();
		}
	}

	/** 列表页可能改过日期和关键字，回到本页时按缓存显示 */
	@Override
	protected void onResume() {
		super.onResume();
		refreshDate();
		refreshKeyWord();
	}

	/** 设为目的城市，国内国际以酒店城市数据为准 */
	private void chooseCity(CityContent chosen) {
		city = chosen;
		// When the hotel city data holds this code and converts, its gngj flag replaces the one on
		// the passed city.
		HotelCity hotelCity = CacheHotelCityCompose.getInstance().getHotelCityByCode(city.getCityId());
		if (hotelCity != null && hotelCity.changeTo() != null) {
			city.setGngj(hotelCity.changeTo().getGngj());
		}
		HotelCacheSearch search = cache.getCacheSearch();
		// Choosing the same city again keeps its landmark, district and keyword; only a different
		// city id clears them.
		if (!city.getCityId().equals(search.getDesCityId())) {
			// 换城市后原城市的区域、地标、关键字不再适用
			search.setPoi(null);
			search.setDis(null);
			search.setSearchKey(null);
			cache.setDistrictData(null);
		}
		search.setDesCityId(city.getCityId());
		search.setDesCityName(city.getCityName());
		// A gngj of "0" marks the search international, and that flag decides which list search()
		// opens.
		search.setIsinternationa("0".equals(city.getGngj()));
		SetViewUtils.setView(city_tv, city.getCityName());
	}

	private void refreshDate() {
		// Dates are stored in the cache as strings and formatted only for display; the night count
		// is read from the cache as well.
		SetViewUtils.setView(rzrq_tv, VeDate.getHotelDate(cache.getCheckInDay(), false, true, true));
		SetViewUtils.setView(ldrq_tv, VeDate.getHotelDate(cache.getCheckOutDay(), false, true, true));
		SetViewUtils.setView(night_tv, "共" + cache.getNightCount() + "晚");
	}

	private void refreshKeyWord() {
		HotelCacheSearch search = cache.getCacheSearch();
		// Priority is landmark name, then district label, then free keyword, so only one of the
		// three is ever shown.
		String show = search.getPoi() != null ? search.getPoi().getPnm() : search.getDis() != null ? search.getDis().getShowValue() : search.getSearchKey();
		SetViewUtils.setView(keyword_tv, show);
	}

	private void chooseCity() {
		ArrayList<CityContent> cities = new ArrayList<CityContent>();
		// Converts every hotel city for the picker; the current city is passed too, so the picker
		// can mark it.
		for (HotelCity hotelCity : CacheHotelCityCompose.getInstance().getHotelCitys()) {
			cities.add(hotelCity.changeTo());
		}
		Intent intent = new Intent(this, CityListActivity.class);
		intent.putExtra("CURRENT_CITY", city);
		intent.putExtra("CHECK_IN_CITY_DATA", cities);
		startActivityForResult(intent, JUMP_CITY);
	}

	private void chooseDate() {
		ArrayList<Calendar> selected = new ArrayList<Calendar>();
		// Preselects the stored range: check-in first, then check-out, parsed from the cached
		// strings.
		for (String day : new String[] { cache.getCheckInDay(), cache.getCheckOutDay() }) {
			Calendar calendar = Calendar.getInstance();
			calendar.setTime(VeDate.strToDate(day));
			selected.add(calendar);
		}
		Bundle bundle = new Bundle();
		bundle.putSerializable("DATES", selected);
		bundle.putInt("MODEL", 6);
		bundle.putString("TITEL_VALUE", "请选择入住日期");
		startActivityForResult(new Intent(this, CalendarActivity.class).putExtras(bundle), JUMP_DATE);
	}

	private void search() {
		// Records the searched city under three keys so that it can be read back later.
		SharedPreferencesUtils.put("HOTEL_CITY_SEARCHHISTORY_NAME", city.getCityName());
		SharedPreferencesUtils.put("HOTEL_CITY_SEARCHHISTORY_CODE", city.getCityId());
		SharedPreferencesUtils.put("HOTEL_CITY_SEARCHHISTORY_GNGJ", city.getGngj());
		// Fills the list request from the cache before any list page opens.
		HotelSearchLogic.fromatHotelListSearchRequest(1, cache);
		Class<?> list = HotelListActivity.class;
		// International takes precedence; the agreement list needs the box to be both visible and
		// checked; otherwise the ordinary list opens.
		if (cache.getCacheSearch().isinternationa()) {
			list = HotelInternationalListActivity.class;
		} else if (agreement_cb.isShown() && agreement_cb.isChecked()) {
			list = HotelAgreementListActivity.class;
		}
		Intent intent = new Intent(this, list);
		if (travelInfo != null) {
			intent.putExtra("travelInfo", travelInfo);
		}
		startActivity(intent);
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A picker closed without a result usually returns no intent, so the current choices are
		// kept.
		if (data == null) {
			return;
		}
		HotelCacheSearch search = cache.getCacheSearch();
		if (JUMP_CITY == requestCode && data.getSerializableExtra("cityContent") != null) {
			chooseCity((CityContent) data.getSerializableExtra("cityContent"));
			// Redrawn because chooseCity may have cleared the landmark, district and keyword on a
			// city change.
			refreshKeyWord();
		} else if (JUMP_DATE == requestCode) {
			ArrayList<DayData> days = (ArrayList<DayData>) data.getSerializableExtra("CHOOSE_DATES");
			// Exactly two days are required, check-in and check-out; any other count leaves the
			// dates unchanged.
			if (days != null && days.size() == 2) {
				String in = VeDate.dateToStr(days.get(0).getDate());
				cache.setCheckInDay(in);
				// Nights are the day difference between the two picked dates: a pair three days
				// apart gives "3", which parses to 3 nights.
				cache.setNightCount(Integer.parseInt(VeDate.getTwoDay(VeDate.dateToStr(days.get(1).getDate()), in)));
				refreshDate();
			}
		} else if (JUMP_KEYWORD == requestCode) {
			HotelPoi poi = (HotelPoi) data.getSerializableExtra("POI");
			KeyWord dis = (KeyWord) data.getSerializableExtra("KeyWord");
			String key = data.getStringExtra("SEARCH_KEY");
			// A result with no landmark, no district and a blank keyword leaves the previous
			// choice in place.
			if (poi != null || dis != null || StringUtils.isNotBlank(key)) {
				search.setPoi(poi);
				search.setDis(dis);
				// The free keyword is kept only when neither landmark nor district came back; trim
				// cannot hit null here, because that branch is reached only with a non-blank key.
				search.setSearchKey(poi == null && dis == null ? key.trim() : null);
				refreshKeyWord();
			}
		}
	}
}
