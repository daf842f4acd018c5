/*
 * Plain request bean built on BaseRequest and filled through setters; each new instance copies the
 * current jd and wd coordinates from VeApplication's static mlontitude and mlatitude, and sjly
 * starts as "1", while every other field stays null until set.
 */
package cn.fenritor.android.commonly.request.B2CRequest;

import cn.fenritor.android.commonly.request.BaseRequest;
import cn.fenritor.android.index.VeApplication;

public class GetNearPlaceRequest extends BaseRequest{
	
	private String bbh;	//版本号
	private String ywlx;
	/**
	 * Read once, when the object is constructed, so a later location change in VeApplication
	 * leaves an existing request's jd and wd unchanged unless setJd or setWd is called.
	 */
	private String jd = String.valueOf(VeApplication.mlontitude);//经度
	private String wd = String.valueOf(VeApplication.mlatitude);//纬度
	/**
	 * Preset to "1" for every instance, unlike the other fields, which start as null.
	 */
	private String sjly = "1";
	private String yycj;	//用于裁剪机场或者火车站信息的参数，裁剪规则跟添加门店机场及火车站一致
	private String gjz;	//请求机场或火车站或者城市时的关键字，如果GJZ为空则请求特定的城市的机场或者火车站或者根据城市定位的热门机场或者热门火车站
	private String csbh;	//城市编号
	private String fw;//范围，（0-10000）左右，10000代表全部
	
	public String getBbh() {
		return bbh;
	}
	public void setBbh(String bbh) {
		this.bbh = bbh;
	}
	public String getYycj() {
		return yycj;
	}
	public void setYycj(String yycj) {
		this.yycj = yycj;
	}
	public String getYwlx() {
		return ywlx;
	}
	public void setYwlx(String ywlx) {
		this.ywlx = ywlx;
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
	public String getGjz() {
		return gjz;
	}
	public void setGjz(String gjz) {
		this.gjz = gjz;
	}
	public String getCsbh() {
		return csbh;
	}
	public void setCsbh(String csbh) {
		this.csbh = csbh;
	}
	public String getFw() {
		return fw;
	}
	public void setFw(String fw) {
		this.fw = fw;
	}
	public String getSjly() {
		return sjly;
	}
	public void setSjly(String sjly) {
		this.sjly = sjly;
	}

}
