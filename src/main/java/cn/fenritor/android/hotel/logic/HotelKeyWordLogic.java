/*
 * Fetches a city's districts, trading areas and metro lines for the keyword screen.
 * getDistrictData builds a DistrictRequest, serialises it with toXML and posts it through
 * RequestForJson with the app's travel type. The raw reply then reaches the caller's DataCallBack.
 */
package cn.fenritor.android.hotel.logic;

import android.app.Activity;

import cn.fenritor.android.commonly.inter.DataCallBack;
import cn.fenritor.android.commonly.request.BaseRequest;
import cn.fenritor.android.index.VeApplication;
import cn.fenritor.android.libary.customview.dialog.ProgressDialog;
import cn.fenritor.android.libary.httputils.RequestForJson;

import org.xutils.ex.HttpException;

/**
 * 关键字页面的数据请求
 */
public class HotelKeyWordLogic {

	/** 城市区域请求 */
	@SuppressWarnings("serial")
	static class DistrictRequest extends BaseRequest {
		/**
		 * The request's only field, set from cityId before serialising.
		 */
		String csbh;// 城市编号
	}

	/**
	 * 获取城市的行政区、商圈、地铁，原始 JSON 交给 callBack；请求失败时交给它 null
	 */
	public static void getDistrictData(Activity activity, String cityId, final DataCallBack callBack) {
		DistrictRequest request = new DistrictRequest();
		request.csbh = cityId;
		new ProgressDialog(activity, false).startNetWork(new RequestForJson(VeApplication.getAppTravelType()).getHotelDistrict(request.toXML()), new ProgressDialog.HpptRequestCallBackImpl() {
			@Override
			public String onSuccess(String json) {
				// The JSON is passed on unparsed, so parsing it into a response type is left to
				// the callback.
				callBack.execute(json);
				return null;
			}

			@Override
			public void onFailure(HttpException error, String msg, ProgressDialog dialog) {
				// Failure is signalled only by null, without the error or message, so callbacks
				// must check for null before parsing.
				callBack.execute(null);
			}
		});
	}
}
