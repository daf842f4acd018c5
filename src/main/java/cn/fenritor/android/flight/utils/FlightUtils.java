/*
 * Turns flight codes and date strings into Chinese display text: certificate types, check-in
 * states, and dates with optional year, weekday and today/tomorrow/day-after names. One lazily
 * created shared instance serves callers and holds no state besides the lookup tables.
 */
package cn.fenritor.android.flight.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 机票显示格式：证件类型、日期、值机状态
 */
public class FlightUtils {
	private static FlightUtils flightUtils;
	private static final String[] WEEKS = { "周日", "周一", "周二", "周三", "周四", "周五", "周六" };
	private static final String[] DAY_NAMES = { "今天", "明天", "后天" };

	public static FlightUtils getInstance() {
		if (flightUtils == null) {
			flightUtils = new FlightUtils();
		}
		return flightUtils;
	}

	/**
	 * 值机证件类型名称：NI 身份证，PP 护照，ID 其他证件
	 */
	public String fromatFlightCardType(String itp) {
		// Unknown or null codes give "".
		if ("NI".equals(itp)) {
			return "身份证";
		} else if ("PP".equals(itp)) {
			return "护照";
		} else if ("ID".equals(itp)) {
			return "其他证件";
		}
		return "";
	}

	/**
	 * 日期显示为“MM月dd日”
	 * @param format date 的格式
	 * @param showYear 带年份
	 * @param showWeek 带星期
	 * @param showDayName 今天、明天、后天另加其名
	 * @return 无法解析时原样返回
	 */
	public String formatDateShwo(String date, String format, boolean showYear, boolean showWeek, boolean showDayName) {
		Date day;
		try {
			day = new SimpleDateFormat(format, Locale.CHINA).parse(date);
		} catch (ParseException e) {
			// An unparseable date is returned unchanged, so callers always get something to show.
			return date;
		}
		StringBuilder text = new StringBuilder(new SimpleDateFormat(showYear ? "yyyy年MM月dd日" : "MM月dd日", Locale.CHINA).format(day));
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(day);
		if (showWeek) {
			// DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting 1 indexes WEEKS
			// starting from 周日.
			text.append(" ").append(WEEKS[calendar.get(Calendar.DAY_OF_WEEK) - 1]);
		}
		if (showDayName) {
			Calendar today = Calendar.getInstance();
			// Steps a calendar from today through the next two days, and the date gets the name of
			// the step it matches; tomorrow matches at step 1 and gets 明天. Comparing year and day
			// of year ignores the time of day.
			for (int i = 0; i < DAY_NAMES.length; i++) {
				if (today.get(Calendar.YEAR) == calendar.get(Calendar.YEAR) && today.get(Calendar.DAY_OF_YEAR) == calendar.get(Calendar.DAY_OF_YEAR)) {
					text.append(" ").append(DAY_NAMES[i]);
				}
				today.add(Calendar.DAY_OF_YEAR, 1);
			}
		}
		return text.toString();
	}

	/**
	 * 值机状态名称：0 可值机，1 已值机，2 值机未开放，3 值机已关闭
	 */
	public String getCheckInFlightCodeName(String zjzt) {
		if ("0".equals(zjzt)) {
			return "可值机";
		} else if ("1".equals(zjzt)) {
			return "已值机";
		} else if ("2".equals(zjzt)) {
			return "值机未开放";
		} else if ("3".equals(zjzt)) {
			return "值机已关闭";
		}
		return "";
	}
}
