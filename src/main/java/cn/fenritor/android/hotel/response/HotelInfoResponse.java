/*
 * Read-only hotel detail reply in which every field is a String, including the rating and the
 * coordinates. Each getter returns its field unchanged, so callers must parse any numbers
 * themselves and must handle null for any field the reply did not set.
 */
package cn.fenritor.android.hotel.response;

import cn.fenritor.android.commonly.response.BaseResponse;

/**
 * 酒店详情
 */
@SuppressWarnings("serial")
public class HotelInfoResponse extends BaseResponse {
	private String jdmc;// 酒店名称
	private String xj;// 星级编号
	private String xjmc;// 星级名称
	private String jdpp;// 评分
	private String jddh;// 电话
	private String jddz;// 地址
	private String jdjj;// 简介
	/**
	 * The facility lists arrive as single strings, so callers split them on commas to get the
	 * items.
	 */
	private String xxss;// 休闲设施，逗号分隔
	private String hyss;// 商务设施，逗号分隔
	/**
	 * This holds markup, so it needs an HTML-capable view instead of a plain setText.
	 */
	private String zbjt;// 周边交通（HTML）
	private String fwlb;// 服务列表（国际）
	private String etzczw;// 儿童政策（国际）
	private String tbts;// 特别提示（国际）
	/**
	 * Both coordinates are text. Parse them, and use them as a pair, before placing a map marker.
	 */
	private String bdjd;// 百度经度
	private String bdwd;// 百度纬度

	public String getJdmc() {
		return jdmc;
	}

	public String getXj() {
		return xj;
	}

	public String getXjmc() {
		return xjmc;
	}

	public String getJdpp() {
		return jdpp;
	}

	public String getJddh() {
		return jddh;
	}

	public String getJddz() {
		return jddz;
	}

	public String getJdjj() {
		return jdjj;
	}

	public String getXxss() {
		return xxss;
	}

	public String getHyss() {
		return hyss;
	}

	public String getZbjt() {
		return zbjt;
	}

	public String getFwlb() {
		return fwlb;
	}

	public String getEtzczw() {
		return etzczw;
	}

	public String getTbts() {
		return tbts;
	}

	public String getBdjd() {
		return bdjd;
	}

	public String getBdwd() {
		return bdwd;
	}
}
