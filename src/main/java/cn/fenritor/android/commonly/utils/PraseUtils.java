/*
 * Parses JSON into a given class with Gson, logging and returning null on any failure.
 */
package cn.fenritor.android.commonly.utils;

import com.google.gson.Gson;

import org.apache.commons.lang.StringUtils;

/**
 * 响应解析：JSON 按字段名（区分大小写）填入实体
 */
public class PraseUtils {

	/** 空白或无法解析的内容返回 null */
	public static <T> T parseJson(String json, Class<T> clazz) {
		// Blank input returns null without calling Gson.
		if (StringUtils.isBlank(json)) {
			return null;
		}
		try {
			return new Gson().fromJson(json, clazz);
		} catch (Exception e) {
			LogUtils.e("parseJson " + clazz.getSimpleName() + ": " + e);
			return null;
		}
	}
}
