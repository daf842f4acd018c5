/*
 * Write-only request holder: setters fill the four string fields, and no getter reads them back,
 * so nothing in this class uses the values itself.
 */
package cn.fenritor.android.train.request;

import cn.fenritor.android.commonly.request.BaseRequest;

/**
 * 火车票保险及服务费：车次、乘车日期、座席、票价
 */
@SuppressWarnings("serial")
public class MatchTrainBxRequest extends BaseRequest {
	private String cch;
	private String ccrq;
	private String zwlx;
	private String pj;

	public void setCch(String cch) {
		this.cch = cch;
	}

	public void setCcrq(String ccrq) {
		this.ccrq = ccrq;
	}

	public void setZwlx(String zwlx) {
		this.zwlx = zwlx;
	}

	public void setPj(String pj) {
		this.pj = pj;
	}
}
