/*
 * Holds the hotel search state shared across screens in one instance that is created when the
 * class loads. It keeps base data for domestic and international searches, the district filter
 * groups, the list request, the chosen hotel, the stay length and the check-in date.
 * getCheckOutDay derives the check-out date from checkInDay and nightCount. cleanAllData resets
 * most of this between searches but leaves jdflJh, baseData2 and checkInDay as they are.
 */
package cn.fenritor.android.cache.hotelcache;

import android.text.TextUtils;

import cn.fenritor.android.commonly.utils.VeDate;
import cn.fenritor.android.hotel.entity.BaseDataKeyWord;
import cn.fenritor.android.hotel.entity.ChildDataBrand;
import cn.fenritor.android.hotel.entity.HotelCacheSearch;
import cn.fenritor.android.hotel.entity.KeyWord;
import cn.fenritor.android.hotel.entity.b2gentity.Hotel;
import cn.fenritor.android.hotel.request.GetHotelListRequest;
import cn.fenritor.android.hotel.response.HotelBaseDataListResponse;

import java.util.ArrayList;

public class HotelCache {
	/**
	 * Created eagerly, so getInstance never returns null and every caller shares these fields.
	 */
	private static HotelCache hotelCache = new HotelCache();
	private ArrayList<BaseDataKeyWord> districtData;// 地域行政区划等信息
	private HotelBaseDataListResponse baseData, internationalbaseData, baseData2;// 各种基本信息
	/**
	 * Static, so it is one object for the whole process; cleanAllData empties it through cleanAll
	 * rather than replacing it.
	 */
	private static HotelCacheSearch cacheSearch = new HotelCacheSearch();
	private GetHotelListRequest hotelListRequest;//请求参数
	private Hotel chooseHotelCache;
	private int hotelSearchType;// 国内海外搜索（0-国内，1-海外）
	/**
	 * Stay length in nights; defaults to 1 and cleanAllData restores that.
	 */
	private int nightCount = 1; 
	private ArrayList<ChildDataBrand> jdflJh;
	/**
	 * Set once to the date at class load; a long-running process keeps that value until
	 * setCheckInDay changes it.
	 */
	private String checkInDay = VeDate.getStringDateShort();

	public static HotelCache getInstance() {
		return hotelCache;
	}

	public ArrayList<ChildDataBrand> getJdflJh() {
		return jdflJh;
	}

	public void setJdflJh(ArrayList<ChildDataBrand> jdflJh) {
		this.jdflJh = jdflJh;
	}

	/**
	 * Builds a comma-joined list of getBh values for the checked entries. Entry 0 acts as the
	 * "all" toggle. For example, entries [all unchecked, "3" checked, "5" unchecked, "7" checked]
	 * build ",3,7" and return "3,7". A null or empty list returns "".
	 */
	public String getJdflRequrstValue() {
		StringBuilder sb = new StringBuilder();
		if (jdflJh != null && !jdflJh.isEmpty()) {
			int len = jdflJh.size();
			ChildDataBrand all = jdflJh.get(0);
			// 判断是否全选
			// true全选，false不选
			if (!all.isChecked()) {

				// Starts at 1 to skip the toggle entry; null entries are skipped rather than
				// throwing.
				for (int i = 1; i < len; i++) {
					ChildDataBrand data = jdflJh.get(i);
					if (data != null && data.isChecked()) {
						sb.append("," + data.getBh());
					}
				}
			}
		}
		// Drops the leading comma added before the first value.
		return sb.length() > 0 ? sb.substring(1) : "";
	}

	public HotelCacheSearch getCacheSearch() {
		return cacheSearch;
	}

	/**
	 * The flag picks the same slot that setBaseData wrote, so both calls must pass the same value
	 * for one search type.
	 */
	public HotelBaseDataListResponse getBaseData(boolean isinternational) {
		return isinternational ? internationalbaseData : baseData;
	}

	public void setBaseData(HotelBaseDataListResponse baseData,
			boolean isinternational) {
		if (isinternational) {
			this.internationalbaseData = baseData;
		} else {
			this.baseData = baseData;
		}
	}

