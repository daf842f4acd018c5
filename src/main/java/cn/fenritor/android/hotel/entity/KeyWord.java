/*
 * Models one area option together with a trading area or metro station picked inside it.
 * getShowValue chooses the label to display from whichever nested choice is set, falling back to
 * the area's own name.
 */
package cn.fenritor.android.hotel.entity;

import java.io.Serializable;

/**
 * 区域选项（行政区、商圈、地铁等）
 */
@SuppressWarnings("serial")
public class KeyWord implements Serializable {
	private String xzmc;// 名称
	private String code;// 行政区、商圈或地铁线编号
	private String fllx;// 分类类型：1 商圈，6 地铁，-1 距离
	private String jd;
	private String wd;
	private TradingArea checkSQ;// 选中的商圈
	private MetroStation checkZD;// 选中的站点

	public String getXzmc() {
		return xzmc;
	}

	public void setXzmc(String xzmc) {
		this.xzmc = xzmc;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getFllx() {
		return fllx;
	}

	public void setFllx(String fllx) {
		this.fllx = fllx;
	}

	public String getJd() {
		return jd;
	}

	public void setJd(String jd) {
		this.jd = jd;
	}

	public String getWd() {
		return wd;
	}

	public void setWd(String wd) {
		this.wd = wd;
	}

	public TradingArea getCheckSQ() {
		return checkSQ;
	}

	public void setCheckSQ(TradingArea checkSQ) {
		this.checkSQ = checkSQ;
	}

	public MetroStation getCheckZD() {
		return checkZD;
	}

	public void setCheckZD(MetroStation checkZD) {
		this.checkZD = checkZD;
	}

	/** 显示值：选中的商圈或站点名，否则区域名 */
	public String getShowValue() {
		// The trading area has precedence. If both checkSQ and checkZD are set, the trading area
		// name is shown; with neither set, xzmc is returned.
		if (checkSQ != null) {
			return checkSQ.getSqmc();
		}
		return checkZD != null ? checkZD.getZdmc() : xzmc;
	}

}
