/*
 * Frame layout that swaps a content view for a state page showing an image, a message, a detail
 * line and buttons. The constructor inflates the state page once. init must receive the content
 * view before any show method is called, because every show method changes the visibility of that
 * view. Each fail and loading variant goes through showState, which resets the image size and
 * animation, hides empty texts and the extra button, and then shows the state page instead of the
 * content.
 */
package cn.fenritor.android.libary.customview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.fenritor.android.commonly.inter.ContentErrorLayoutInterface;
import cn.fenritor.vip.ui.shdm.R;

/**
 * 内容与状态页切换：加载中、无数据、失败时以图片、文字和按钮代替内容显示
 */
public class ContentErrorLayout extends FrameLayout {
	private View content;
	private View state;
	private ImageView img;
	private TextView message;
	private TextView detail;
	private View common;
	private TextView other;
	private ContentErrorLayoutInterface commonListener;

	public ContentErrorLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		// The state page is inflated without attaching and then added by hand, so it becomes a
		// child of this frame next to any content declared in XML.
		state = LayoutInflater.from(context).inflate(R.layout.content_error_layout, this, false);
		addView(state);
		img = state.findViewById(R.id.content_error_img);
		message = state.findViewById(R.id.content_error_message);
		detail = state.findViewById(R.id.content_error_detail);
		common = state.findViewById(R.id.content_error_common);
		other = state.findViewById(R.id.content_error_other);
		// The retry listener is read at click time. showState hides this button whenever no
		// listener is set, so this click handler only runs after setCommonButtonLayout.
		common.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				commonListener.doButtonOnclick();
			}
		});
	}

	/**
	 * @param content 被代替的内容视图（可在本布局内）
	 * @param model 显示方式，现只用 1
	 */
	public void init(View content, int model) {
		this.content = content;
		// This raises the state page above content children declared in XML, so it covers them
		// when shown.
		state.bringToFront();
		setSuccessViewShow();
	}

	/** 显示内容 */
	public void setSuccessViewShow() {
		// Any loading rotation is stopped before the state page is hidden.
		img.clearAnimation();
		state.setVisibility(GONE);
		content.setVisibility(VISIBLE);
	}

	/** 只有文字的状态页 */
	public void setFailViewShowMesage(String msg) {
		// Image id 0 hides the image in showState, and this variant shows no button.
		showState(0, msg, null, false);
	}

	public void setFailViewShowMesage(int imgRes, String msg) {
		showState(imgRes, msg, null, true);
	}

	public void setFailViewShowMesage(int imgRes, String msg, String detailMsg) {
		showState(imgRes, msg, detailMsg, true);
	}

	public void setFailViewShowMesage(int imgRes, int msgRes, String detailMsg) {
		showState(imgRes, getResources().getString(msgRes), detailMsg, true);
	}

	/** 加载中：w×h dp 的图片，rotate 时转动 */
	public void showRequestimg(int imgRes, int w, int h, boolean rotate) {
		showState(imgRes, null, null, false);
		float density = getResources().getDisplayMetrics().density;
		// Width and height are given in dp and converted to pixels, so w 40 on a density 2.0
		// screen gives 80 px. The LinearLayout params expect the image's parent in the state
		// layout to be a LinearLayout.
		img.setLayoutParams(new LinearLayout.LayoutParams((int) (w * density), (int) (h * density)));
		if (rotate) {
			// The image pivots on its centre and turns once per second with no end, until
			// showState or setSuccessViewShow clears the animation.
			RotateAnimation animation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
			animation.setDuration(1000);
			animation.setRepeatCount(Animation.INFINITE);
			animation.setInterpolator(new LinearInterpolator());
			img.startAnimation(animation);
		}
	}

	/** 失败页的重试按钮 */
	public void setCommonButtonLayout(ContentErrorLayoutInterface listener) {
		// Set this before calling a show method, because showState decides the button's visibility
		// from it.
		commonListener = listener;
	}

	/** 当前状态页再加一个按钮 */
	public void setOtherButtonOnclickListener(String text, final ContentErrorLayoutInterface listener) {
		other.setText(text);
		other.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				listener.doButtonOnclick();
			}
		});
		// The next showState hides this button again, so call this after the show method each
		// time.
		other.setVisibility(VISIBLE);
	}

	private void showState(int imgRes, String msg, String detailMsg, boolean withButton) {
		img.clearAnimation();
		// This resets any dp size left over from showRequestimg back to wrap content.
		img.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		img.setImageResource(imgRes);
		img.setVisibility(imgRes == 0 ? GONE : VISIBLE);
		message.setText(msg);
		message.setVisibility(TextUtils.isEmpty(msg) ? GONE : VISIBLE);
		detail.setText(detailMsg);
		detail.setVisibility(TextUtils.isEmpty(detailMsg) ? GONE : VISIBLE);
		common.setVisibility(withButton && commonListener != null ? VISIBLE : GONE);
		other.setVisibility(GONE);
		content.setVisibility(GONE);
		state.setVisibility(VISIBLE);
	}
}
