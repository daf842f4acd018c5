/*
 * Order reply holding the payment type, the guarantee flag and the cancellation rule. All three
 * are strings that callers compare against the codes noted on each field.
 */
package cn.fenritor.android.hotel.response;

import cn.fenritor.android.commonly.response.BaseResponse;

/**
 * 酒店订单详情（担保、取消规则部分）
 */
@SuppressWarnings("serial")
public class HotelOrderInfoResponse extends BaseResponse {
	private String zflx;// 0 到店付 1 在线付
	private String sfdb;// 是否担保 1 是
	private String qxgz;// 取消规则

	public String getZflx() {
		return zflx;
	}

	public String getSfdb() {
		return sfdb;
	}

	public String getQxgz() {
		return qxgz;
	}
}
