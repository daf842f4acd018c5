/*
 * One metro station, with its name and coordinates as strings. KeyWord.getShowValue returns zdmc
 * when a station is selected and no trading area is.
 */
package cn.fenritor.android.hotel.entity;

import java.io.Serializable;

/**
 * 地铁站点
 */
@SuppressWarnings("serial")
public class MetroStation implements Serializable {
	private String zdmc;// 站点名称
	private String zdjd;
	private String zdwd;

	public String getZdmc() {
		return zdmc;
	}

	public void setZdmc(String zdmc) {
		this.zdmc = zdmc;
	}

	public String getZdjd() {
		return zdjd;
	}

	public void setZdjd(String zdjd) {
		this.zdjd = zdjd;
	}

	public String getZdwd() {
		return zdwd;
	}

	public void setZdwd(String zdwd) {
		this.zdwd = zdwd;
	}

}
