/*
 * Request for the filter base data; it carries only gngj, which selects the domestic or
 * international set.
 */
package cn.fenritor.android.hotel.request;

import cn.fenritor.android.commonly.request.BaseRequest;

/**
 * 酒店筛选基础数据（价格、品牌、星级、设施、主题）
 */
@SuppressWarnings("serial")
public class HotelgetHotelBaseDataListRequest extends BaseRequest {
	private String gngj;// 1 国内，0 国际

	public void setGngj(String gngj) {
		this.gngj = gngj;
	}
}
