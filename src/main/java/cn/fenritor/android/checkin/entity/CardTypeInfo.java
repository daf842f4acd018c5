/*
 * Serializable pair of a document type code and its checked flag, used as one row of the check-in
 * document-type list.
 */
package cn.fenritor.android.checkin.entity;

import java.io.Serializable;

/**
 * 值机证件类型
 */
@SuppressWarnings("serial")
public class CardTypeInfo implements Serializable {
	private String itp;// 证件类型：NI、PP、ID
	private boolean ischeck;// 是否选中

	public String getItp() {
		return itp;
	}

	public void setItp(String itp) {
		this.itp = itp;
	}

	public boolean isIscheck() {
		return ischeck;
	}

	public void setIscheck(boolean ischeck) {
		this.ischeck = ischeck;
	}
}
