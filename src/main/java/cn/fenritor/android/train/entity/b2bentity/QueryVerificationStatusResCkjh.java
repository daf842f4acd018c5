/*
 * Holds one list entry of a QueryVerificationStatusResponse: the four string fields of
 * QueryVerificationStatusCkdx, under the same names, plus passed.
 */
package cn.fenritor.android.train.entity.b2bentity;

public class QueryVerificationStatusResCkjh {
	private String ckmc;
	private String zjhm;
	private String cksj;
	private String ckyx;
	/**
	 * Kept as a String like the other fields; nothing in this class limits it to any set of
	 * values.
	 */
	private String passed; //状态
	
	public String getCkmc() {
		return ckmc;
	}
	public void setCkmc(String ckmc) {
		this.ckmc = ckmc;
	}
	public String getZjhm() {
		return zjhm;
	}
	public void setZjhm(String zjhm) {
		this.zjhm = zjhm;
	}
	public String getCksj() {
		return cksj;
	}
	public void setCksj(String cksj) {
		this.cksj = cksj;
	}
	public String getCkyx() {
		return ckyx;
	}
	public void setCkyx(String ckyx) {
		this.ckyx = ckyx;
	}
	public String getPassed() {
		return passed;
	}
	public void setPassed(String passed) {
		this.passed = passed;
	}
}
