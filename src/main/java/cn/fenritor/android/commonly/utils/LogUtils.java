/*
 * Logs errors under one tag; String.valueOf lets a null message log as "null".
 */
package cn.fenritor.android.commonly.utils;

import android.util.Log;

/**
 * 日志
 */
public class LogUtils {
	private static final String TAG = "fenritor";

	public static void e(String msg) {
		Log.e(TAG, String.valueOf(msg));
	}
}
