/*
 * Holds the passenger name for online check-in in one lazily created shared instance; the check-in
 * search screen sets it when a search is submitted.
 */
package cn.fenritor.android.cache.checkincache;

/**
 * 在线值机运行时数据
 */
public class CheckInCache {
	private static CheckInCache instance;
	/** 值机乘客姓名 */
	public String passengerName;

	public static CheckInCache getInstance() {
		if (instance == null) {
			instance = new CheckInCache();
		}
		return instance;
	}
}
