/*
 * Builds display strings for dates and amounts from DateUtils and VeDate.
 */
package cn.fenritor.android.commonly.utils;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 显示格式
 */
public class FormatUtils {

	/** yyyy-MM-dd 显示为 "2015年03月07日"（isYear 为 false 时无年），isWeek 加周几 */
	public static String formatDateShwo(String date, boolean isYear, boolean isWeek) {
		return formatDateShwo(date, isYear, isWeek, false);
	}

	/** isDayFlag 另加今天、明天、后天 */
	public static String formatDateShwo(String date, boolean isYear, boolean isWeek, boolean isDayFlag) {
		// An unparseable date yields "" rather than partial text.
		Date d = VeDate.strToDate(date);
		if (d == null) {
			return "";
		}
		StringBuilder sb = new StringBuilder(DateUtils.formatDate(d, isYear ? "yyyy年MM月dd日" : "MM月dd日"));
		if (isWeek) {
			sb.append(" ").append(DateUtils.getWeekz(date));
		}
		// VeDate.getDay is only called when isDayFlag is set, and its text is appended only when
		// non-empty.
		String day = isDayFlag ? VeDate.getDay(date) : "";
		if (day.length() > 0) {
			sb.append(" ").append(day);
		}
		return sb.toString();
	}

	/** 金额或折扣：至多两位小数，去掉末尾的 0，如 8.5 显示 "8.5"，9.0 显示 "9" */
	public static String formatdingDanTalPrice(double price) {
		// String.valueOf avoids binary noise; e.g. 12.345 rounds half-up to 12.35 and 8.50 becomes
		// 8.5.
		return new BigDecimal(String.valueOf(price)).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString();
	}
}
