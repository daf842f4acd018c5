/*
 * Looks up train stations in the bundled data loaded by CityData, through one lazily created
 * instance.
 */
package cn.fenritor.android.cache.dbcache;

import cn.fenritor.android.commonly.entity.commonentity.TrainCity;

import java.util.List;

/**
 * 火车站数据
 */
public class CacheTrainCityCompose {
	private static CacheTrainCityCompose instance;

	public static CacheTrainCityCompose getInstance() {
		if (instance == null) {
			instance = new CacheTrainCityCompose();
		}
		return instance;
	}

	/**
	 * 按车站电报码查找，未知时返回 null
	 */
	public TrainCity getTrainCity(String code) {
		for (TrainCity city : CityData.get().train) {
			// Case-insensitive match on the station code; the first match wins.
			if (city.getTrainCode().equalsIgnoreCase(code)) {
				return city;
			}
		}
		return null;
	}

	/** 全部车站 */
	public List<TrainCity> getTrainCitys() {
		// Returns CityData's own list, so changes made to it affect every later lookup.
		return CityData.get().train;
	}
}
