/*
 * Serializable holder of twelve string fields with plain getters and setters and no other logic;
 * fields start null and setters accept any value. No serialVersionUID is declared, so its serial
 * form follows the class's structure, and any field change stops copies stored earlier from being
 * read back.
 */
package cn.fenritor.android.train.entity.b2bentity;

import java.io.Serializable;

public class TrainNumberInfo implements Serializable{
	/**
	 * Putting an x in front of jpk, cch, cfrq, cfsj, ddrq, ddsj, yxsj or tgsm gives a field name
	 * in ChangeNewTrainNumberInfo, as in jpk to xjpk. cfzd, cfzw, ddzd and ddzw appear there
	 * unchanged.
	 */
	private String jpk;
	private String cch;
	private String cfrq;
	private String cfsj;
	private String ddrq;
	private String ddsj;
	private String cfzd;
	private String cfzw;
	private String ddzd;
	private String ddzw;
	private String yxsj;
	private String tgsm;
	public String getJpk() {
		return jpk;
	}
	public void setJpk(String jpk) {
		this.jpk = jpk;
	}
	public String getCch() {
		return cch;
	}
	public void setCch(String cch) {
		this.cch = cch;
	}
	public String getCfrq() {
		return cfrq;
	}
	public void setCfrq(String cfrq) {
		this.cfrq = cfrq;
	}
	public String getCfsj() {
		return cfsj;
	}
	public void setCfsj(String cfsj) {
		this.cfsj = cfsj;
	}
	public String getDdrq() {
		return ddrq;
	}
	public void setDdrq(String ddrq) {
		this.ddrq = ddrq;
	}
	public String getDdsj() {
		return ddsj;
	}
	public void setDdsj(String ddsj) {
		this.ddsj = ddsj;
	}
	public String getCfzd() {
		return cfzd;
	}
	public void setCfzd(String cfzd) {
		this.cfzd = cfzd;
	}
	public String getCfzw() {
		return cfzw;
	}
	public void setCfzw(String cfzw) {
		this.cfzw = cfzw;
	}
	public String getDdzd() {
		return ddzd;
	}
	public void setDdzd(String ddzd) {
		this.ddzd = ddzd;
	}
	public String getDdzw() {
		return ddzw;
	}
	public void setDdzw(String ddzw) {
		this.ddzw = ddzw;
	}
	public String getYxsj() {
		return yxsj;
	}
	public void setYxsj(String yxsj) {
		this.yxsj = yxsj;
	}
	public String getTgsm() {
		return tgsm;
	}
	public void setTgsm(String tgsm) {
		this.tgsm = tgsm;
	}
}
