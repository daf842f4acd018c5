/*
 * One hotel facility offered as a filter choice. HotelBaseDataListResponse.getFacitSearchCoder
 * reads its checked flag and joins the ssbh of the selected facilities with semicolons.
 */
package cn.fenritor.android.hotel.entity;

import java.io.Serializable;

/**
 * 酒店设施
 */
@SuppressWarnings("serial")
public class BaseDataFacilitie implements Serializable {
	private String ssbh;// 设施编号
	private String ssjc;// 设施简称
	private boolean checked;
	private boolean current;

	public String getSsbh() {
		return ssbh;
	}

	public void setSsbh(String ssbh) {
		this.ssbh = ssbh;
	}

	public String getSsjc() {
		return ssjc;
	}

	public void setSsjc(String ssjc) {
		this.ssjc = ssjc;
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
