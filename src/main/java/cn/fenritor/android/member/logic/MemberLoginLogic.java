/*
 * Two static helpers for a member's session. showLoginDialog asks the user to sign in again and
 * opens the app's login screen. requestVipContact fetches the frequent passengers after sign-in
 * and keeps the one marked as the member. Results go back through the one-method callbacks, and
 * requestVipContact writes its result into the shared CacheData field and, for B2G, into
 * CacheB2GData.
 */
package cn.fenritor.android.member.logic;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import cn.fenritor.android.cache.commoncache.CacheB2GData;
import cn.fenritor.android.cache.commoncache.CacheData;
import cn.fenritor.android.commonly.entity.commonentity.Contact;
import cn.fenritor.android.commonly.request.BaseRequest;
import cn.fenritor.android.commonly.response.FrequentPassengerResponse;
import cn.fenritor.android.commonly.utils.PraseUtils;
import cn.fenritor.android.commonly.utils.ToastUtils;
import cn.fenritor.android.index.VeApplication;
import cn.fenritor.android.libary.customview.dialog.ProgressDialog;
import cn.fenritor.android.libary.httputils.RequestForJson;

import java.util.ArrayList;

import org.apache.commons.lang.StringUtils;
import org.xutils.ex.HttpException;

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
						// The login screen is started before the callback runs, and the callback
						// only learns which button was pressed.
						activity.startActivity(new Intent(activity, VeApplication.getInitLoginClass()));
						if (callBack != null) {
							callBack.execut(true);
						}
					}
				}).show();
	}

	/**
	 * 登录后取会员本人的出行人资料（常旅客中标为本人的一位）填入 CacheData.vipContact；因公时本人即预订人，
	 * 放入因公出行人
	 *
	 * @param callBack 取到本人资料为 true
	 */
	public static void requestVipContact(Activity activity, final LoginCallBack callBack) {
		// The request XML comes from a plain BaseRequest with no fields of its own.
		new ProgressDialog(activity, true).startNetWork(new RequestForJson(VeApplication.getAppTravelType()).getFrequentPassenger(new BaseRequest().toXML()),
				new ProgressDialog.HpptRequestCallBackImpl() {
					@Override
					public String onSuccess(String result) {
						FrequentPassengerResponse response = PraseUtils.parseJson(result, FrequentPassengerResponse.class);
						if (response != null && response.isSuccess()) {
							for (Contact contact : response.getCxrjh()) {
								// If several contacts are marked "1", the last one wins; if none
								// are, CacheData.vipContact keeps whatever it held before.
								if ("1".equals(contact.getSfbr())) {
									CacheData.vipContact = contact;
								}
							}
						}
						// For B2G the travellers list is replaced by a new list holding only this
						// contact.
						if (CacheData.vipContact != null && "B2G".equals(VeApplication.getAppTravelType())) {
							CacheB2GData.Contacts = new ArrayList<Contact>();
							CacheB2GData.Contacts.add(CacheData.vipContact);
						}
						// callBack is required here; it gets true whenever CacheData.vipContact is
						// set, even if that value came from an earlier call.
						callBack.execut(CacheData.vipContact != null);
						return null;
					}

					@Override
					public void onFailure(HttpException error, String msg, ProgressDialog dialog) {
						// A failure shows the message and reports false.
						ToastUtils.Toast_default(msg);
						callBack.execut(false);
					}
				});
	}
}
