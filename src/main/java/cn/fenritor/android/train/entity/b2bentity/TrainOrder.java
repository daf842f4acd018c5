/*
 * Serializable order wrapper that holds only Ddxx, whose single field is the order number. Both
 * levels have a getter and a setter.
 */
package cn.fenritor.android.train.entity.b2bentity;

import java.io.Serializable;

/**
 * 火车票订单
 */
@SuppressWarnings("serial")
public class TrainOrder implements Serializable {
	private Ddxx ddxx;

	/** 订单信息：订单编号 */
	public static class Ddxx implements Serializable {
		private String ddbh;

		public String getDdbh() {
			return ddbh;
		}

		public void setDdbh(String ddbh) {
			this.ddbh = ddbh;
		}
	}

	public Ddxx getDdxx() {
		return ddxx;
	}

	public void setDdxx(Ddxx ddxx) {
		this.ddxx = ddxx;
	}
}
