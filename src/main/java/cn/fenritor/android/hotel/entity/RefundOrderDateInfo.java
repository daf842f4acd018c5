/*
 * One day's refund line: the date and the amount due back, both strings and readable only through
 * getters.
 */
package cn.fenritor.android.hotel.entity;

import java.io.Serializable;

/**
 * 某一日的退款
 */
@SuppressWarnings("serial")
public class RefundOrderDateInfo implements Serializable {
	private String rq;// 日期
	private String ytje;// 应退金额

	public String getRq() {
		return rq;
	}

	public String getYtje() {
		return ytje;
	}
}
