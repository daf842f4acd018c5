/*
 * Request parameters for one hotel's details: the hotel number and the domestic or international
 * flag, which can be set but not read from outside.
 */
package cn.fenritor.android.hotel.request;

import cn.fenritor.android.commonly.request.BaseRequest;

/**
 * 酒店详情
 */
@SuppressWarnings("serial")
public class HotelInfoRequest extends BaseRequest {
	private String jdid;// 酒店编号
	private String gngj;// 1 国内，0 国际

	public void setJdid(String jdid) {
		this.jdid = jdid;
	}

	public void setGngj(String gngj) {
		this.gngj = gngj;
	}
}
