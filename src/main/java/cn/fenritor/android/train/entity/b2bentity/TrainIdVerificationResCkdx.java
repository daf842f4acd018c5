/*
 * Holds the nine string fields of one entry in a TRAIN_B2G_idVerificationResponse list, with plain
 * accessors and no logic; every field is null until it is set.
 */
package cn.fenritor.android.train.entity.b2bentity;

public class TrainIdVerificationResCkdx {

	/**
	 * Of these fields, ckmc, zjlx, zjhm and cksj also appear under the same names in
	 * TrainIdVerificationCkdx, the request item type.
	 */
	private String sbms;
	private String cklx;
	private String ckmc;
	private String zjlx;
	private String zjhm;
	private String cksj;
	private String dxyzm;
	/**
	 * hyjgZw and hyjg are separate fields; setting one leaves the other untouched.
	 */
	private String hyjgZw;
	private String hyjg;
	
	public String getCklx() {
		return cklx;
	}

	public void setCklx(String cklx) {
		this.cklx = cklx;
	}

	public String getHyjgZw() {
		return hyjgZw;
	}

	public void setHyjgZw(String hyjgZw) {
		this.hyjgZw = hyjgZw;
	}

	public String getHyjg() {
		return hyjg;
	}

	public void setHyjg(String hyjg) {
		this.hyjg = hyjg;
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

	public String getCksj() {
		return cksj;
	}

	public void setCksj(String cksj) {
		this.cksj = cksj;
	}

	public String getDxyzm() {
		return dxyzm;
	}

	public void setDxyzm(String dxyzm) {
		this.dxyzm = dxyzm;
	}

	public String getSbms() {
		return sbms;
	}

	public void setSbms(String sbms) {
		this.sbms = sbms;
	}
}
