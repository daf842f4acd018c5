/*
 * Builds xUtils RequestParams for the server's services. Every public method passes its own name
 * to params, which appends it to the serverUrl property and attaches two body fields: the travel
 * type given at construction and the caller's XML string. The returned params are only built here,
 * not sent.
 */
package cn.fenritor.android.libary.httputils;

import cn.fenritor.android.commonly.utils.PropertiesUtil;

import org.xutils.http.RequestParams;

/**
 * 各服务的请求参数：服务端根地址下以服务名为路径，XML 作为请求体参数 xml
 */
public class RequestForJson {
	/**
	 * Sent unchanged as the apptraveltype body field of every request this instance builds.
	 */
	private String apptraveltype;

	public RequestForJson(String apptraveltype) {
		this.apptraveltype = apptraveltype;
	}

	private RequestParams params(String service, String xml) {
		// The service name is appended with no separator, so a serverUrl of base/ gives
		// base/getHotelList; the property is read again on each call.
		RequestParams params = new RequestParams(PropertiesUtil.getValue("serverUrl") + service);
		params.addBodyParameter("apptraveltype", apptraveltype);
		// The XML is passed through as given, as one xml field per request.
		params.addBodyParameter("xml", xml);
		return params;
	}

	/** 附近地点 */
	public RequestParams getNearPlace(String xml) {
		// Like every method below, this only picks the service path; the body layout is the same
		// for all of them.
		return params("getNearPlace", xml);
	}

	/** 常旅客列表 */
	public RequestParams getFrequentPassenger(String xml) {
		return params("getFrequentPassenger", xml);
	}

	/** 新增或修改常旅客 */
	public RequestParams frequentPassengerAddOrModify(String xml) {
		return params("frequentPassengerAddOrModify", xml);
	}

	/** 订单保险信息 */
	public RequestParams getOrderDetailInsurance(String xml) {
		return params("getOrderDetailInsurance", xml);
	}

	/** 专车：乘车人的未支付订单 */
	public RequestParams queryNoPayOrder(String xml) {
		return params("queryNoPayOrder", xml);
	}

	/** 专车：行程可用车型及价格 */
	public RequestParams searchSpecialProductList(String xml) {
		return params("searchSpecialProductList", xml);
	}

	/** 差旅标准 */
	public RequestParams getTripStandard(String xml) {
		return params("getTripStandard", xml);
	}

	/** 车次查询 */
	public RequestParams TRAIN_B2C_queryTrain(String xml) {
		// The path is the method name exactly, upper-case prefix included.
		return params("TRAIN_B2C_queryTrain", xml);
	}

	/** 可上车补票的车次 */
	public RequestParams TRAIN_B2C_queryMakeUpTrain(String xml) {
		return params("TRAIN_B2C_queryMakeUpTrain", xml);
	}

	/** 经停站 */
	public RequestParams TRAIN_B2C_getPassStation(String xml) {
		return params("TRAIN_B2C_getPassStation", xml);
	}

	/** 值机航空公司 */
	public RequestParams getCheckinAirways(String xml) {
		return params("getCheckinAirways", xml);
	}

	/** 航司的值机城市 */
	public RequestParams getCheckinCitys(String xml) {
		return params("getCheckinCitys", xml);
	}

	/** 乘机人可值机的航班 */
	public RequestParams getFlightFromAirways(String xml) {
		return params("getFlightFromAirways", xml);
	}

	/** 航班能否在线值机 */
	public RequestParams ifCheckIn(String xml) {
		return params("ifCheckIn", xml);
	}

	/** 酒店列表 */
	public RequestParams getHotelList(String xml) {
		return params("getHotelList", xml);
	}

	/** 酒店筛选基础数据 */
	public RequestParams getHotelBaseDataList(String xml) {
		return params("getHotelBaseDataList", xml);
	}

	/** 城市的行政区、商圈、地铁 */
	public RequestParams getHotelDistrict(String xml) {
		return params("getHotelDistrict", xml);
	}

	/** 酒店房型列表 */
	public RequestParams getRoomList(String xml) {
		return params("getRoomList", xml);
	}

	/** 协议酒店房型价格 */
	public RequestParams HOTEL_B2G_xyjdjg(String xml) {
		return params("HOTEL_B2G_xyjdjg", xml);
	}

	/** 酒店详情 */
	public RequestParams getHotelInfo(String xml) {
		return params("getHotelInfo", xml);
	}

	/** 火车票保险及服务费 */
	public RequestParams TRAIN_B2C_matchTrainBx(String xml) {
		return params("TRAIN_B2C_matchTrainBx", xml);
	}

	/** 火车票差标校验 */
	public RequestParams againStanderdTrainTicket(String xml) {
		return params("againStanderdTrainTicket", xml);
	}

	/** 12306 身份核验 */
	public RequestParams idVerification(String xml) {
		return params("idVerification", xml);
	}

	/** 身份核验状态 */
	public RequestParams queryVerificationStatus(String xml) {
		return params("queryVerificationStatus", xml);
	}
}
