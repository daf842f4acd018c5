/*
 * Plain request holder for a train search, with a getter and setter for each of three string
 * fields. Nothing checks the formats noted beside the fields, so callers must supply values as
 * described.
 */
package cn.fenritor.android.train.request;

import cn.fenritor.android.commonly.request.BaseRequest;

/**
 * 车次查询：乘车日期、出发站、到达站
 */
@SuppressWarnings("serial")
public class TrainQueryRequst extends BaseRequest {
	private String ccrq; //乘车日期 yyyy-MM-dd
	private String cfzd; //出发站代码
	private String ddzd; //到达站代码

	public String getCcrq() {
		return ccrq;
	}

	public void setCcrq(String ccrq) {
		this.ccrq = ccrq;
	}

	public String getCfzd() {
		return cfzd;
	}

	public void setCfzd(String cfzd) {
		this.cfzd = cfzd;
	}

	public String getDdzd() {
		return ddzd;
	}

	public void setDdzd(String ddzd) {
		this.ddzd = ddzd;
	}
}
