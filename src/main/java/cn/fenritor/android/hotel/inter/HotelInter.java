/*
 * Groups the hotel module's callback interfaces as nested types. The outer class has no members of
 * its own, so only the interfaces are used.
 */
package cn.fenritor.android.hotel.inter;

import android.app.Dialog;

import cn.fenritor.android.commonly.response.BaseResponse;

/**
 * 酒店模块的回调接口
 */
public class HotelInter {

	/** 列表页隐藏顶部 */
	public interface HotelListAllCallBack {
		void HideHotelListTopView();
	}

	/** 定位或附近地点请求 */
	public interface LocationCallBack {
		void requestSuccess(BaseResponse response);

		void requestFail();

		void loading();
	}

	/** 提示框按钮 */
	public interface SimpleDialogCallBack {
		void execut(Dialog dialog);
	}

	/** 房间数选择 */
	public interface UpRoomNumberCallBack {
		void execute(int position, String item);
	}
}
