/*
 * One price range filter option, with a display name, a sort number and bounds held as strings.
 * HotelBaseDataListResponse.getPriceSearchBround returns the first item after index 0 whose
 * checked flag is set.
 */
package cn.fenritor.android.hotel.entity;

import java.io.Serializable;

/**
 * 价格区间
 */
@SuppressWarnings("serial")
public class BaseDataPrice implements Serializable {
	private String qc;// 显示名称
	private String sxh;// 排序号
	private String jgs;// 价格起
	private String jgz;// 价格止
	private boolean checked;

	public String getQc() {
		return qc;
	}

	public void setQc(String qc) {
		this.qc = qc;
	}

	public String getSxh() {
		return sxh;
	}

	public void setSxh(String sxh) {
		this.sxh = sxh;
	}

	public String getJgs() {
		return jgs;
	}

	public void setJgs(String jgs) {
		this.jgs = jgs;
	}

	public String getJgz() {
		return jgz;
	}

	public void setJgz(String jgz) {
		this.jgz = jgz;
	}

	public boolean isChecked() {
		return checked;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}

}
