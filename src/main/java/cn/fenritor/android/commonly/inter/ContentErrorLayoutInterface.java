/*
 * Callback run when the button on an error layout is pressed.
 */
package cn.fenritor.android.commonly.inter;

/**
 * 错误页按钮点击
 */
public interface ContentErrorLayoutInterface {
	void doButtonOnclick();
}
