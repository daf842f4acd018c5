/*
 * Opens the phone dialer with a number already filled in.
 */
package cn.fenritor.android.commonly.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * 系统功能
 */
public class AppInfoUtils {

	/** 打开拨号界面 */
	public static void call(String phone, Activity activity) {
		// ACTION_DIAL only fills in the dialer rather than placing the call; the number is trimmed
		// first.
		activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone.trim())));
	}
}
