/*
 * One trading area, with its name and coordinates as strings. Its sqmc takes precedence over a
 * station name in KeyWord.getShowValue.
 */
package cn.fenritor.android.hotel.entity;

import java.io.Serializable;

/**
 * 商圈
 */
@SuppressWarnings("serial")
public class TradingArea implements Serializable {
	private String sqmc;// 商圈名称
	private String sqjd;
	private String sqwd;

	public String getSqmc() {
		return sqmc;
	}

	public void setSqmc(String sqmc) {
		this.sqmc = sqmc;
	}

	public String getSqjd() {
		return sqjd;
	}

	public void setSqjd(String sqjd) {
		this.sqjd = sqjd;
	}

	public String getSqwd() {
		return sqwd;
	}

	public void setSqwd(String sqwd) {
		this.sqwd = sqwd;
	}

}
