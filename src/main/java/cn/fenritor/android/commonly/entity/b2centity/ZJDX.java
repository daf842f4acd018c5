/*
 * An identity document: type code, number, expiry and issuing country as strings, plus a check
 * flag. Contacts hold a list of these; the passenger picker filters that list by type code and
 * shows a chosen document's type and number.
 */
package cn.fenritor.android.commonly.entity.b2centity;

import java.io.Serializable;

/**
 * 证件：类型、号码、有效期、签发国
 */
@SuppressWarnings("serial")
public class ZJDX implements Serializable {
	private String zjlx;
	private String zjhm;
	private String zjyxq;
	private String zjqfg;
	/** 是否为选用的证件 */
	private boolean check;

	public String getZjlx() {
		return zjlx;
	}

	public void setZjlx(String zjlx) {
		this.zjlx = zjlx;
	}

	public String getZjhm() {
		return zjhm;
	}

	public void setZjhm(String zjhm) {
		this.zjhm = zjhm;
	}

	public String getZjyxq() {
		return zjyxq;
	}

	public void setZjyxq(String zjyxq) {
		this.zjyxq = zjyxq;
	}

	public String getZjqfg() {
		return zjqfg;
	}

	public void setZjqfg(String zjqfg) {
		this.zjqfg = zjqfg;
	}

	public boolean isCheck() {
		return check;
	}

	public void setCheck(boolean check) {
		this.check = check;
	}
}
