/*
 * Carries the location side of a hotel search: the destination city, the domestic or international
 * flag, the search type, the chosen landmark or area, the typed keyword, the price bounds and the
 * nearby radius. Fields are set one by one through setters. cleanAll returns every field to its
 * default, so the same object can be reused for a fresh search.
 */
package cn.fenritor.android.hotel.entity;

import java.io.Serializable;

/**
 * 酒店搜索条件
 */
@SuppressWarnings("serial")
public class HotelCacheSearch implements Serializable {
	private String desCityId;// 目的城市编号
	private String desCityName;// 目的城市名称
	private boolean isinternationa;// 是否国际
	private int type;// 1 关键字或地图，2 周边
	private HotelPoi poi;// 选中的地标
	private KeyWord dis;// 选中的区域
	private String searchKey;// 输入的关键字
	private String jgs;
	private String jgz;
	private String range;// 周边半径

	public String getDesCityId() {
		return desCityId;
	}

	public void setDesCityId(String desCityId) {
		this.desCityId = desCityId;
	}

	public String getDesCityName() {
		return desCityName;
	}

	public void setDesCityName(String desCityName) {
		this.desCityName = desCityName;
	}

	public boolean isinternationa() {
		return isinternationa;
	}

	public void setIsinternationa(boolean isinternationa) {
		this.isinternationa = isinternationa;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public HotelPoi getPoi() {
		return poi;
	}

	public void setPoi(HotelPoi poi) {
		this.poi = poi;
	}

	public KeyWord getDis() {
		return dis;
	}

	public void setDis(KeyWord dis) {
		this.dis = dis;
	}

	public String getSearchKey() {
		return searchKey;
	}

	public void setSearchKey(String searchKey) {
		this.searchKey = searchKey;
	}

	public String getJgs() {
		return jgs;
	}

	public void setJgs(String jgs) {
		this.jgs = jgs;
	}

	public String getJgz() {
		return jgz;
	}

	public void setJgz(String jgz) {
		this.jgz = jgz;
	}

	public String getRange() {
		return range;
	}

	public void setRange(String range) {
		this.range = range;
	}

	/**
	 * Restores the state of a new instance: strings and objects become null, isinternationa false,
	 * and type 0, which is neither 1 nor 2.
	 */
	public void cleanAll() {
		desCityId = null;
		desCityName = null;
		isinternationa = false;
		type = 0;
		poi = null;
		dis = null;
		searchKey = null;
		jgs = null;
		jgz = null;
		range = null;
	}

}
