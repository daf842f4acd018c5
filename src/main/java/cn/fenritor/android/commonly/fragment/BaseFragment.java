/*
 * Base for fragments, giving each subclass the travel type read once when the fragment is
 * constructed.
 */
package cn.fenritor.android.commonly.fragment;

import android.support.v4.app.Fragment;

import cn.fenritor.android.index.VeApplication;

/**
 * 碎片基类
 */
public class BaseFragment extends Fragment {
	/** 差旅类型：B2G 或 B2C */
	protected String apptraveltype = VeApplication.getAppTravelType();

	public BaseFragment() {
	}
}
