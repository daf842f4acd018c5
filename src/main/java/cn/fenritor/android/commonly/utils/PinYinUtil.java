/*
 * Converts Chinese text to toneless lowercase pinyin with pinyin4j, one character at a time.
 */
package cn.fenritor.android.commonly.utils;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;

/**
 * 汉字转拼音
 */
public class PinYinUtil {

	/** 小写无声调拼音，非汉字原样保留，如 "北京" 为 "beijing" */
	public static String getPinYin(String chinese) {
		HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
		format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
		format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
		StringBuilder sb = new StringBuilder();
		// A null input returns "".
		for (char c : (chinese == null ? "" : chinese).toCharArray()) {
			String[] pinyin = null;
			try {
				pinyin = PinyinHelper.toHanyuPinyinStringArray(c, format);
			} catch (Exception e) {
				LogUtils.e("getPinYin: " + e);
			}
			// The library returns null for non-Chinese characters, so they are kept as-is; a
			// character with several readings uses the first.
			sb.append(pinyin != null && pinyin.length > 0 ? pinyin[0] : String.valueOf(c));
		}
		return sb.toString();
	}
}
