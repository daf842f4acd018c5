/*
 * Wrapper that posts a request through xUtils and can show a platform progress dialog while it
 * runs. startNetWork shows the dialog first, and each outcome closes it before calling back.
 * Errors reach onFailure as an HttpException with a fixed message, and a cancellation closes the
 * dialog without any callback.
 */
package cn.fenritor.android.libary.customview.dialog;

import android.content.Context;

import org.xutils.common.Callback;
import org.xutils.ex.HttpException;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 网络请求：按需显示加载框，结果在主线程回调
 */
public class ProgressDialog {
	private Context context;
	private boolean showDialog;
	private boolean cancelable;
	private android.app.ProgressDialog dialog;

	/** 请求回调 */
	public interface HpptRequestCallBackImpl {
		/** 返回值不使用 */
		String onSuccess(String result);

		void onFailure(HttpException error, String msg, ProgressDialog dialog);
	}

	public ProgressDialog(Context context) {
		this(context, true);
	}

	public ProgressDialog(Context context, boolean showDialog) {
		this(context, showDialog, false);
	}

	/**
	 * @param cancelable 加载框能否取消
	 */
	public ProgressDialog(Context context, boolean showDialog, boolean cancelable) {
		this.context = context;
		this.showDialog = showDialog;
		this.cancelable = cancelable;
	}

	public void startNetWork(RequestParams params, final HpptRequestCallBackImpl callBack) {
		if (showDialog) {
			// Each call creates a new platform dialog and points the field at it, so dismiss only
			// reaches the newest one.
			dialog = new android.app.ProgressDialog(context);
			dialog.setMessage("加载中...");
			dialog.setCancelable(cancelable);
			dialog.show();
		}
		x.http().post(params, new Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String result) {
				dismiss();
				callBack.onSuccess(result);
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				dismiss();
				// Failures that are not HttpException are wrapped with code 0 and the throwable's
				// text as the message.
				HttpException error = ex instanceof HttpException ? (HttpException) ex : new HttpException(0, String.valueOf(ex));
				callBack.onFailure(error, "网络连接失败，请稍后重试", ProgressDialog.this);
			}

			@Override
			public void onCancelled(CancelledException cex) {
				dismiss();
			}

			@Override
			public void onFinished() {
			}
		});
	}

	public void dismiss() {
		// Does nothing when no dialog was created or when it is already closed.
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
	}
}
