/*
 * One page of hotel-list results plus the total matching count. HotelListDataFragment compares
 * that total with the rows loaded to decide whether to page further.
 */
package cn.fenritor.android.hotel.response;

import cn.fenritor.android.commonly.response.BaseResponse;
import cn.fenritor.android.hotel.entity.b2gentity.Hotel;

import java.util.ArrayList;

/**
 * 酒店列表的一页
 */
@SuppressWarnings("serial")
public class GetHotelListResponse extends BaseResponse {
	private int zts;// 符合条件的总数
	private ArrayList<Hotel> jdjh;

	public int getZts() {
		return zts;
	}

	public ArrayList<Hotel> getJdjh() {
		// Null becomes an empty list, so the fragment's addAll never receives null.
		return jdjh == null ? new ArrayList<Hotel>() : jdjh;
	}
}
