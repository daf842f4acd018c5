/*
 * One day's selling price for a room plan. changeToPrice hands the date, the price and a room
 * count to PriceItem to build the price line for that day.
 */
package cn.fenritor.android.hotel.entity.b2gentity;

import cn.fenritor.android.commonly.entity.PriceItem;

import java.io.Serializable;

/**
 * 每日房价
 */
@SuppressWarnings("serial")
public class RatePrice implements Serializable {
	private String rq;// 日期
	private double xsj;// 销售价

	public String getRq() {
		return rq;
	}

	public double getXsj() {
		return xsj;
	}

	/** 当日 count 间的价格明细 */
	public PriceItem changeToPrice(int count) {
		return new PriceItem(rq, xsj, count);
	}
}
