/*
 * Pairs a nationality's two-letter code with its Chinese name, with a plain getter and setter for
 * each field.
 */
package cn.fenritor.android.commonly.entity;

import java.io.Serializable;

/**
 * 国籍
 */
@SuppressWarnings("serial")
public class Nationality implements Serializable {
	private String gjezm;//二字码
	private String gjzw;//中文名

	public String getGjezm() {
		return gjezm;
	}
	public void setGjezm(String gjezm) {
		this.gjezm = gjezm;
	}
	public String getGjzw() {
		return gjzw;
	}
	public void setGjzw(String gjzw) {
		this.gjzw = gjzw;
	}
}
