/*
 * EditText that shows a clear icon on its right while it is focused, enabled and non-empty, and
 * empties the text when that icon is tapped. Focus changes and text changes both run refreshClear
 * and then forward the event to one optional combined listener, because the view keeps the focus
 * listener slot for itself.
 */
package cn.fenritor.android.libary.customview.edit;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import cn.fenritor.vip.ui.shdm.R;

/**
 * 输入框：获得焦点且有内容时右侧显示清除图标，点击清空
 */
public class ClearEditText extends EditText implements View.OnFocusChangeListener {
	private Drawable clear;
	private OnFocusChangeListenerAndTextWatcher listener;

	/** 焦点与文字变化的合并监听 */
	public interface OnFocusChangeListenerAndTextWatcher extends TextWatcher, View.OnFocusChangeListener {
	}

	public ClearEditText(Context context) {
		this(context, null);
	}

	public ClearEditText(Context context, AttributeSet attrs) {
		this(context, attrs, android.R.attr.editTextStyle);
	}

	public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		// Bounds must be set here because setCompoundDrawables, unlike the intrinsic-bounds
		// variant, draws each drawable at its own bounds.
		clear = getResources().getDrawable(R.mipmap.edit_clear);
		clear.setBounds(0, 0, clear.getIntrinsicWidth(), clear.getIntrinsicHeight());
		// This view registers itself as its focus listener. A later setOnFocusChangeListener would
		// replace it and stop the icon updates, so outside code should use
		// setOnFocusChangeListenerAndTextWatcher.
		setOnFocusChangeListener(this);
		addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				if (listener != null) {
					listener.beforeTextChanged(s, start, count, after);
				}
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// This runs on every edit, so the icon appears with the first character and
				// disappears when the text becomes empty.
				refreshClear();
				if (listener != null) {
					listener.onTextChanged(s, start, before, count);
				}
			}

			@Override
			public void afterTextChanged(Editable s) {
				if (listener != null) {
					listener.afterTextChanged(s);
				}
			}
		});
	}

	public String getTextTrim() {
		return getText().toString().trim();
	}

	public void setOnFocusChangeListenerAndTextWatcher(OnFocusChangeListenerAndTextWatcher listener) {
		this.listener = listener;
	}

	/** 清除图标放在右侧，左侧图标不动 */
	private void refreshClear() {
		Drawable[] ds = getCompoundDrawables();
		boolean show = hasFocus() && getText().length() > 0 && isEnabled();
		// Only the right slot is replaced; the left, top and bottom drawables are kept.
		setCompoundDrawables(ds[0], ds[1], show ? clear : null, ds[3]);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// A release counts only when the icon is currently shown and the touch lands in the icon's
		// area. With width 500, right padding 10 and an icon 40 wide, any x from 450 upward clears
		// the text.
		if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] == clear
				&& event.getX() >= getWidth() - getPaddingRight() - clear.getBounds().width()) {
			// Clearing the text triggers the text watcher, which hides the icon again and notifies
			// the listener.
			setText("");
			return true;
		}
		return super.onTouchEvent(event);
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		refreshClear();
		if (listener != null) {
			listener.onFocusChange(v, hasFocus);
		}
	}
}
