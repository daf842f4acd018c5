/*
 * Shows a short toast through the application context, so callers need no activity at hand.
 */
package cn.fenritor.android.commonly.utils;

import android.widget.Toast;

import cn.fenritor.android.index.VeApplication;

/**
 * 提示
 */
public class ToastUtils {
	public static void Toast_default(String msg) {
		Toast.makeText(VeApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
	}
}
