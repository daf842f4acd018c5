/*
 * Keeps corporate-travel state in static fields shared across the app: business or private search,
 * the business travellers, the trip control from a travel application, the current travel info and
 * the travel standard. booleanYgkzCxr combines the search type with the trip control to decide
 * whether travellers are restricted.
 */
package cn.fenritor.android.cache.commoncache;

import cn.fenritor.android.commonly.entity.b2gentity.CommonTravelInfo;
import cn.fenritor.android.commonly.entity.b2gentity.TravelXckzInfo;
import cn.fenritor.android.commonly.entity.commonentity.Contact;
import cn.fenritor.android.commonly.response.B2GResponse.TripStandardResponse;

import java.util.List;

/**
 * 企业差旅（B2G）运行时缓存
 */
public class CacheB2GData {
	/** 1 因公，2 因私 */
	public static int searchType = 1;
	/** 因公出行人 */
	public static List<Contact> Contacts;
	/** 出差申请的行程管控，没有时为 null */
	public static TravelXckzInfo kzxcInfo;
	/** 当前差旅信息，没有时为 null */
	public static CommonTravelInfo currenttravelinfo;
	/** 差旅标准，没有时为 null */
	public static TripStandardResponse tripStandardResponse;

	public static int getSearchType() {
		return searchType;
	}

	public static TravelXckzInfo getKzxcInfo() {
		return kzxcInfo;
	}

	public static CommonTravelInfo getCurrenttravelinfo() {
		return currenttravelinfo;
	}

	/**
	 * 因公且出差申请带有审批过的出行人时，出行人只能从中选择（预控人）
	 */
	public static boolean booleanYgkzCxr() {
		// True only when searchType is 1 and kzxcInfo holds a non-empty approved-contact list; a
		// null kzxcInfo, or a null or empty list, gives false.
		return searchType == 1 && kzxcInfo != null && kzxcInfo.getSpContacts() != null
				&& !kzxcInfo.getSpContacts().isEmpty();
	}
}
