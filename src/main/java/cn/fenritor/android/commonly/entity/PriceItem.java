/*
 * One day's price line: date, unit price and count, set once in the constructor and never read
 * back here.
 */
package cn.fenritor.android.commonly.entity;

import java.io.Serializable;

/**
 * 每日价格
 */
@SuppressWarnings("serial")
public class PriceItem implements Serializable {
	private String rq;// 日期
	private double jg;// 单价
	private int fs;// 份数

	public PriceItem(String rq, double jg, int fs) {
		this.rq = rq;
		this.jg = jg;
		this.fs = fs;
	}
}
