/*
 * Callback that reports through one boolean whether an operation succeeded.
 */
package cn.fenritor.android.commonly.inter;

/**
 * 操作结果
 */
public interface ResultImpl {
	void onResult(boolean isSuccess);
}
