/*
 * Response carrying travel standard entries in gkjh, filled by field name during parsing and null
 * when not sent.
 */
package cn.fenritor.android.commonly.response.B2GResponse;

import cn.fenritor.android.commonly.entity.b2gentity.TripStandardInfo;
import cn.fenritor.android.commonly.response.BaseResponse;

import java.util.List;

/**
 * 差旅标准
 */
@SuppressWarnings("serial")
public class TripStandardResponse extends BaseResponse {
	private List<TripStandardInfo> gkjh;//管控集合

	public List<TripStandardInfo> getGkjh() {
		return gkjh;
	}
}
