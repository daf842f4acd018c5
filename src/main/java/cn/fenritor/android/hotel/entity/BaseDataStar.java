/*
 * One star-rating filter option. getHotelStartSearchCode joins the sxh of checked items, and the
 * international filter dialog lists xjmc and keeps one star checked.
 */
package cn.fenritor.android.hotel.entity;

import java.io.Serializable;

/**
 * 酒店星级
 */
@SuppressWarnings("serial")
public class BaseDataStar implements Serializable {
	private String sxh;// 星级编号，-1 为不限
	private String xjmc;// 星级名称
	private boolean checked;

	public String getSxh() {
		return sxh;
	}

	public void setSxh(String sxh) {
		this.sxh = sxh;
	}

	public String getXjmc() {
		return xjmc;
	}

	public void setXjmc(String xjmc) {
		this.xjmc = xjmc;
	}

	public boolean isChecked() {
		return checked;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}

}
