/*
 * Write-only request holder for a stop-list query, filled through setters. It stores the train,
 * date and station values exactly as given, with no checks or defaults.
 */
package cn.fenritor.android.train.request.b2grequest;

import cn.fenritor.android.commonly.request.BaseRequest;

/**
 * 经停站查询
 */
@SuppressWarnings("serial")
public class GetPassStationRequestB2G extends BaseRequest {
	private String cch; //车次号
	private String lch; //列车号
	private String sfsj; //乘车日期
	private String sfzd; //出发站代码
	private String zdzd; //到达站代码

	public void setCch(String cch) {
		this.cch = cch;
	}

	public void setLch(String lch) {
		this.lch = lch;
	}

	public void setSfsj(String sfsj) {
		this.sfsj = sfsj;
	}

	public void setSfzd(String sfzd) {
		this.sfzd = sfzd;
	}

	public void setZdzd(String zdzd) {
		this.zdzd = zdzd;
	}
}
