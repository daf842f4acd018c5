/*
 * Holds a city's area categories, each a BaseDataKeyWord with its KeyWord options.
 */
package cn.fenritor.android.hotel.response;

import cn.fenritor.android.commonly.response.BaseResponse;
import cn.fenritor.android.hotel.entity.BaseDataKeyWord;

import java.util.ArrayList;

/**
 * 城市的区域分类（行政区、商圈、地铁）
 */
@SuppressWarnings("serial")
public class DistrictResponse extends BaseResponse {
	private ArrayList<BaseDataKeyWord> fljh;

	/** 全部分类，无数据时为空集合 */
	public ArrayList<BaseDataKeyWord> getAllDatas() {
		// Null becomes a new empty list that is not stored, so callers can iterate without a null
		// check.
		return fljh == null ? new ArrayList<BaseDataKeyWord>() : fljh;
	}
}
