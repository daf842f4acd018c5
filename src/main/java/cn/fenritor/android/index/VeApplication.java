package cn.fenritor.android.index;

import android.app.Application;
import android.content.Context;

import cn.fenritor.android.cache.commoncache.CacheData;
import cn.fenritor.android.cache.indexcache.IndexCache;
import cn.fenritor.android.commonly.utils.PropertiesUtil;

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

	@Override
	public void onCreate() {
		super.onCreate();
		context = getApplicationContext();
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
}
