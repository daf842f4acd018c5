/*
 * Callback invoked with modleIndex when the selected filters change, so the list can be reloaded.
 */
package cn.fenritor.android.hotel.inter;

/**
 * 已选筛选条件变化后刷新列表
 */
public interface HotelListTopFilterCallBack {
	void refreshHotelListView(int modleIndex);
}
