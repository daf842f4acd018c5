/*
 * Static helpers for special-car booking. One computes the great-circle distance between two
 * longitude/latitude pairs given as strings. The other sends the cached product-list request as
 * XML to query unpaid orders and reports the outcome through CheckNoPayOrder; the JSON reply is
 * parsed into the nested NoPayOrderResponse, whose count is read directly.
 */
package cn.fenritor.android.rentcar.logic;

import android.app.Activity;

import cn.fenritor.android.cache.special.SpecialCache;
import cn.fenritor.android.commonly.response.BaseResponse;
import cn.fenritor.android.commonly.utils.PraseUtils;
import cn.fenritor.android.commonly.utils.ToastUtils;
import cn.fenritor.android.index.VeApplication;
import cn.fenritor.android.libary.customview.dialog.ProgressDialog;
import cn.fenritor.android.libary.httputils.RequestForJson;

import org.xutils.ex.HttpException;

/**
 * 专车公共逻辑：距离计算、未支付订单查询
 */
public class RentCarLogic {

	/** 查询未支付订单的结果 */
	public interface CheckNoPayOrder {
		/** isHas 为 true 时有未支付订单，不能继续 */
		void callback(boolean isHas);
	}

	/** 未支付订单 */
	@SuppressWarnings("serial")
	public static class NoPayOrderResponse extends BaseResponse {
		/** 未支付订单数 */
		private int wzfsl;
	}

	/**
	 * 两点间的球面距离（公里），参数为经度、纬度
	 */
	public static double getDistance(String cfjd, String cfwd, String mdjd, String mdwd) {
		// Coordinates arrive as decimal-degree strings; non-numeric text throws
		// NumberFormatException here.
		double lng1 = Double.parseDouble(cfjd), lat1 = Double.parseDouble(cfwd);
		double lng2 = Double.parseDouble(mdjd), lat2 = Double.parseDouble(mdwd);
		// Haversine formula: a is the squared half-chord, and the distance is 2·R·asin(√a) with R
		// = 6371 km. For two equator points 1° of longitude apart, a ≈ 7.6e-5, √a ≈ 0.008727,
		// giving about 111.2 km.
		double a = Math.pow(Math.sin(Math.toRadians(lat2 - lat1) / 2), 2)
				+ Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(Math.toRadians(lng2 - lng1) / 2), 2);
		return 2 * 6371 * Math.asin(Math.sqrt(a));
	}

	/**
	 * 查询乘车人（查询条件中的 ckid）的未支付专车订单；有则提示，失败时提示且不回调
	 */
	public static void requestQueryNoPayOrder(Activity activity, final CheckNoPayOrder callBack) {
		// Sends the whole cached product-list request; per the method doc, the passenger is
		// identified by its ckid.
		String xml = SpecialCache.getInstance().getProductListRequest().toXML();
		new ProgressDialog(activity, true).startNetWork(new RequestForJson(VeApplication.getAppTravelType()).queryNoPayOrder(xml),
				new ProgressDialog.HpptRequestCallBackImpl() {
					@Override
					public String onSuccess(String result) {
						NoPayOrderResponse response = PraseUtils.parseJson(result, NoPayOrderResponse.class);
						// There are three outcomes. On a failed parse or response, a toast appears
						// and no callback is made. A count above 0 gives a toast plus
						// callback(true). Otherwise callback(false) is called, so a caller
						// continues only from false.
						if (response == null || !response.isSuccess()) {
							ToastUtils.Toast_default(response == null ? "查询未支付订单失败" : response.getRtp());
						} else if (response.wzfsl > 0) {
							ToastUtils.Toast_default("您有" + response.wzfsl + "笔未支付的专车订单，请先完成支付");
							callBack.callback(true);
						} else {
							callBack.callback(false);
						}
						return null;
					}

					@Override
					public void onFailure(HttpException error, String msg, ProgressDialog dialog) {
						// On a network failure only a toast is shown; the callback is never
						// invoked, so the caller's flow stops here.
						ToastUtils.Toast_default(msg);
					}
				});
	}
}
