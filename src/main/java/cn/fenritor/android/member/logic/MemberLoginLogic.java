package cn.fenritor.android.member.logic;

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
}
