/*
 * Check-in availability response for a flight: whether the airline and the departure city support
 * check-in, a website check-in address, and the time window. lx tells which kind of window
 * applies, daily fixed times or hours before departure. Only the timing fields have setters.
 */
package cn.fenritor.android.flight.response;

import cn.fenritor.android.commonly.response.BaseResponse;

/**
 * 航班能否在线值机响应
 */
@SuppressWarnings("serial")
public class IfCheckInResponse extends BaseResponse {
	private String hssfzc;// 航司是否支持
	private String cfcssfzc;// 始发城市是否支持：1 开放，2 不支持，3 未开放，4 已关闭
	private String appzjurl;// 官网值机地址
	private String lx;// 办理时间类型：1 每日定时，2 起飞前
	private String tzblsj;// 起飞前停止办理（小时）
	private String tqsj;// 起飞前开始办理（小时）
	private String jgts;// 间隔天数
	private String blsj;// 每日开始办理时间

	public String getHssfzc() {
		return hssfzc;
	}

	public String getCfcssfzc() {
		return cfcssfzc;
	}

	public String getAppzjurl() {
		return appzjurl;
	}

	public String getLx() {
		return lx;
	}

	public void setLx(String lx) {
		this.lx = lx;
	}

	public String getTzblsj() {
		return tzblsj;
	}

	public void setTzblsj(String tzblsj) {
		this.tzblsj = tzblsj;
	}

	public String getTqsj() {
		return tqsj;
	}

	public void setTqsj(String tqsj) {
		this.tqsj = tqsj;
	}

	public String getJgts() {
		return jgts;
	}

	public void setJgts(String jgts) {
		this.jgts = jgts;
	}

	public String getBlsj() {
		return blsj;
	}

	public void setBlsj(String blsj) {
		this.blsj = blsj;
	}
}
