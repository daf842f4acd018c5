/*
 * Answers airport and airline lookups from the bundled data that CityData loads, through one
 * lazily created instance; airports come from a list scan, airline names from a map.
 */
package cn.fenritor.android.cache.dbcache;

import cn.fenritor.android.commonly.entity.commonentity.FlightCity;

/**
 * 机场、城市、航空公司数据
 */
public class CacheFlightCityCompose {
	private static CacheFlightCityCompose instance;

	public static CacheFlightCityCompose getInstance() {
		if (instance == null) {
			instance = new CacheFlightCityCompose();
		}
		return instance;
	}

	/**
	 * 按机场三字码查找，未知时返回 null
	 */
	public FlightCity getFlightCity(String code) {
		// Linear scan with a case-insensitive match, so "abc" and "ABC" find the same entry; the
		// first match wins.
		for (FlightCity city : CityData.get().flight) {
			if (city.getCode().equalsIgnoreCase(code)) {
				return city;
			}
		}
		return null;
	}

	/**
	 * 航空公司二字码对应的简称，未知时返回 ""
	 */
	public String getAirComp(String code) {
		// The code is upper-cased before the map lookup; a null code or an absent key yields "".
		String name = code == null ? null : CityData.get().airline.get(code.toUpperCase());
		return name == null ? "" : name;
	}

	/**
	 * 机场名称，未知时返回 ""
	 */
	public String getAirport(String code) {
		FlightCity city = getFlightCity(code);
		return city == null ? "" : city.getAirport();
	}
}
