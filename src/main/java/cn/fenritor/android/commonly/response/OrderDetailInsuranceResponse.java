/*
 * Insurance lines of an order and their total, all kept as strings exactly as received.
 */
package cn.fenritor.android.commonly.response;

import java.io.Serializable;
import java.util.List;

/**
 * 订单保险信息
 */
@SuppressWarnings("serial")
public class OrderDetailInsuranceResponse extends BaseResponse {
	private List<Bxdx> bxjh;//保险集合
	private String bxzj;//保险总价

	public List<Bxdx> getBxjh() {
		return bxjh;
	}

	public String getBxzj() {
		return bxzj;
	}

	/** 一份保险 */
	public static class Bxdx implements Serializable {
		private String bxmc;//保险名称
		private String bbrxm;//被保人姓名
		private String bdh;//保单号
		private String bxjg;//单价
		private String bxfs;//份数
		private String ztmc;//状态

		public String getBxmc() {
			return bxmc;
		}

		public String getBbrxm() {
			return bbrxm;
		}

		public String getBdh() {
			return bdh;
		}

		public String getBxjg() {
			return bxjg;
		}

		public String getBxfs() {
			return bxfs;
		}

		public String getZtmc() {
			return ztmc;
		}
	}
}
