/*
 * One landmark returned by a keyword search: its name and its Baidu longitude and latitude, kept
 * as strings rather than numbers.
 */
package cn.fenritor.android.hotel.entity;

import java.io.Serializable;

/**
 * 地标（关键字搜索的结果）
 */
@SuppressWarnings("serial")
public class HotelPoi implements Serializable {
	private String pnm;// 地标名称
	private String bdjd;// 百度经度
	private String bdwd;// 百度纬度

	public String getPnm() {
		return pnm;
	}

	public void setPnm(String pnm) {
		this.pnm = pnm;
	}

	public String getBdjd() {
		return bdjd;
	}

	public void setBdjd(String bdjd) {
		this.bdjd = bdjd;
	}

	public String getBdwd() {
		return bdwd;
	}

	public void setBdwd(String bdwd) {
		this.bdwd = bdwd;
	}

}
