/*
 * Callback for a dialog button that passes nothing back.
 */
package cn.fenritor.android.train.prot.b2gprot;

/**
 * 提示框按钮回调
 */
public interface DialogInterface {
	void execute();
}
