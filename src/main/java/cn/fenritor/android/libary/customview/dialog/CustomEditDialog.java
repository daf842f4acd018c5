/*
 * Dialog subclass whose body is replaced by an inflated layout holding a prompt and a clearable
 * input. The title and buttons keep the parent's behaviour.
 */
package cn.fenritor.android.libary.customview.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.fenritor.android.libary.customview.edit.ClearEditText;
import cn.fenritor.vip.ui.shdm.R;

/**
 * 输入框：标题、提示语、输入内容、左右按钮
 */
public class CustomEditDialog extends CustomDialog {
	private TextView pormot;
	private ClearEditText edit;

	public CustomEditDialog(Context context) {
		super(context);
		View view = LayoutInflater.from(context).inflate(R.layout.custom_edit_dialog, null);
		pormot = view.findViewById(R.id.custom_edit_dialog_pormot);
		edit = view.findViewById(R.id.custom_edit_dialog_edit);
		// This goes through the overridden setContentView, so the view lands in the parent's body
		// frame.
		setContentView(view);
	}

	/** 输入框上方的提示语 */
	public void setPormot(String text) {
		pormot.setText(text);
	}

	/** 输入框初始内容 */
	public void setEidtContent(String text) {
		edit.setText(text);
		// Puts the cursor after the last character of the new text.
		edit.setSelection(edit.getText().length());
	}
}
