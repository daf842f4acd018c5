/*
 * Holds the nine string fields of one item in a TRAIN_B2G_idVerificationRequest list, which
 * XStream writes as a ckdx element with one child per non-null field. TrainCkdx shares all nine
 * names, but unlike it this class is not Serializable.
 */
package cn.fenritor.android.train.entity.b2bentity;

public class TrainIdVerificationCkdx {

	private String cksj;
	private String ckmc;
	private String zjlx;
	private String zjhm;
	private String ckgj;
	private String yxqx;
	private String csrq;
	private String ckyx;
	private String ckxb;

	public String getCksj() {
		return cksj;
	}

	public void setCksj(String cksj) {
		this.cksj = cksj;
	}
	
	/**
	 * ckxb's accessors sit here, out of declaration order. XStream reads fields, not methods, so
	 * moving these methods does not change the XML.
	 */
	public String getCkxb() {
		return ckxb;
	}

	public void setCkxb(String ckxb) {
		this.ckxb = ckxb;
	}

	public String getCkmc() {
		return ckmc;
	}

	public void setCkmc(String ckmc) {
		this.ckmc = ckmc;
	}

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

	public String getCkgj() {
		return ckgj;
	}

	public void setCkgj(String ckgj) {
		this.ckgj = ckgj;
	}

	public String getYxqx() {
		return yxqx;
	}

	public void setYxqx(String yxqx) {
		this.yxqx = yxqx;
	}

	public String getCsrq() {
		return csrq;
	}

	public void setCsrq(String csrq) {
		this.csrq = csrq;
	}

	public String getCkyx() {
		return ckyx;
	}

	public void setCkyx(String ckyx) {
		this.ckyx = ckyx;
	}
}
