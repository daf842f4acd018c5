package com.baidu.mapapi;

import android.content.Context;

import cn.fenritor.android.index.VeApplication;

/**
 * Stand-in for the Baidu map SDK's BMapManager (the SDK can't be had): only getContext(),
 * the application's Context.
 */
public class BMapManager {

	public static Context getContext() {
		return VeApplication.getContext();
	}
}
