/*
 * Field validators: the name and ID checks return an error message, or "" when valid; the rest
 * return booleans.
 */
package cn.fenritor.android.commonly.utils;

import org.apache.commons.lang.StringUtils;

/**
 * 填写项校验
 */
public class CheckColumn {
	/**
	 * 18-digit ID check: the weighted sum of the first 17 digits mod 11 indexes SFZ_CHECK, e.g.
	 * remainder 2 expects 'X'.
	 */
	private static final int[] SFZ_WEIGHT = { 7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2 };
	private static final String SFZ_CHECK = "10X98765432";

	/** 姓名：汉字或英文（可含 · / 空格），通过返回 "" */
	public static String checkOrderEditName(String name) {
		if (StringUtils.isBlank(name)) {
			return "姓名不能为空";
		}
		if (!name.trim().matches("[\\u4e00-\\u9fa5·a-zA-Z/ ]+")) {
			return "姓名只能包含汉字或字母";
		}
		return "";
	}

	/** 18 位身份证号：出生日期与校验位，通过返回 "" */
	public static String checkSFZ(String sfz) {
		if (StringUtils.isBlank(sfz)) {
			return "请填写身份证号码";
		}
		// Uppercasing lets a lowercase x pass as the check digit.
		String s = sfz.trim().toUpperCase();
		if (!s.matches("\\d{17}[\\dX]")) {
			return "身份证号码应为18位";
		}
		String birth = s.substring(6, 10) + "-" + s.substring(10, 12) + "-" + s.substring(12, 14);
		// Rejects a birth date VeDate cannot parse or one later than now.
		if (VeDate.strToDate(birth) == null || VeDate.strToDate(birth).after(new java.util.Date())) {
			return "身份证号码出生日期有误";
		}
		int sum = 0;
		for (int i = 0; i < 17; i++) {
			sum += (s.charAt(i) - '0') * SFZ_WEIGHT[i];
		}
		if (SFZ_CHECK.charAt(sum % 11) != s.charAt(17)) {
			return "身份证号码校验有误";
		}
		return "";
	}

	/** 手机号 */
	public static boolean checkPhone(String phone) {
		return isMobileNO(phone);
	}

	/** 11 位大陆手机号 */
	public static boolean isMobileNO(String phone) {
		// 11 digits: a 1, then 3 to 9, then nine more digits.
		return phone != null && phone.trim().matches("1[3-9]\\d{9}");
	}

	public static boolean checkEmail(String email) {
		// Requires at least one dot in the part after the @.
		return email != null && email.trim().matches("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+");
	}

	/** 台湾居民来往大陆通行证：8 位或 10 位数字 */
	public static boolean checkTWTXZ(String no) {
		return no != null && no.trim().matches("\\d{8}|\\d{10}");
	}

	/** 含有数字 */
	public static boolean hasDigit(String s) {
		// Unlike the checks above, this and isDigit do not trim; isDigit returns false for "".
		return s != null && s.matches(".*\\d.*");
	}

	/** 全为数字 */
	public static boolean isDigit(String s) {
		return s != null && s.matches("\\d+");
	}
}
