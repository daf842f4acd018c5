/*
 * City entry for city pickers and location results, built by FlightCity.changeTo and
 * HotelCity.changeTo from local data. All fields are strings with plain getters and setters and no
 * checks. What cityId and cityCode hold depends on the source: a flight city puts the city number
 * in cityId and the airport code in cityCode, while a hotel city puts its city number in both.
 */
package cn.fenritor.android.commonly.entity.commonentity;

import java.io.Serializable;

/**
 * 城市（城市选择、定位结果）
 */
@SuppressWarnings("serial")
public class CityContent implements Serializable {
	private String cityId;//城市ID
	private String cityCode;//城市代码
	private String cityName;//城市名称
	private String cityJanpin;//简拼
	private String cityEName;//英文名
	private String firstLetter;//首字母
	/**
	 * FlightCity.changeTo sets this to an empty string, so flight entries carry neither value.
	 */
	private String gngj;//国内国际 酒店：0国际 1国内
	private String airport;//机场
	private String provinceName;//省份

	public String getCityId() {
		return cityId;
	}
	public void setCityId(String cityId) {
		this.cityId = cityId;
	}
	public String getCityCode() {
		return cityCode;
	}
	public void setCityCode(String cityCode) {
		this.cityCode = cityCode;
	}
	public String getCityName() {
		return cityName;
	}
	public void setCityName(String cityName) {
		this.cityName = cityName;
	}
	public String getCityJanpin() {
		return cityJanpin;
	}
	public void setCityJanpin(String cityJanpin) {
		this.cityJanpin = cityJanpin;
	}
	public String getCityEName() {
		return cityEName;
	}
	public void setCityEName(String cityEName) {
		this.cityEName = cityEName;
	}
	public String getFirstLetter() {
		return firstLetter;
	}
	public void setFirstLetter(String firstLetter) {
		this.firstLetter = firstLetter;
	}
	public String getGngj() {
		return gngj;
	}
	public void setGngj(String gngj) {
		this.gngj = gngj;
	}
	public String getAirport() {
		return airport;
	}
	public void setAirport(String airport) {
		this.airport = airport;
	}
	public String getProvinceName() {
		return provinceName;
	}
	public void setProvinceName(String provinceName) {
		this.provinceName = provinceName;
	}
}
