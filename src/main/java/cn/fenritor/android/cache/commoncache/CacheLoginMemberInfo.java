/*
 * Tracks the logged-in member in one static field; login state is whether that field is non-null,
 * so passing null makes isLogin false.
 */
package cn.fenritor.android.cache.commoncache;

import cn.fenritor.android.member.entity.VipMember;

/**
 * 登录的会员
 */
public class CacheLoginMemberInfo {
	private static VipMember vipMember;

	public static boolean isLogin() {
		return vipMember != null;
	}

	public static VipMember getVipMember() {
		return vipMember;
	}

	public static void setVipMember(VipMember member) {
		vipMember = member;
	}
}
