/*
 * On Android N and later, resizes the pop-up just before each drop-down show to the display height
 * minus the bottom of the anchor's visible area.
 */
package cn.fenritor.android.libary.customview.popwindow;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.widget.PopupWindow;

/**
 * 下拉弹框：Android 7.0 起 showAsDropDown 会盖住锚点，这里把高度限定为锚点以下的可见区域
 */
public class FixedPopWindow extends PopupWindow {

	public FixedPopWindow(View contentView, int width, int height) {
		super(contentView, width, height);
	}

	@Override
	public void showAsDropDown(View anchor) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			Rect rect = new Rect();
			anchor.getGlobalVisibleRect(rect);
			// Example: a display 1920 pixels high and a visible bottom at 400 give a height of
			// 1520.
			setHeight(anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom);
		}
		super.showAsDropDown(anchor);
	}
}
