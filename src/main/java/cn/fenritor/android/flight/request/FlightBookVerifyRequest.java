/*
 * Carries the flight number, customer code, cabin code, policy id and a list of flights for
 * booking verification, and turns them into an XML request through XStream; toXML names the root
 * element "request" and each flight entry "hbdx".
 */
package cn.fenritor.android.flight.request;

import cn.fenritor.android.commonly.request.BaseRequest;
import cn.fenritor.android.flight.entity.FlightBookVerifyBean;

import com.thoughtworks.xstream.XStream;

import java.util.List;

public class FlightBookVerifyRequest extends BaseRequest {

	private String 		hbh;// 航班号
	private String 		sid;// 大客户代码
	private String 		cwdm;// 舱位代码
	private String 		zcid;// 政策id
	private List<FlightBookVerifyBean>	hbjh;// 航班集合

	public String getHbh() {
		return hbh;
	}

	public void setHbh(String hbh) {
		this.hbh = hbh;
	}
	public String getSid() {
		return sid;
	}

	public void setSid(String sid) {
		this.sid = sid;
	}

	/**
	 * @return the cwdm
	 */
	public String getCwdm() {
		return cwdm;
	}

	/**
	 * @param cwdm the cwdm to set
	 */
	public void setCwdm(String cwdm) {
		this.cwdm = cwdm;
	}

	/**
	 * @return the zcid
	 */
	public String getZcid() {
		return zcid;
	}

	/**
	 * @param zcid the zcid to set
	 */
	public void setZcid(String zcid) {
		this.zcid = zcid;
	}
	public List<FlightBookVerifyBean> getHbjh() {
		return hbjh;
	}

	public void setHbjh(List<FlightBookVerifyBean> hbjh) {
		this.hbjh = hbjh;
	}

	@Override
	public String toXML() {
		XStream xStream = new XStream();
		// getClass() is the runtime class, so a subclass is also written under the root "request".
		xStream.alias("request", getClass());
		// Without this alias, XStream names each list entry by its fully qualified class name.
		xStream.alias("hbdx", FlightBookVerifyBean.class);
		
		return xStream.toXML(this);
	}
}
