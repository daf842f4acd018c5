/*
 * Train station entry from local city data: station code, name, spelling, city and province, all
 * readable through getters only and with no conversion to CityContent.
 */
package cn.fenritor.android.commonly.entity.commonentity;

/**
 * 火车站及其所在城市（本地城市数据 citydata.json）
 */
public class TrainCity {
	private String trainCode;//车站电报码
	private String trainName;//车站名称
	private String traineName;//车站拼音
	private String cityName;//所在城市
	private String provincename;//省份

	public String getTrainCode() {
		return trainCode;
	}
	public String getTrainName() {
		return trainName;
	}
	public String getTraineName() {
		return traineName;
	}
	public String getCityName() {
		return cityName;
	}
	public String getProvincename() {
		return provincename;
	}
}
