/*
 * Pairs a display text with a separate value for one child-age choice; HotelChooseRzrCountModel
 * holds a list of these.
 */
package cn.fenritor.android.hotel.entity;

import java.io.Serializable;

/**
 * 儿童年龄选项
 */
@SuppressWarnings("serial")
public class ChildrenChooseAge implements Serializable {
	private String showvalue;
	private String value;

	public String getShowvalue() {
		return showvalue;
	}

	public void setShowvalue(String showvalue) {
		this.showvalue = showvalue;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

}
