/*
 * Payment record for an order: method, amount, account, time and transaction serial number, all
 * stored as strings with plain getters and setters. Amount and time are neither parsed nor checked
 * here, so any formatting is left to the code that displays them.
 */
package cn.fenritor.android.commonly.entity.commonentity;

import java.io.Serializable;

/**
 * 订单支付信息
 */
@SuppressWarnings("serial")
public class CommonOrderDetailPayInfo implements Serializable {
	private String payWay;//支付方式
	private String payPrice;//金额
	private String payAccount;//账号
	private String payTime;//时间
	private String jylsh;//交易流水号

	public String getPayWay() {
		return payWay;
	}
	public void setPayWay(String payWay) {
		this.payWay = payWay;
	}
	public String getPayPrice() {
		return payPrice;
	}
	public void setPayPrice(String payPrice) {
		this.payPrice = payPrice;
	}
	public String getPayAccount() {
		return payAccount;
	}
	public void setPayAccount(String payAccount) {
		this.payAccount = payAccount;
	}
	public String getPayTime() {
		return payTime;
	}
	public void setPayTime(String payTime) {
		this.payTime = payTime;
	}
	public String getJylsh() {
		return jylsh;
	}
	public void setJylsh(String jylsh) {
		this.jylsh = jylsh;
	}
}
