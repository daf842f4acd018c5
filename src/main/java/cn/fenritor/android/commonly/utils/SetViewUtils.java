package cn.fenritor.android.commonly.utils;

import android.app.Activity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import cn.fenritor.android.index.VeApplication;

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
		if ((view.getVisibility() == View.VISIBLE) == visible) {
			return;
		}
		TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
				Animation.RELATIVE_TO_SELF, visible ? 1 : 0, Animation.RELATIVE_TO_SELF, visible ? 0 : 1);
		animation.setDuration(300);
		view.startAnimation(animation);
		setVisible(view, visible);
	}

	/** 按图片名（如 "air_line_ca"）显示，没有该图片时清空 */
	public static void set_img_icon(Activity activity, ImageView imageView, String name) {
		imageView.setImageResource(getResourceName(name));
	}

	/** 图片名对应的资源 id（mipmap 或 drawable），没有时为 0 */
	public static int getResourceName(String name) {
		String pkg = VeApplication.getContext().getPackageName();
		int id = VeApplication.getContext().getResources().getIdentifier(name, "mipmap", pkg);
		return id != 0 ? id : VeApplication.getContext().getResources().getIdentifier(name, "drawable", pkg);
	}
}
