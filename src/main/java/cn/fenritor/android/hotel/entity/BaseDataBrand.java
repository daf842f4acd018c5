/*
 * Holds one hotel brand as a filter option: its number, short and full names, category code and UI
 * flags. HotelBaseDataListResponse.formatBand sorts brands into the economy, high-end and luxury
 * lists by pplb, and getBrandSearchCode joins the ppbh of the checked ones.
 */
package cn.fenritor.android.hotel.entity;

import java.io.Serializable;

/**
 * 酒店品牌
 */
@SuppressWarnings("serial")
public class BaseDataBrand implements Serializable {
	private String ppbh;// 品牌编号，-1 为不限
	private String jc;// 简称
	private String qm;// 全名
	private String pplb;// 品牌类别：30001 经济，30002 高端，30003 豪华
	/**
	 * Selection state set by the filter UI; only checked brands after index 0 of each category
	 * list reach the search code.
	 */
	private boolean checked;
	private boolean current;

	public String getPpbh() {
		return ppbh;
	}

	public void setPpbh(String ppbh) {
		this.ppbh = ppbh;
	}

	public String getJc() {
		return jc;
	}

	public void setJc(String jc) {
		this.jc = jc;
	}

	public String getQm() {
		return qm;
	}

	public void setQm(String qm) {
		this.qm = qm;
	}

	public String getPplb() {
		return pplb;
	}

	public void setPplb(String pplb) {
		this.pplb = pplb;
	}

	public boolean isChecked() {
		return checked;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}

	public boolean isCurrent() {
		return current;
	}

	public void setCurrent(boolean current) {
		this.current = current;
	}

}
