/*
 * Static helpers for booking screens: whether the logged-in booker is among the cached business
 * travellers, whether a contact may be edited, whether every traveller skips approval, masked
 * display of certificate and phone numbers, and network checks. Booker identity comes from
 * CacheData.getVipContact(1) and the traveller list from CacheB2GData.Contacts, so both caches
 * must be filled before these methods are called.
 */
package cn.fenritor.android.commonly.logic;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;

import cn.fenritor.android.cache.commoncache.CacheB2GData;
import cn.fenritor.android.cache.commoncache.CacheData;
import cn.fenritor.android.commonly.entity.commonentity.Contact;
import cn.fenritor.android.commonly.utils.ToastUtils;
import cn.fenritor.android.index.VeApplication;

import org.apache.commons.lang.StringUtils;

import java.util.List;

/**
 * 公共逻辑：预订人、证件和手机号的显示、网络状态、免审
 */
public class CommonlyLogic {

	/**
	 * 预订人（当前登录账号）是否在因公出行人中
	 */
	public static boolean booleanisYuDingren() {
		// A null cache list counts as no match, so the result is false.
		if (CacheB2GData.Contacts != null) {
			for (Contact contact : CacheB2GData.Contacts) {
				if (isYuDingren(contact)) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * 是否预订人本人：按员工ID比对，没有员工ID时按姓名和手机号
	 */
	private static boolean isYuDingren(Contact contact) {
		Contact vip = CacheData.getVipContact(1);
		if (vip == null || contact == null) {
			return false;
		}
		// The employee ID decides when the booker has one; a contact without an ID then never
		// matches.
		if (StringUtils.isNotBlank(vip.getEmpId())) {
			return vip.getEmpId().equals(contact.getEmpId());
		}
		// StringUtils.equals treats two nulls as equal, so a booker and contact both lacking name
		// and phone match.
		return StringUtils.equals(vip.getName(), contact.getName()) && StringUtils.equals(vip.getPhone(), contact.getPhone());
	}

	/**
	 * 因公出行时，公司员工的资料只有本人可以修改；不能修改时按 isShowToast 提示
	 */
	public static boolean iscaneditThisContact(Contact contact, boolean isShowToast) {
		// All four must hold to block editing: business travel type, searchType 1, the contact has
		// an employee ID, and it is not the booker.
		if ("B2G".equals(VeApplication.getAppTravelType()) && CacheB2GData.searchType == 1
				&& StringUtils.isNotBlank(contact.getEmpId()) && !isYuDingren(contact)) {
			if (isShowToast) {
				ToastUtils.Toast_default("公司员工的资料只能由本人修改");
			}
			return false;
		}
		return true;
	}

	/**
	 * 出行人都免审时为 true，公司设置改用免审（isqm）的开关
	 */
	public static boolean ismianshen(List<Contact> contacts) {
		// An empty list returns false, not true; a single traveller whose flag is not exactly "1"
		// also makes the result false.
		if (contacts == null || contacts.isEmpty()) {
			return false;
		}
		for (Contact contact : contacts) {
			if (!"1".equals(contact.getSfms())) {
				return false;
			}
		}
		return true;
	}

	/**
	 * 证件号加密显示：身份证保留前6位和后4位，其他证件保留前2位和后2位
	 */
	public static String formatIDjiamiShow(String certType, String certNumber) {
		if (StringUtils.isBlank(certNumber)) {
			return "";
		}
		// cardCode[0] gets the 6-and-4 mask; e.g. an 18-character number shows 6 characters, 8
		// stars, then 4 characters.
		if (OrderLogic.cardCode[0].equals(certType)) {
			return mask(certNumber, 6, 4);
		}
		return mask(certNumber, 2, 2);
	}

	/**
	 * 手机号加密显示：保留前3位和后4位
	 */
	public static String formatPhonejiamiShow(String phone) {
		return mask(phone, 3, 4);
	}

	private static String mask(String text, int head, int tail) {
		// Text no longer than head plus tail comes back unmasked, e.g. a 7-character phone with 3
		// and 4; an 11-digit phone gives 3 digits, 4 stars, 4 digits.
		if (text.length() <= head + tail) {
			return text;
		}
		return text.substring(0, head) + StringUtils.repeat("*", text.length() - head - tail)
				+ text.substring(text.length() - tail);
	}

	public static boolean isNetworkConnected(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A missing service or no active network both report false.
		NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	/**
	 * 打开系统的网络设置
	 */
	public static void jumpActivity(Context context) {
		Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
		// Required when context is not an Activity, since Android then needs a new task to start
		// an activity.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}
}
