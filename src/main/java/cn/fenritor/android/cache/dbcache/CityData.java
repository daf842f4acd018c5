/*
 * Loads the bundled JSON once into hotel, airport, airline and station collections and shares that
 * single instance with the lookup classes in this package.
 */
package cn.fenritor.android.cache.dbcache;

import cn.fenritor.android.commonly.entity.commonentity.FlightCity;
import cn.fenritor.android.commonly.entity.commonentity.HotelCity;
import cn.fenritor.android.commonly.entity.commonentity.TrainCity;
import cn.fenritor.android.commonly.utils.LogUtils;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 随应用发布的本地城市数据 citydata.json：酒店城市、机场、航空公司、火车站，首次使用时读入
 */
class CityData {
	/**
	 * Field names are the JSON keys Gson fills; each starts empty, so a key absent from the file
	 * leaves that collection empty.
	 */
	List<HotelCity> hotel = new ArrayList<HotelCity>();
	List<FlightCity> flight = new ArrayList<FlightCity>();
	Map<String, String> airline = new HashMap<String, String>();
	List<TrainCity> train = new ArrayList<TrainCity>();

	private static CityData data;

	/**
	 * Synchronized so concurrent first calls parse the file only once; later calls return the
	 * cached instance.
	 */
	static synchronized CityData get() {
		if (data == null) {
			try {
				Reader in = new InputStreamReader(CityData.class.getClassLoader().getResourceAsStream("citydata.json"), "UTF-8");
				data = new Gson().fromJson(in, CityData.class);
				in.close();
			} catch (Exception e) {
				// Any failure, including an absent resource file, is logged and replaced by an
				// empty instance, so lookups find nothing instead of throwing.
				LogUtils.e("citydata.json: " + e);
				data = new CityData();
			}
		}
		return data;
	}
}
