/*
 * Serializable wrapper around one Date chosen in the calendar. The constructor stores the
 * reference and getDate returns that same reference.
 */
package cn.fenritor.android.libary.calender;

import java.io.Serializable;
import java.util.Date;

/**
 * 日历中选出的一天
 */
public class DayData implements Serializable {
	private static final long serialVersionUID = 1L;
	private Date date;

	public DayData(Date date) {
		this.date = date;
	}

	public Date getDate() {
		return date;
	}
}
