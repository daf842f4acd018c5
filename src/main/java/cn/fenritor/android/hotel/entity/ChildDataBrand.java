/*
 * Holds one brand entry in a brand filter: its code bh, short name jc, image url, full name, sort
 * number, category and two flags. GroupDataBrand reads isChecked to find the chosen entry. The
 * no-argument constructor sets bh to an empty string, while the other fields stay null or false.
 * The three-argument constructor sets only bh, jc and isChecked.
 */
package cn.fenritor.android.hotel.entity;

public class ChildDataBrand implements Cloneable {

	private static final long serialVersionUID = 1L;

	private String bh;
	private String jc;
	/**
	 * 图片的url
	 */
	private String url;
	private String qm;//全名
	private String sxh;//排序号
	private String  pplb;
	
	private boolean isChecked;
	private boolean isCurrent;
	
	
	public ChildDataBrand() {
		this.bh ="";
	}
	public ChildDataBrand(String bh, String jc,boolean isChecked ) {
		this.bh = bh;
		this.jc = jc;
		this.isChecked = isChecked ;
	}
	
	public static long getSerialVersionUID() {
		return serialVersionUID;
	}
	public String getBh() {
		return bh;
	}
	public void setBh(String bh) {
		this.bh = bh;
	}
	public String getJc() {
		return jc;
	}
	public void setJc(String jc) {
		this.jc = jc;
	}
	public String getUrl() {
		return url;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	public String getQm() {
		return qm;
	}
	public void setQm(String qm) {
		this.qm = qm;
	}
	public String getSxh() {
		return sxh;
	}
	public void setSxh(String sxh) {
		this.sxh = sxh;
	}
	public String getPplb() {
		return pplb;
	}
	public void setPplb(String pplb) {
		this.pplb = pplb;
	}
	public boolean isChecked() {
		return isChecked;
	}
	public void setChecked(boolean isChecked) {
		this.isChecked = isChecked;
	}
	public boolean isCurrent() {
		return isCurrent;
	}
	public void setCurrent(boolean isCurrent) {
		this.isCurrent = isCurrent;
	}

}
