/*
 * Looks up hotel cities in the bundled data loaded by CityData, through one lazily created
 * instance.
 */
package cn.fenritor.android.cache.dbcache;

import cn.fenritor.android.commonly.entity.commonentity.HotelCity;

import java.util.List;

/**
 * 酒店城市数据
 */
public class CacheHotelCityCompose {
	private static CacheHotelCityCompose instance;

	public static CacheHotelCityCompose getInstance() {
		if (instance == null) {
			instance = new CacheHotelCityCompose();
		}
		return instance;
	}

	/**
	 * 按城市编号查找，未知时返回 null
	 */
	public HotelCity getHotelCityByCode(String code) {
		for (HotelCity city : CityData.get().hotel) {
			// Exact, case-sensitive match on the city code; the first matching city is returned.
			if (city.getCityCode().equals(code)) {
				return city;
			}
		}
		return null;
	}

	/** 全部酒店城市 */
	public List<HotelCity> getHotelCitys() {
		// Returns CityData's own list, so changes made to it affect every later lookup.
		return CityData.get().hotel;
	}
}
