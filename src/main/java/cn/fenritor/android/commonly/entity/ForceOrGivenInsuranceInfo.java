/*
 * Describes one insurance entry of the forced or given kind: its insurance type, whether it is
 * forced or given, and how many copies. Only plain getters and setters, with no checks on values.
 */
package cn.fenritor.android.commonly.entity;

import java.io.Serializable;

/**
 * 强制或赠送的保险
 */
@SuppressWarnings("serial")
public class ForceOrGivenInsuranceInfo implements Serializable {
	private String bxlx;//保险类型
	private int type;//1强制 2赠送
	private int forceinsurancecount;//份数

	public String getBxlx() {
		return bxlx;
	}
	public void setBxlx(String bxlx) {
		this.bxlx = bxlx;
	}
	public int getType() {
		return type;
	}
	public void setType(int type) {
		this.type = type;
	}
	public int getForceinsurancecount() {
		return forceinsurancecount;
	}
	public void setForceinsurancecount(int forceinsurancecount) {
		this.forceinsurancecount = forceinsurancecount;
	}
}
