/*
 * Parameters for a hotel's room-type list. The hotel number and the check-in and check-out dates
 * have both getters and setters.
 */
package cn.fenritor.android.hotel.request;

import cn.fenritor.android.commonly.request.BaseRequest;

/**
 * 房型列表：酒店、入住离店日期；轮询时带上次返回的缓存键和版本
 */
@SuppressWarnings("serial")
public class RoomListRequest extends BaseRequest {
	private String jdid;// 酒店编号
	private String rzrq;// 入住日期
	private String ldrq;// 离店日期
	/**
	 * Write-only, unlike the first three fields; these stay null unless set.
	 */
	private String catchKey;// 缓存键
	private String version;// 版本

	public String getJdid() {
		return jdid;
	}

	public void setJdid(String jdid) {
		this.jdid = jdid;
	}

	public String getRzrq() {
		return rzrq;
	}

	public void setRzrq(String rzrq) {
		this.rzrq = rzrq;
	}

	public String getLdrq() {
		return ldrq;
	}

	public void setLdrq(String ldrq) {
		this.ldrq = ldrq;
	}

	public void setCatchKey(String catchKey) {
		this.catchKey = catchKey;
	}

	public void setVersion(String version) {
		this.version = version;
	}
}
