/*
 * Callback that receives its result as one string, such as JSON text.
 */
package cn.fenritor.android.commonly.inter;

/**
 * 回调数据（JSON 或所选值）
 */
public interface DataCallBack {
	void execute(String json);
}
