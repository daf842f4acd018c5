/*
 * Room-type list reply whose fields are all set from outside. The completion flag, catchKey and
 * version are plain strings, so the follow-up query depends on sfwc being exactly the text
 * "false".
 */
package cn.fenritor.android.hotel.response;

import cn.fenritor.android.commonly.response.BaseResponse;
import cn.fenritor.android.hotel.entity.b2gentity.HotelRoom;

import java.util.ArrayList;

/**
 * 房型列表；sfwc 为 "false" 时供应商未查完，需带 catchKey、version 再查
 */
@SuppressWarnings("serial")
public class RoomListResponse extends BaseResponse {
	private String sfwc;// 是否完成
	private String catchKey;
	private String version;
	/**
	 * This is null unless the parsed reply set it, so check it before iterating.
	 */
	private ArrayList<HotelRoom> fxlb;// 房型
	private String tpdz;// 广告图片地址

	public String getSfwc() {
		return sfwc;
	}

	public String getCatchKey() {
		return catchKey;
	}

	public String getVersion() {
		return version;
	}

	public ArrayList<HotelRoom> getFxlb() {
		return fxlb;
	}

	public String getTpdz() {
		return tpdz;
	}
}
