/*
 * Common status and message fields shared by every response.
 */
package cn.fenritor.android.commonly.response;

import java.io.Serializable;

/**
 * 响应基类：sfcg 为 "1" 表示成功，rtp 为服务端提示
 */
@SuppressWarnings("serial")
public class BaseResponse implements Serializable {
	private String sfcg;
	private String rtp;

	public boolean isSuccess() {
		// Only the exact string "1" counts; a missing sfcg means failure.
		return "1".equals(sfcg);
	}

	public String getRtp() {
		return rtp;
	}
}
