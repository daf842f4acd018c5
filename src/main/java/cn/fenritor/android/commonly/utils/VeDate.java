/*
 * Formats and parses date strings in three fixed patterns and derives day, minute and hour
 * differences, offsets and ages from them as display strings. Each helper parses with a fresh
 * strict SimpleDateFormat, so all the differences fail the same way on bad input. The
 * today/tomorrow naming compares a date with today's formatted date through the day difference.
 */
package cn.fenritor.android.commonly.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具：差值均为第一个日期减第二个日期，无法解析时返回 ""
 */
public class VeDate {
	private static final String SHORT = "yyyy-MM-dd";
	private static final String MINUTE = "yyyy-MM-dd HH:mm";
	private static final String FULL = "yyyy-MM-dd HH:mm:ss";

	/**
	 * A new SimpleDateFormat per call means no formatter instance is shared between threads.
	 */
	private static String format(Date date, String pattern) {
		return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
	}

	private static Date parse(String date, String pattern) throws ParseException {
		SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
		// Strict parsing rejects out-of-range fields such as month 13 instead of rolling them into
		// the next year.
		format.setLenient(false);
		return format.parse(date);
	}

	/** 当前日期 yyyy-MM-dd */
	public static String getStringDateShort() {
		return format(new Date(), SHORT);
	}

	/** 当前时间 yyyy-MM-dd HH:mm */
	public static String getStringDateMinute() {
		return format(new Date(), MINUTE);
	}

	/** 当前时间 yyyy-MM-dd HH:mm:ss */
	public static String getStringDate() {
		return format(new Date(), FULL);
	}

	/** yyyy-MM-dd 转为日期，无法解析返回 null */
	public static Date strToDate(String date) {
		try {
			return parse(date, SHORT);
		} catch (Exception e) {
			return null;
		}
	}

	public static String dateToStr(Date date) {
		return format(date, SHORT);
	}

	/** yyyy-MM-dd 按 pattern 显示，如 "MM-dd" */
	public static String getFormatDatemonthandday(String pattern, String date) {
		Date d = strToDate(date);
		return d == null ? "" : format(d, pattern);
	}

	/** date 之后 nDays 天（可为负） */
	public static String getNextDay(String date, String nDays) {
		Date d = strToDate(date);
		if (d == null) {
			return "";
		}
		Calendar c = Calendar.getInstance();
		c.setTime(d);
		// nDays must hold an integer, with surrounding spaces allowed; a non-numeric value throws
		// NumberFormatException. Negative values go back, so "-1" gives the previous day.
		c.add(Calendar.DATE, Integer.parseInt(nDays.trim()));
		return dateToStr(c.getTime());
	}

	/** 两个 yyyy-MM-dd 相差天数 a-b */
	public static String getTwoDay(String a, String b) {
		try {
			// Rounding instead of truncating still counts a day that runs an hour short across a
			// daylight-saving change: 23 h / 24 h = 0.958, which rounds to 1.
			long days = Math.round((parse(a, SHORT).getTime() - parse(b, SHORT).getTime()) / 86400000.0);
			return String.valueOf(days);
		} catch (Exception e) {
			return "";
		}
	}

	/** 两个 yyyy-MM-dd HH:mm 相差分钟 a-b */
	public static String getTwoMin(String a, String b) {
		try {
			// Both values are parsed to the minute, so the integer division is exact; times 1 h 30
			// min apart give "90".
			return String.valueOf((parse(a, MINUTE).getTime() - parse(b, MINUTE).getTime()) / 60000);
		} catch (Exception e) {
			return "";
		}
	}

	/** 两个 yyyy-MM-dd HH:mm:ss 相差小时 a-b（带小数） */
	public static String getTwoDayTypeHour(String a, String b) {
		try {
			// Floating-point division keeps fractions, so times 90 minutes apart give "1.5".
			return String.valueOf((parse(a, FULL).getTime() - parse(b, FULL).getTime()) / 3600000.0);
		} catch (Exception e) {
			return "";
		}
	}

	/** 从 birth 到 today 的周岁 */
	public static String getTwoYear(String today, String birth) {
		Date t = strToDate(today), b = strToDate(birth);
		if (t == null || b == null) {
			return "";
		}
		Calendar ct = Calendar.getInstance(), cb = Calendar.getInstance();
		ct.setTime(t);
		cb.setTime(b);
		// Counts calendar years, then takes one off if today's month and day fall before the
		// birthday's. A birthday on the 15th of today's month with today the 14th turns 30 into
		// 29.
		int years = ct.get(Calendar.YEAR) - cb.get(Calendar.YEAR);
		if (ct.get(Calendar.MONTH) < cb.get(Calendar.MONTH)
				|| ct.get(Calendar.MONTH) == cb.get(Calendar.MONTH) && ct.get(Calendar.DAY_OF_MONTH) < cb.get(Calendar.DAY_OF_MONTH)) {
			years--;
		}
		return String.valueOf(years);
	}

	/** yyyy-MM-dd HH:mm 加 minutes 分钟（可为负） */
	public static String getPreTime(String time, int minutes) {
		try {
			// The long literal keeps minutes * 60000 in long arithmetic, so large minute counts do
			// not overflow int.
			return format(new Date(parse(time, MINUTE).getTime() + minutes * 60000L), MINUTE);
		} catch (Exception e) {
			return "";
		}
	}

	/** 酒店日期显示，如 "05月03日 周四 今天" */
	public static String getHotelDate(String date, boolean isYear, boolean isWeek, boolean isToday) {
		return FormatUtils.formatDateShwo(date, isYear, isWeek, isToday);
	}

	/** 今天、明天、后天，其余为 "" */
	public static String getDay(String date) {
		// getTwoDay returns "" for an unparseable date, which matches no branch, so the result is
		// "" too. Past dates give negative counts and also fall through.
		String diff = getTwoDay(date, getStringDateShort());
		if ("0".equals(diff)) {
			return "今天";
		} else if ("1".equals(diff)) {
			return "明天";
		} else if ("2".equals(diff)) {
			return "后天";
		}
		return "";
	}
}
