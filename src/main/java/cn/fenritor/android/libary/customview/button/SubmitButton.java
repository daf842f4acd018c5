/*
 * Button that sets the theme background colour and white text in its constructor, after the XML
 * attributes are applied, so these values override the background and text colour set in XML.
 */
package cn.fenritor.android.libary.customview.button;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

import cn.fenritor.vip.ui.shdm.R;

/**
 * 提交按钮：主题色底、白字
 */
public class SubmitButton extends Button {

	public SubmitButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		setBackgroundResource(R.color.title_bg);
		setTextColor(getResources().getColor(R.color.white));
	}
}
