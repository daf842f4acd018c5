/*
 * Read-only serializable seat record. Price and count are primitives that default to 0, and the
 * screens treat a count above 0 as bookable.
 */
package cn.fenritor.android.train.entity.b2bentity;

import java.io.Serializable;

/**
 * 座席：类型、名称、票价、余票
 */
@SuppressWarnings("serial")
public class TrainZwdx implements Serializable {
	private String zwlx; //座位类型
	private String zwmc; //座位名称
	private double pj; //票价
	private int ypsl; //余票数量

	public String getZwlx() {
		return zwlx;
	}

	public String getZwmc() {
		return zwmc;
	}

	public double getPj() {
		return pj;
	}

	public int getYpsl() {
		return ypsl;
	}
}
