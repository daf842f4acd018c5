/*
 * Date display helpers; weekday names come from a table indexed by Calendar.DAY_OF_WEEK.
 */
package cn.fenritor.android.commonly.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期显示
 */
public class DateUtils {
	private static final String[] WEEKS = { "周日", "周一", "周二", "周三", "周四", "周五", "周六" };

	/** yyyy-MM-dd 是周几，无法解析返回 "" */
	public static String getWeekz(String date) {
		Date d = VeDate.strToDate(date);
		if (d == null) {
			return "";
		}
		Calendar c = Calendar.getInstance();
		c.setTime(d);
		// DAY_OF_WEEK runs from 1 for Sunday to 7, so subtracting 1 indexes WEEKS.
		return WEEKS[c.get(Calendar.DAY_OF_WEEK) - 1];
	}

	/** 周岁 */
	public static String getAge(String birth, String today) {
		// VeDate.getTwoYear takes today first, the reverse of this method's order.
		return VeDate.getTwoYear(today, birth);
	}

	public static String formatDate(Date date, String pattern) {
		return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
	}
}