	/**
	 * Edits the stored list in place. Type 0 removes the "距离我" group, and any other type inserts
	 * it at index 0 with five distance choices. A null or empty list is returned unchanged, with
	 * nothing inserted.
	 */
	public ArrayList<BaseDataKeyWord> getDistrictData(int type) {
		if (districtData != null && !districtData.isEmpty()) {
			int findjuliwoindex = -1;
			for (int i = 0; i < districtData.size(); i++) {
				BaseDataKeyWord baseDataKeyWord = districtData.get(i);
				String flmc = baseDataKeyWord.getFlmc();
				// Stops at the first match, so type 0 removes only one such group.
				if ("距离我".equals(flmc)) {
					findjuliwoindex = i;
					break;
				}
			}
			if (type == 0) {
				if (findjuliwoindex != -1) {
					districtData.remove(findjuliwoindex);
				}
			} else {
				// Inserts only when the group is absent, so repeated calls with a non-zero type
				// never add a duplicate.
				if (findjuliwoindex == -1) {
					BaseDataKeyWord baseDataKeyWord = new BaseDataKeyWord();
					baseDataKeyWord.setFllx("-1");
					baseDataKeyWord.setFlmc("距离我");
					ArrayList<KeyWord> xxdjh = new ArrayList<>();
					for (int i = 0; i < 5; i++) {
						if (i == 0) {
							KeyWord keyWord = new KeyWord();
							keyWord.setXzmc("不限");
							keyWord.setFllx("-1");
							xxdjh.add(keyWord);
						} else if (i == 1) {
							KeyWord keyWord = new KeyWord();
							keyWord.setXzmc("1km");
							keyWord.setFllx("-1");
							xxdjh.add(keyWord);
						} else if (i == 2) {
							KeyWord keyWord = new KeyWord();
							keyWord.setXzmc("3km");
							keyWord.setFllx("-1");
							xxdjh.add(keyWord);
						} else if (i == 3) {
							KeyWord keyWord = new KeyWord();
							keyWord.setXzmc("5km");
							keyWord.setFllx("-1");
							xxdjh.add(keyWord);
						} else if (i == 4) {
							KeyWord keyWord = new KeyWord();
							keyWord.setXzmc("10km");
							keyWord.setFllx("-1");
							xxdjh.add(keyWord);
						}
					}
					baseDataKeyWord.setXxdjh(xxdjh);
					districtData.add(0, baseDataKeyWord);
				}
			}
		}
		// Returns the stored list itself, so getDistrictData() now sees the same removal or
		// insertion.
		return districtData;
	}

	public ArrayList<BaseDataKeyWord> getDistrictData() {
		return districtData;
	}

	public void setDistrictData(ArrayList<BaseDataKeyWord> data) {
		districtData = data;
	}

	public HotelBaseDataListResponse getBaseData2() {
		return baseData2;
	}

	public void setBaseData2(HotelBaseDataListResponse baseData2) {
		this.baseData2 = baseData2;
	}

	public int getNightCount() {
		return nightCount;
	}

	public void setNightCount(int nightCount) {
		this.nightCount = nightCount;
	}

	public void setCheckInDay(String checkinDay) {
		this.checkInDay = checkinDay;
	}

	public String getCheckInDay() {
		// Falls back to today's date when the field was cleared or set to an empty value.
		return TextUtils.isEmpty(checkInDay) ? VeDate.getStringDateShort()
				: checkInDay;
	}

	public GetHotelListRequest getHotelListRequest() {
        // Created lazily, so after cleanAllData nulls it, the next call starts from a fresh
        // request.
        if(hotelListRequest==null){
            hotelListRequest =new GetHotelListRequest();
        }
		return hotelListRequest;
	}

	public void setHotelListRequest(GetHotelListRequest hotelListRequest) {
		this.hotelListRequest = hotelListRequest;
	}

	public void cleanAllData() {
		cacheSearch.cleanAll();
		this.hotelListRequest=null;
		chooseHotelCache = null;
		districtData = null;
		baseData = null;
		hotelSearchType = 0;
		nightCount = 1;
		internationalbaseData = null;
	}

	public Hotel getChooseHotelCache() {
		return chooseHotelCache;
	}

	public void setChooseHotelCache(Hotel chooseHotelCache) {
		this.chooseHotelCache = chooseHotelCache;
	}

	public String getCheckOutDay() {
		// Uses the raw checkInDay field, not the fallback in getCheckInDay, and passes the night
		// count as text, e.g. 2 becomes "2".
		return VeDate.getNextDay(checkInDay, String.valueOf(nightCount));
	}

	public int getHotelSearchType() {
		return hotelSearchType;
	}

	public void setHotelSearchType(int hotelSearchType) {
		this.hotelSearchType = hotelSearchType;
	}

	public HotelBaseDataListResponse getInternationalbaseData() {
		return internationalbaseData;
	}

	public void setInternationalbaseData(
			HotelBaseDataListResponse internationalbaseData) {
		this.internationalbaseData = internationalbaseData;
	}

}
