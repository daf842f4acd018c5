/*
 * Parsed result of the model search: the trip distance jl as text, and the list cpjh of models.
 * Each model has a name, description, seat count and estimated price, all read-only Strings. The
 * model-list screen appends jl to its tip and binds each SpecialProduct to one row.
 */
package cn.fenritor.android.rentcar.response;

import cn.fenritor.android.commonly.response.BaseResponse;

import java.io.Serializable;
import java.util.List;

/**
 * 行程可用车型及预估价格
 */
@SuppressWarnings("serial")
public class SearchSpecialProductListResponse extends BaseResponse {
	/** 行程距离（公里） */
	private String jl;
	/**
	 * Null when the JSON carries no list; the model-list screen then shows the rtp message instead
	 * of rows.
	 */
	private List<SpecialProduct> cpjh;

	/** 一种车型 */
	public static class SpecialProduct implements Serializable {
		/** 车型名称 */
		private String cxmc;
		/** 车辆描述 */
		private String clms;
		/** 座位数 */
		private String zws;
		/** 预估价格（元） */
		private String ygjg;

		public String getCxmc() {
			return cxmc;
		}

		public String getClms() {
			return clms;
		}

		public String getZws() {
			return zws;
		}

		public String getYgjg() {
			return ygjg;
		}
	}

	public String getJl() {
		return jl;
	}

	public List<SpecialProduct> getCpjh() {
		return cpjh;
	}
}
