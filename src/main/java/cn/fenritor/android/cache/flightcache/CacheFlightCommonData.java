package cn.fenritor.android.cache.flightcache;

/**
 * 机票公共运行时数据
 */
public class CacheFlightCommonData {
	/** 当前查询是否国际机票 */
	public static boolean flightisinternational = false;
}
