/*
 * View helpers for text, visibility with a slide animation, image lookup by resource name, and a
 * year-bounded date wheel.
 */
package cn.fenritor.android.commonly.utils;

import android.app.Activity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Date;

import cn.fenritor.android.index.VeApplication;
import cn.fenritor.android.libary.customview.wheel.TimePickerView;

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

	/** 上滑出现、下滑收起的显示或隐藏，状态未变时不动 */
	public static void setVisibleAnimal(View view, boolean visible) {
		// INVISIBLE counts as hidden, so such a view is shown with the animation.
		if ((view.getVisibility() == View.VISIBLE) == visible) {
			return;
		}
		// Y moves from one own height below to 0 when showing, and from 0 down one height when
		// hiding.
		TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
				Animation.RELATIVE_TO_SELF, visible ? 1 : 0, Animation.RELATIVE_TO_SELF, visible ? 0 : 1);
		animation.setDuration(300);
		view.startAnimation(animation);
		// Visibility changes right after the 300 ms animation starts, not when it ends.
		setVisible(view, visible);
	}

	/** 按图片名（如 "air_line_ca"）显示，没有该图片时清空 */
	public static void set_img_icon(Activity activity, ImageView imageView, String name) {
		// An unknown name gives id 0, which clears the image.
		imageView.setImageResource(getResourceId(name));
	}

	/** 图片名对应的资源 id（mipmap 或 drawable），没有时为 0 */
	public static int getResourceId(String name) {
		String pkg = VeApplication.getContext().getPackageName();
		// mipmap is tried first; drawable only when no mipmap has that name.
		int id = VeApplication.getContext().getResources().getIdentifier(name, "mipmap", pkg);
		return id != 0 ? id : VeApplication.getContext().getResources().getIdentifier(name, "drawable", pkg);
	}

	/**
	 * 弹出年月日滚轮并返回它，可再次 show()。年份从今年起 yearOffset 年（负数向前，如生日 -18；正数向后，如有效期 20）；
	 * date（yyyy-MM-dd）为空时选中今天
	 */
	public static TimePickerView showDateChooseDialog(Activity activity, TimePickerView.Type type, String title, String date,
			int yearOffset, boolean cyclic, TimePickerView.OnTimeSelectListener listener) {
		int year = Calendar.getInstance().get(Calendar.YEAR);
		Date chosen = VeDate.strToDate(date);
		// Year bounds come from min and max, so with current year Y an offset of -18 gives Y-18 to
		// Y and 20 gives Y to Y+20; an unparseable date selects now.
		TimePickerView picker = new TimePickerView(activity, type, title, chosen == null ? new Date() : chosen,
				Math.min(year, year + yearOffset), Math.max(year, year + yearOffset), cyclic, listener);
		picker.show();
		return picker;
	}
}
