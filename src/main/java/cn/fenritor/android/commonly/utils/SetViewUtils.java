package cn.fenritor.android.commonly.utils;

import android.view.View;
import android.widget.TextView;

/**
 * 视图设置
 */
public class SetViewUtils {

	/** 设置文字，null 显示为空 */
	public static void setView(TextView view, String text) {
		view.setText(text == null ? "" : text);
	}

	/** 显示或隐藏（GONE） */
	public static void setVisible(View view, boolean visible) {
		view.setVisibility(visible ? View.VISIBLE : View.GONE);
	}
}
