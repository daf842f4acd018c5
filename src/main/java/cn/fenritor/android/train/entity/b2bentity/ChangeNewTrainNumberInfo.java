/*
 * Holds twelve string fields with plain getters and setters and no other logic; every field starts
 * null and each setter stores any value, null included, without checks. It is Serializable with no
 * declared serialVersionUID, so Java derives one from the class's structure, and adding, removing
 * or retyping a field stops earlier serialized copies from being read back.
 */
package cn.fenritor.android.train.entity.b2bentity;

import java.io.Serializable;

public class ChangeNewTrainNumberInfo implements Serializable{
	/**
	 * Eight of these fields, such as xjpk and xcch, are field names from TrainNumberInfo with an x
	 * in front. Four of them (cfzd, cfzw, ddzd and ddzw) appear there unchanged.
	 */
	private String xjpk;
	private String cfzd;
	private String cfzw;
	private String ddzd;
	private String ddzw;
	private String xcch;
	private String xcfrq;
	private String xcfsj;
	private String xddrq;
	private String xddsj;
	private String xyxsj;
	private String xtgsm;
	public String getXjpk() {
		return xjpk;
	}
	public void setXjpk(String xjpk) {
		this.xjpk = xjpk;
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
	public String getXcch() {
		return xcch;
	}
	public void setXcch(String xcch) {
		this.xcch = xcch;
	}
	public String getXcfrq() {
		return xcfrq;
	}
	public void setXcfrq(String xcfrq) {
		this.xcfrq = xcfrq;
	}
	public String getXcfsj() {
		return xcfsj;
	}
	public void setXcfsj(String xcfsj) {
		this.xcfsj = xcfsj;
	}
	public String getXddrq() {
		return xddrq;
	}
	public void setXddrq(String xddrq) {
		this.xddrq = xddrq;
	}
	public String getXddsj() {
		return xddsj;
	}
	public void setXddsj(String xddsj) {
		this.xddsj = xddsj;
	}
	public String getXyxsj() {
		return xyxsj;
	}
	public void setXyxsj(String xyxsj) {
		this.xyxsj = xyxsj;
	}
	public String getXtgsm() {
		return xtgsm;
	}
	public void setXtgsm(String xtgsm) {
		this.xtgsm = xtgsm;
	}
}
