package cn.fenritor.android.flight.inter;

import cn.fenritor.android.commonly.entity.b2gentity.TravelXckzInfo;

/**
 * 差旅信息碎片（VipTravelFragment）通知宿主的回调
 */
public interface CommonFragmentInterface {
	/** 差旅类型改变：1 因公，2 因私 */
	void refreshTravelType(int cllx);

	/** 行程管控信息改变 */
	void refreshTravelXckzInfo(TravelXckzInfo xckz);

	/** 需重新获取差旅标准价格 */
	void againGetTravelStandPrice();
}
