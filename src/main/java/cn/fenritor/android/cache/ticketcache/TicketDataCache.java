/*
 * Keeps the travel info for ticket booking in one lazily created instance; only a setter is
 * exposed here.
 */
package cn.fenritor.android.cache.ticketcache;

import cn.fenritor.android.commonly.entity.b2gentity.CommonTravelInfo;

/**
 * 门票运行时数据
 */
public class TicketDataCache {
	private static TicketDataCache instance;
	private CommonTravelInfo commonTravelInfo;//差旅信息

	public static TicketDataCache getInstance() {
		if (instance == null) {
			instance = new TicketDataCache();
		}
		return instance;
	}

	public void setCommonTravelInfo(CommonTravelInfo commonTravelInfo) {
		this.commonTravelInfo = commonTravelInfo;
	}
}
