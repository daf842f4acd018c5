/*
 * Read-only response holder for the insurance and service-fee lookup; all fields have getters
 * only. Fydx is a serializable nested holder, so each fee entry carries its own fwf value.
 */
package cn.fenritor.android.train.response;

import cn.fenritor.android.commonly.response.BaseResponse;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 保险及服务费：费用集合，绑定（强制）保险及其 id、份数
 */
@SuppressWarnings("serial")
public class MatchTrainBxResponse extends BaseResponse {
	private ArrayList<Fydx> fyjh;
	private String bdbx;
	private String bxid;
	private String bxfs;

	/** 费用：服务费 */
	public static class Fydx implements Serializable {
		private double fwf;

		public double getFwf() {
			return fwf;
		}
	}

	public ArrayList<Fydx> getFyjh() {
		return fyjh;
	}

	public String getBdbx() {
		return bdbx;
	}

	public String getBxid() {
		return bxid;
	}

	public String getBxfs() {
		return bxfs;
	}
}
