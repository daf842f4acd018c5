/*
 * Serializable member record holding only the state string zt, with a plain getter and setter.
 */
package cn.fenritor.android.member.entity;

import java.io.Serializable;

/**
 * 登录的会员
 */
@SuppressWarnings("serial")
public class VipMember implements Serializable {
	private String zt;// 状态，"0" 时需重新登录

	public String getZt() {
		return zt;
	}

	public void setZt(String zt) {
		this.zt = zt;
	}
}
