/*
 * Airport entry from local city data, with read-only getters and a conversion to the picker's
 * CityContent.
 */
package cn.fenritor.android.commonly.entity.commonentity;

/**
 * 机场及其所在城市（本地城市数据 citydata.json）
 */
public class FlightCity {
	private String code;//机场三字码
	private String airport;//机场名称
	private String cityCode;//城市编号（与酒店城市一致）
	private String cityName;//城市名称
	private String jianpin;//简拼
	private String eName;//英文名

	public String getCode() {
		return code;
	}
	public String getAirport() {
		return airport;
	}
	public String getCityCode() {
		return cityCode;
	}
	public String getCityName() {
		return cityName;
	}

	/**
	 * 转为城市选择用的 CityContent：cityCode 为机场三字码，cityId 为城市编号
	 */
	public CityContent changeTo() {
		CityContent city = new CityContent();
		city.setCityId(cityCode);
		city.setCityCode(code);
		city.setCityName(cityName);
		city.setCityJanpin(jianpin);
		city.setCityEName(eName);
		// jianpin must be non-empty here, because substring(0, 1) takes its first character as the
		// index letter.
		city.setFirstLetter(jianpin.substring(0, 1));
		city.setAirport(airport);
		// Set to an empty string, whereas HotelCity copies its own value.
		city.setGngj("");
		return city;
	}
}
