/*
 * Dialog built from one inflated layout containing a title, a body frame holding the message, and
 * two buttons. The constructor fixes the window at 4/5 of the screen width with a transparent
 * background. The setters then fill in the parts, and each button becomes visible only once one of
 * its setters is called. setContentView replaces the body and setCustomView replaces the whole
 * root. showDialog and showDialogBottom set the gravity, plus the width for type 1, just before
 * calling show.
 */
package cn.fenritor.android.libary.customview.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.fenritor.vip.ui.shdm.R;

/**
 * 提示框：标题、消息（或自定义内容）、左右按钮；按钮设置后才显示，空文字用默认文字（取消/确定）
 */
public class CustomDialog extends Dialog {
	private LinearLayout root;
	private TextView title;
	private FrameLayout body;
	private TextView message;
	private TextView left;
	private TextView right;
	private int type;

	public CustomDialog(Context context) {
		super(context);
		// This must run before the content is set, because Android refuses window feature requests
		// after that point.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		root = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.custom_dialog, null);
		title = root.findViewById(R.id.custom_dialog_title);
		body = root.findViewById(R.id.custom_dialog_body);
		message = root.findViewById(R.id.custom_dialog_message);
		left = root.findViewById(R.id.custom_dialog_left);
		right = root.findViewById(R.id.custom_dialog_right);
		// This calls the Dialog version directly, because this class overrides setContentView to
		// fill the body instead.
		super.setContentView(root);
		getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		// The width is written into the window attributes, so a screen 1080 px wide gives a dialog
		// 864 px wide.
		getWindow().getAttributes().width = context.getResources().getDisplayMetrics().widthPixels * 4 / 5;
	}

	public void setTitle(String text) {
		title.setText(text);
		title.setVisibility(View.VISIBLE);
	}

	public void setTitleGone() {
		title.setVisibility(View.GONE);
	}

	public void setMessage(String text) {
		message.setText(text);
	}

	/** @param isLeft 长消息左对齐 */
	public void setMessage(String text, boolean isLeft) {
		setMessage(text);
		setGravity(isLeft ? Gravity.LEFT : Gravity.CENTER);
	}

	/** 消息对齐方式 */
	public void setGravity(int gravity) {
		message.setGravity(gravity);
	}

	/** 消息中 key1、key2 以 color 突出显示 */
	public void formatShow(String msg, String key1, String key2, int color) {
		SpannableString sp = new SpannableString(msg);
		// Every occurrence of each non-empty key is coloured. The search resumes after each match,
		// so "aa" in "aaa" is coloured once.
		for (String key : new String[] { key1, key2 }) {
			if (!TextUtils.isEmpty(key)) {
				for (int i = msg.indexOf(key); i >= 0; i = msg.indexOf(key, i + key.length())) {
					sp.setSpan(new ForegroundColorSpan(color), i, i + key.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				}
			}
		}
		message.setText(sp);
	}

	public void setLeftButton(View.OnClickListener listener) {
		setLeftButton(null, listener);
	}

	public void setLeftButton(String text, View.OnClickListener listener) {
		setButton(left, text, listener);
	}

	public void setRightButton(View.OnClickListener listener) {
		setRightButton(null, listener);
	}

	public void setRightButton(String text, View.OnClickListener listener) {
		setButton(right, text, listener);
	}

	private void setButton(TextView button, String text, View.OnClickListener listener) {
		// Null or empty text keeps the label the layout already has.
		if (!TextUtils.isEmpty(text)) {
			button.setText(text);
		}
		button.setOnClickListener(listener);
		button.setVisibility(View.VISIBLE);
	}

	public void setButnTextColor(int leftColor, int rightColor) {
		left.setTextColor(leftColor);
		right.setTextColor(rightColor);
	}

	/** 以 view 替换消息，标题和按钮保留 */
	@Override
	public void setContentView(View view) {
		// Whatever the body frame held before is cleared before the view is added.
		body.removeAllViews();
		body.addView(view);
	}

	/** 以 view 替换整个对话框内容 */
	public void setCustomView(View view) {
		// Title, body and buttons are removed from the root, so their setters afterwards change
		// views that are no longer shown.
		root.removeAllViews();
		root.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
	}

	public void setRootViewBg(int color) {
		root.setBackgroundColor(color);
	}

	/** @param type 1：与屏幕同宽 */
	public void setType(int type) {
		this.type = type;
	}

	/** 居中显示 */
	public void showDialog() {
		getWindow().setGravity(Gravity.CENTER);
		show();
	}

	/** 自底部显示 */
	public void showDialogBottom() {
		// Type 1 widens the window to full screen width. showDialog does not restore the earlier
		// width afterwards.
		if (type == 1) {
			getWindow().getAttributes().width = WindowManager.LayoutParams.MATCH_PARENT;
		}
		getWindow().setGravity(Gravity.BOTTOM);
		show();
	}
}
