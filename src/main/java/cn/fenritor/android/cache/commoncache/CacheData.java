/*
 * Holds app-wide static state: product codes, chosen travellers, the date display pattern and the
 * logged-in member's own traveller profile.
 */
package cn.fenritor.android.cache.commoncache;

import cn.fenritor.android.commonly.entity.commonentity.Contact;

import java.util.List;

/**
 * 公共运行时缓存
 */
public class CacheData {
	/** 公司开通的产品编号，启动时由配置填入 */
	public static String cpbh = "";
	/** 当前选择的出行人 */
	public static List<Contact> Contacts;
	/** 日期显示格式 */
	public static String formattime = "yyyy-MM-dd";

	/** 当前账号本人的出行人资料，登录时填入，未登录为 null */
	public static Contact vipContact;

	/**
	 * 当前账号本人作为出行人（type：0 酒店入住人，1 火车乘车人；本人资料在各产品中相同），未登录时为 null
	 */
	public static Contact getVipContact(int type) {
		// The type argument does not change the result; every type gets the same vipContact.
		return vipContact;
	}
}
