/*
 * Keeps home-screen state in static fields only: module switch flags, the coupon-dialog and
 * multi-approval flags, the chosen trip list and a cached map of module icons. refreshModelState
 * sets most module flags from CacheData.cpbh and clears the icon map. getMainBitmap then builds
 * the map once from the current flags and reuses it. Flags changed through the setters after the
 * map exists leave the icons unchanged until the map is cleared again.
 */
package cn.fenritor.android.cache.indexcache;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import cn.fenritor.android.cache.commoncache.CacheData;
import cn.fenritor.android.commonly.utils.PropertiesUtil;
import cn.fenritor.android.commonly.utils.SharedPreferencesUtils;
import cn.fenritor.android.index.entity.MembercentMyTravelB2GDateinfos;
import cn.fenritor.vip.ui.shdm.R;

import java.util.HashMap;
import java.util.List;

/**
 * <p>
 * title: 首页缓存
 * </p>
 * 
 */
public class IndexCache {
	public static boolean isShowCouponsDialog = false; // 标识优惠券弹出框是否已经弹出
	/**
	 * Icon cache keyed 0 to 10; null means getMainBitmap must rebuild it on its next call.
	 */
	private static HashMap<Integer, Bitmap> mainBitmap = null;
	public static List<MembercentMyTravelB2GDateinfos> choosedxcjh; // 选定行程信息
	public static boolean isApplyChooseMul = false; // 标识外部是否是自选批审
	public static boolean isOpenCheckIn = true;//是否开启在线值机功能
	public static boolean isOpenHotel = true;    //是否开启酒店功能
	public static boolean isOpenTravel = false;  //是否开启旅行功能
	public static boolean isOpenCar = false;     //是否开启用车功能
	public static boolean isOpenBus = false;     //是否开启汽车票
    public static boolean isOpenTicket= false;     //是否开启票务
	public static boolean isOpenVisa = false;  //是否开启签证
	public static boolean isOpenAirSer = false;  //是否开启接送服务
	public static boolean isOpenTrain = true;  //是否开启火车
	public static boolean isOpenFlightDynamic=true;  //是否开启 航班动态
	
	/**
	 * Product codes in CacheData.cpbh switch modules on; bus, check-in and flight-dynamic flags
	 * are not touched here and keep their defaults or last set value. cpbh must be non-null before
	 * this is called. The icon map is dropped so that getMainBitmap rebuilds it from the new flags.
	 */
	public static void refreshModelState(){
		mainBitmap = null;
		// Each flag is overwritten, true only when its code appears in cpbh, so a module switched
		// on earlier turns off if its code is gone.
		isOpenHotel=CacheData.cpbh.contains("0300");
		isOpenTrain=CacheData.cpbh.contains("0600");
		isOpenTravel=CacheData.cpbh.contains("0700");
		isOpenCar=CacheData.cpbh.contains("1000");
		isOpenTicket=CacheData.cpbh.contains("0800");
		isOpenVisa=CacheData.cpbh.contains("0900");
		isOpenAirSer =CacheData.cpbh.contains("0500");
	}

	/**
	 * 获取功能模块图标
	 *
	 * @return map
	 */
	@SuppressLint("UseSparseArrays")
	public static HashMap<Integer, Bitmap> getMainBitmap(Context ctx) {
		// Decodes the icons only on the first call after the map is cleared, using the resources
		// of the Context passed to that call; later calls return the same map whatever Context
		// they pass.
		if (mainBitmap == null) {
			if (!"ZGLT".equals(SharedPreferencesUtils.get(PropertiesUtil.COMPID))) {
			}

			// Keys 0, 3, 4, 6, 7 and 10 always get a fixed icon. Keys 1, 2, 5, 8 and 9 get a white
			// icon when their module flag is on and a dark one when it is off.
			mainBitmap = new HashMap<Integer, Bitmap>();
			// 机票
			mainBitmap.put(0, BitmapFactory.decodeResource(ctx.getResources(), R.mipmap.flightwhite));
			if (isOpenTrain) {
				mainBitmap.put(1, BitmapFactory.decodeResource(ctx.getResources(), R.mipmap.trainwhite));
			}else{
				mainBitmap.put(1, BitmapFactory.decodeResource(ctx.getResources(), R.mipmap.traindark));
			}
			
			if (isOpenHotel) {
				mainBitmap.put(2, BitmapFactory.decodeResource(ctx.getResources(), R.mipmap.hotelwhite));
			} else {
				mainBitmap.put(2, BitmapFactory.decodeResource(ctx.getResources(), R.mipmap.hoteldark));
			}
			//差旅

			mainBitmap.put(3, BitmapFactory.decodeResource(ctx.getResources(), R.mipmap.chailvwhite));
			//个人

			mainBitmap.put(4, BitmapFactory.decodeResource(ctx.getResources(), R.mipmap.merberwhite));

			if(isOpenTravel){
				mainBitmap.put(5, BitmapFactory.decodeResource(ctx.getResources(), R.mipmap.travelwhite));
			}else {
				mainBitmap.put(5, BitmapFactory.decodeResource(ctx.getResources(), R.mipmap.traveldark));
			}

			// Keys 6, 7 and 10 all decode the same index_online resource.
			mainBitmap.put(6, BitmapFactory.decodeResource(ctx.getResources(), R.mipmap.index_online));

			mainBitmap.put(7, BitmapFactory.decodeResource(ctx.getResources(), R.mipmap.index_online));//项目管理

			if (isOpenBus) {
				mainBitmap.put(8, BitmapFactory.decodeResource(ctx.getResources(), R.mipmap.buswhite));
			}else{
				mainBitmap.put(8, BitmapFactory.decodeResource(ctx.getResources(), R.mipmap.busdark));
			}
			
			if (isOpenCar) {
				mainBitmap.put(9, BitmapFactory.decodeResource(ctx.getResources(), R.mipmap.carwhitel));
			}else{
				mainBitmap.put(9, BitmapFactory.decodeResource(ctx.getResources(), R.mipmap.cardrak));
			}

			//自定义按钮
			mainBitmap.put(10, BitmapFactory.decodeResource(ctx.getResources(), R.mipmap.index_online));

		}
		return mainBitmap;
	}

	/**
	 * 是否开启酒店功能，默认开启
	 */
	public static boolean isOpenHotel() {
		return isOpenHotel;
	}

	/**
	 * 设置是否开启酒店功能
	 */
	public static void setIsOpenHotel(boolean isOpenHotel) {
		// Does not clear mainBitmap, so the hotel icon keeps its old state until refreshModelState
		// runs.
		IndexCache.isOpenHotel = isOpenHotel;
	}

	/**
	 * 是否开启火车功能，默认开启
	 */
	public static boolean isOpenTrain() {
		return isOpenTrain;
	}

	/**
	 * 设置是否开启火车功能
	 */
	public static void setIsOpenTrain(boolean isOpenTrain) {
		IndexCache.isOpenTrain = isOpenTrain;
	}

}
