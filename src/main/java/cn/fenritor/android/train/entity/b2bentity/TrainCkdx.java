/*
 * Mutable, Serializable record of twenty string fields, each with one getter and one setter and no
 * other logic. All fields start null and the setters store any value unchecked. No
 * serialVersionUID is declared, so Java derives one from the class's structure, and changing its
 * fields stops earlier serialized copies from being read back.
 */
package cn.fenritor.android.train.entity.b2bentity;

import java.io.Serializable;

/**
 * Every field is a String, so default Java serialization writes the whole object without any
 * custom code.
 */
public class TrainCkdx implements Serializable {

	/**
	 * ckyx, cksj, ckmc, zjlx, zjhm, csrq, ckxb, ckgj and yxqx also appear under the same names in
	 * TrainIdVerificationCkdx. zwlx also appears in TrainApplyEndorseRequest.
	 */
	private String ckyx;
	private String cpjg;
	private String cksj;
	private String ckid;
	private String cplx;
	private String ckmc;
	private String zjlx;
	private String zjhm;
	private String gwzh;
	private String gwmm;
	private String zwlx;
	private String hcid;
	private String cbzx;
	private String etmc;
	private String csrq;
	private String ckxb;
	private String wbsxdh;
	private String wbsxsm;
	private String ckgj;
	private String yxqx;
	
	public String getCkyx() {
		return ckyx;
	}
	public void setCkyx(String ckyx) {
		this.ckyx = ckyx;
	}
	public String getCpjg() {
		return cpjg;
	}
	public void setCpjg(String cpjg) {
		this.cpjg = cpjg;
	}
	public String getCksj() {
		return cksj;
	}
	public void setCksj(String cksj) {
		this.cksj = cksj;
	}
	public String getCkid() {
		return ckid;
	}
	public void setCkid(String ckid) {
		this.ckid = ckid;
	}
	public String getCplx() {
		return cplx;
	}
	public void setCplx(String cplx) {
		this.cplx = cplx;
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
	public String getGwzh() {
		return gwzh;
	}
	public void setGwzh(String gwzh) {
		this.gwzh = gwzh;
	}
	public String getGwmm() {
		return gwmm;
	}
	public void setGwmm(String gwmm) {
		this.gwmm = gwmm;
	}
	public String getZwlx() {
		return zwlx;
	}
	public void setZwlx(String zwlx) {
		this.zwlx = zwlx;
	}
	public String getHcid() {
		return hcid;
	}
	public void setHcid(String hcid) {
		this.hcid = hcid;
	}
	public String getCbzx() {
		return cbzx;
	}
	public void setCbzx(String cbzx) {
		this.cbzx = cbzx;
	}
	public String getEtmc() {
		return etmc;
	}
	public void setEtmc(String etmc) {
		this.etmc = etmc;
	}
	public String getCsrq() {
		return csrq;
	}
	public void setCsrq(String csrq) {
		this.csrq = csrq;
	}
	public String getCkxb() {
		return ckxb;
	}
	public void setCkxb(String ckxb) {
		this.ckxb = ckxb;
	}
	public String getWbsxdh() {
		return wbsxdh;
	}
	public void setWbsxdh(String wbsxdh) {
		this.wbsxdh = wbsxdh;
	}
	public String getWbsxsm() {
		return wbsxsm;
	}
	public void setWbsxsm(String wbsxsm) {
		this.wbsxsm = wbsxsm;
	}
	public String getCkgj() {
		return ckgj;
	}
	public void setCkgj(String ckgj) {
		this.ckgj = ckgj;
	}
	/**
	 * Getters return the stored reference and setters replace it. Nothing here trims, formats or
	 * checks values such as csrq or yxqx, so their text form is whatever the code that fills the
	 * object puts in.
	 */
	public String getYxqx() {
		return yxqx;
	}
	public void setYxqx(String yxqx) {
		this.yxqx = yxqx;
	}
}
