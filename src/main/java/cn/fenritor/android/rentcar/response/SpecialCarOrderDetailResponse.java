/*
 * Read-only payment part of a special-car order detail, parsed from JSON. It holds whether the
 * charge was made (sfkqx), the payment method, the paid and estimated amounts and the paying
 * account, all as Strings with getters.
 */
package cn.fenritor.android.rentcar.response;

import cn.fenritor.android.commonly.response.BaseResponse;

/**
 * 专车订单详情（支付部分）
 */
@SuppressWarnings("serial")
public class SpecialCarOrderDetailResponse extends BaseResponse {
	/** 是否已扣款：1 按实付金额，0 按预估金额 */
	private String sfkqx;
	/** 支付方式 */
	private String zffs;
	/** 实付金额 */
	private String sfje;
	/** 预估金额 */
	private String ygje;
	/** 支付账号 */
	private String zfzh;

	public String getSfkqx() {
		return sfkqx;
	}

	public String getZffs() {
		return zffs;
	}

	public String getSfje() {
		return sfje;
	}

	public String getYgje() {
		return ygje;
	}

	public String getZfzh() {
		return zfzh;
	}
}
