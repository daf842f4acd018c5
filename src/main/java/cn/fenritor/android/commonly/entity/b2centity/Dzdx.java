/*
 * Read-only address record: city code and name, airport code, place name and a longitude and
 * latitude pair, all as strings. There are no setters, so nothing in the class fills the fields.
 */
package cn.fenritor.android.commonly.entity.b2centity;

import java.io.Serializable;

/**
 * 附近地点查询的一条地址：所在城市及其机场
 */
@SuppressWarnings("serial")
public class Dzdx implements Serializable {
	private String csbh;// 城市编号
	private String csmc;// 城市名称
	private String jcbm;// 机场三字码
	private String dzmc;// 地点名称
	private String bdjd;// 百度经度
	private String bdwd;// 百度纬度

	public String getCsbh() {
		return csbh;
	}

	public String getCsmc() {
		return csmc;
	}

	public String getJcbm() {
		return jcbm;
	}

	public String getDzmc() {
		return dzmc;
	}

	public String getBdjd() {
		return bdjd;
	}

	public String getBdwd() {
		return bdwd;
	}
}
