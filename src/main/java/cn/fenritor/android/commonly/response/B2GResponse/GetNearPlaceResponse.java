/*
 * Response holding nearby addresses; formatData turns them into hotel POIs for the hotel screens.
 */
package cn.fenritor.android.commonly.response.B2GResponse;

import cn.fenritor.android.commonly.entity.b2centity.Dzdx;
import cn.fenritor.android.commonly.response.BaseResponse;
import cn.fenritor.android.hotel.entity.HotelPoi;

import java.util.ArrayList;
import java.util.List;

/**
 * 附近地点（按位置或关键字）
 */
@SuppressWarnings("serial")
public class GetNearPlaceResponse extends BaseResponse {
	private List<Dzdx> dzjh;

	public List<Dzdx> getDzjh() {
		return dzjh;
	}

	/** 地址转为酒店地标列表 */
	public ArrayList<HotelPoi> formatData() {
		ArrayList<HotelPoi> pois = new ArrayList<HotelPoi>();
		// A missing list yields an empty result rather than null; order is kept and only the name
		// and the two coordinates are copied.
		if (dzjh != null) {
			for (Dzdx dzdx : dzjh) {
				HotelPoi poi = new HotelPoi();
				poi.setPnm(dzdx.getDzmc());
				poi.setBdjd(dzdx.getBdjd());
				poi.setBdwd(dzdx.getBdwd());
				pois.add(poi);
			}
		}
		return pois;
	}
}
