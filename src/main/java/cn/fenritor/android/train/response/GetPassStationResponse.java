/*
 * Response holder exposing the stop list. There is no setter, and the getter returns the stored
 * list itself, which is null if it was never assigned.
 */
package cn.fenritor.android.train.response;

import cn.fenritor.android.commonly.response.BaseResponse;
import cn.fenritor.android.train.entity.b2bentity.TrainJtdx;

import java.util.ArrayList;

/**
 * 经停站查询结果
 */
@SuppressWarnings("serial")
public class GetPassStationResponse extends BaseResponse {
	private ArrayList<TrainJtdx> jtjh; //经停集合

	public ArrayList<TrainJtdx> getJtjh() {
		return jtjh;
	}
}
