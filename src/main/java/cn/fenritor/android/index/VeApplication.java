/*
 * Application object that initialises xUtils, loads config values and refreshes module state at
 * launch, and keeps location data in static fields shared by the whole process. doLocation takes
 * the newest last-known fix among the enabled providers and stores its coordinates. It then posts
 * a nearby-place request without a loading dialog and reports success or failure through the
 * ResultImpl.
 */
package cn.fenritor.android.index;

import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import cn.fenritor.android.cache.commoncache.CacheData;
import cn.fenritor.android.cache.indexcache.IndexCache;
import cn.fenritor.android.commonly.inter.ResultImpl;
import cn.fenritor.android.commonly.request.B2CRequest.GetNearPlaceRequest;
import cn.fenritor.android.commonly.response.B2GResponse.GetNearPlaceResponse;
import cn.fenritor.android.commonly.utils.PraseUtils;
import cn.fenritor.android.commonly.utils.PropertiesUtil;
import cn.fenritor.android.libary.customview.dialog.ProgressDialog;
import cn.fenritor.android.libary.httputils.RequestForJson;
import cn.fenritor.android.member.activity.MemberLoginActivity;

import org.xutils.ex.HttpException;

import org.xutils.x;

/**
 * 应用入口
 */
public class VeApplication extends Application {
	private static Context context;
	/** 当前位置经度 */
	public static double mlontitude;
	/** 当前位置纬度 */
	public static double mlatitude;
	/** 最近一次定位得到的附近地点 */
	public static GetNearPlaceResponse nearPlaceResponse;

	@Override
	public void onCreate() {
		super.onCreate();
		// Static helpers such as doLocation use this context to reach system services without an
		// activity. It is set only here, so it is null until onCreate runs.
		context = getApplicationContext();
		// xUtils must be initialised before any x.http() call, such as the one ProgressDialog
		// makes.
		x.Ext.init(this);
		CacheData.cpbh = PropertiesUtil.getValue("cpbh");
		IndexCache.refreshModelState();
	}

	public static Context getContext() {
		return context;
	}

	/**
	 * 差旅类型：B2G 或 B2C
	 */
	public static String getAppTravelType() {
		return PropertiesUtil.getValue("travelType");
	}

	/** 登录页 */
	public static Class<?> getInitLoginClass() {
		return MemberLoginActivity.class;
	}

	/**
	 * 定位：取系统最近一次的位置，再查询附近地点存入 nearPlaceResponse，结果交给 result
	 */
	public static void doLocation(final ResultImpl result) {
		Location location = null;
		try {
			LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
			// getProviders(true) returns only enabled providers. The loop keeps the fix with the
			// largest timestamp, so with a network fix at time 100 and a GPS fix at 200, the GPS
			// fix wins.
			for (String provider : manager.getProviders(true)) {
				Location last = manager.getLastKnownLocation(provider);
				if (last != null && (location == null || last.getTime() > location.getTime())) {
					location = last;
				}
			}
		} catch (SecurityException e) {
			location = null;
		}
		if (location == null) {
			result.onResult(false);
			return;
		}
		mlontitude = location.getLongitude();
		mlatitude = location.getLatitude();
		GetNearPlaceRequest request = new GetNearPlaceRequest();
		request.setYwlx("1");
		// Passing false means no dialog is shown, which fits the application context held here.
		new ProgressDialog(context, false).startNetWork(new RequestForJson(getAppTravelType()).getNearPlace(request.toXML()), new ProgressDialog.HpptRequestCallBackImpl() {
			@Override
			public String onSuccess(String json) {
				GetNearPlaceResponse response = PraseUtils.parseJson(json, GetNearPlaceResponse.class);
				// When the reply is missing or unsuccessful, the previous nearPlaceResponse stays
				// in place.
				if (response != null && response.isSuccess()) {
					nearPlaceResponse = response;
				}
				result.onResult(response != null && response.isSuccess());
				return null;
			}

			@Override
			public void onFailure(HttpException error, String msg, ProgressDialog dialog) {
				result.onResult(false);
			}
		});
	}
}
