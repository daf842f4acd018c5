package cn.fenritor.android.flight.request;

import cn.fenritor.android.commonly.request.BaseRequest;
import cn.fenritor.android.flight.entity.b2gentity.FlightInternationalAgainTravelPassengerInfo;

import com.thoughtworks.xstream.XStream;

import java.util.List;

/**
 * <p>
 * Description:生成国际客票plnr_trip定单请求
 * </p>
 */
public class FlightInternationalAgainStandardTravelTicketRequest extends
		BaseRequest {
	private String 		sid;// 大客户代码
	private String       sqdh;// 申请单号
	private String 		hcid;// 航次id
	private String 		cwid;// 舱位id
	private String 		zcid;// 政策id
	/**
	 * In the XML, each element of this list is written as a "cxrdx", the same element name the
	 * search requests use for their own passenger type.
	 */
	private List<FlightInternationalAgainTravelPassengerInfo> cxrjh;// 乘客集合
	/**
	 * @return the sid
	 */
	public String getSid() {
		return sid;
	}
	/**
	 * @param sid the sid to set
	 */
	public void setSid(String sid) {
		this.sid = sid;
	}
	/**
	 * @return the sqdh
	 */
	public String getSqdh() {
		return sqdh;
	}
	/**
	 * @param sqdh the sqdh to set
	 */
	public void setSqdh(String sqdh) {
		this.sqdh = sqdh;
	}
	/**
	 * @return the hcid
	 */
	public String getHcid() {
		return hcid;
	}
	/**
	 * @param hcid the hcid to set
	 */
	public void setHcid(String hcid) {
		this.hcid = hcid;
	}
	/**
	 * @return the cwid
	 */
	public String getCwid() {
		return cwid;
	}
	/**
	 * @param cwid the cwid to set
	 */
	public void setCwid(String cwid) {
		this.cwid = cwid;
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
	/**
	 * @return the cxrjh
	 */
	public List<FlightInternationalAgainTravelPassengerInfo> getCxrjh() {
		return cxrjh;
	}
	/**
	 * @param cxrjh the cxrjh to set
	 */
	public void setCxrjh(List<FlightInternationalAgainTravelPassengerInfo> cxrjh) {
		this.cxrjh = cxrjh;
	}

	@Override
	public String toXML() {
		XStream xStream = new XStream();
		xStream.alias("request", getClass());
		xStream.alias("cxrdx", FlightInternationalAgainTravelPassengerInfo.class);
		return xStream.toXML(this);
	}
}
