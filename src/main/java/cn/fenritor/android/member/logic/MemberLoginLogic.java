package cn.fenritor.android.member.logic;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import cn.fenritor.android.index.VeApplication;

import org.apache.commons.lang.StringUtils;

/**
 * 会员登录
 */
public class MemberLoginLogic {

	/** 登录结果 */
	public interface LoginCallBack {
		void execut(boolean isSuccess);
	}

	/** 请求（权限等）结果 */
	public interface RequestCallBack {
		void execut(boolean isSuccess);
	}

	/**
	 * 提示会员重新登录，确定后打开登录页
	 *
	 * @param title 标题，空时为“提示”
	 * @param message 内容，空时为默认提示
	 * @param callBack 去登录为 true，取消为 false，可为 null
	 */
	public static void showLoginDialog(final Activity activity, String title, String message, final LoginCallBack callBack) {
		new AlertDialog.Builder(activity)
				.setTitle(StringUtils.isBlank(title) ? "提示" : title)
				.setMessage(StringUtils.isBlank(message) ? "您的会员状态需重新登录后才能继续" : message)
				.setNegativeButton("取消", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						if (callBack != null) {
							callBack.execut(false);
						}
					}
				})
				.setPositiveButton("去登录", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						activity.startActivity(new Intent(activity, VeApplication.getInitLoginClass()));
						if (callBack != null) {
							callBack.execut(true);
						}
					}
				}).show();
	}
}
