/*
 * Mutable item type for the list in QueryVerificationStatusRequest, which that request's toXML
 * writes as one ckdx element per instance. Its four strings default to null and are stored
 * unchecked.
 */
package cn.fenritor.android.train.entity.b2bentity;

public class QueryVerificationStatusCkdx {
	private String cksj;
	private String ckmc;
	private String zjhm;
	private String ckyx;
	
	public String getCksj() {
		return cksj;
	}
	public void setCksj(String cksj) {
		this.cksj = cksj;
	}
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
	public String getCkyx() {
		return ckyx;
	}
	public void setCkyx(String ckyx) {
		this.ckyx = ckyx;
	}
}
