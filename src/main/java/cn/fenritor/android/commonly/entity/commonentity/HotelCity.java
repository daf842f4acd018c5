/*
 * Hotel city entry from local city data, converted to a CityContent for the picker.
 */
package cn.fenritor.android.commonly.entity.commonentity;

import org.apache.commons.lang.StringUtils;

/**
 * 酒店城市（本地城市数据 citydata.json）
 */
public class HotelCity {
	private String cityCode;//城市编号
	private String cityName;//城市名称
	private String jianpin;//简拼
	private String eName;//英文名
	private String provinceName;//省份或国家
	private String gngj;//0国际 1国内

	public String getCityCode() {
		return cityCode;
	}

	/**
	 * 转为城市选择用的 CityContent；城市编号或名称缺失时返回 null
	 */
	public CityContent changeTo() {
		if (StringUtils.isBlank(cityCode) || StringUtils.isBlank(cityName)) {
			return null;
		}
		CityContent city = new CityContent();
		city.setCityId(cityCode);
		// Both fields hold the city number, whereas FlightCity puts the airport code in cityCode.
		city.setCityCode(cityCode);
		city.setCityName(cityName);
		city.setCityJanpin(jianpin);
		city.setCityEName(eName);
		// Only the code and name are checked above; jianpin must still be non-empty for
		// substring(0, 1).
		city.setFirstLetter(jianpin.substring(0, 1));
		city.setProvinceName(provinceName);
		// Copied as is, so a hotel entry keeps its domestic or international flag.
		city.setGngj(gngj);
		return city;
	}
}
