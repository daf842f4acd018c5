/*
 * Request naming one order by number and type; toXML writes these two fields as children of the
 * request element.
 */
package cn.fenritor.android.commonly.request;

/**
 * 订单的原保险信息
 */
@SuppressWarnings("serial")
public class OrderDetailInsuranceRequest extends BaseRequest {
	private String ddbh;// 订单编号
	private String ddlx;// 订单类型

	public String getDdbh() {
		return ddbh;
	}

	public void setDdbh(String ddbh) {
		this.ddbh = ddbh;
	}

	public String getDdlx() {
		return ddlx;
	}

	public void setDdlx(String ddlx) {
		this.ddlx = ddlx;
	}
}
