package cn.fenritor.android.flight.request;

import cn.fenritor.android.commonly.request.BaseRequest;
import cn.fenritor.android.flight.entity.b2gentity.FlightTravelPassengerInfo;

import com.thoughtworks.xstream.XStream;

import java.util.List;

/**
 * <p>
 * Description:得到航班的其他仓位请求
 * </p>
 */
public class FlightTicketInternationalQueryMoreCabinRequest extends BaseRequest {

	private String sid;// 大客户代码
	private String sqdh;// 申请单号
	private String fid;// 国际完整程单id
	
	private String cwdj;//舱位等级
	private String crsl;// 成人数量
	private String etsl;// 儿童数量
	private String yesl;// 婴儿数量
	private String crlx;// 乘客搜索类型（1:代订查询:2:加新乘机人查询:3:团队采购查询:4:散客采购查询）
	/**
	 * In the XML, each element of this list is written as a "cxrdx", the same as the cxrjh list in
	 * FlightB2GSearchRequest.
	 */
	private List<FlightTravelPassengerInfo> cxrjh;// list
	private String cwdjsxtj;//舱位等级筛选条件
	/**
	 * The order of the fields here sets the order of the XML elements, because XStream writes
	 * fields in declaration order. If the server depends on element order, reordering the fields
	 * can break the request.
	 */
	private String cllx;//处理类型
	/**
	 * @return the fid
	 */
	public String getFid() {
		return fid;
	}
	/**
	 * @param fid the fid to set
	 */
	public void setFid(String fid) {
		this.fid = fid;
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
	 * @return the cwdj
	 */
	public String getCwdj() {
		return cwdj;
	}
	/**
	 * @param cwdj the cwdj to set
	 */
	public void setCwdj(String cwdj) {
		this.cwdj = cwdj;
	}
	/**
	 * @return the crsl
	 */
	public String getCrsl() {
		return crsl;
	}
	/**
	 * @param crsl the crsl to set
	 */
	public void setCrsl(String crsl) {
		this.crsl = crsl;
	}
	/**
	 * @return the etsl
	 */
	public String getEtsl() {
		return etsl;
	}
	/**
	 * @param etsl the etsl to set
	 */
	public void setEtsl(String etsl) {
		this.etsl = etsl;
	}
	/**
	 * @return the yesl
	 */
	public String getYesl() {
		return yesl;
	}
	/**
	 * @param yesl the yesl to set
	 */
	public void setYesl(String yesl) {
		this.yesl = yesl;
	}
	/**
	 * @return the crlx
	 */
	public String getCrlx() {
		return crlx;
	}
	/**
	 * @param crlx the crlx to set
	 */
	public void setCrlx(String crlx) {
		this.crlx = crlx;
	}
	/**
	 * @return the cxrjh
	 */
	public List<FlightTravelPassengerInfo> getCxrjh() {
		return cxrjh;
	}
	/**
	 * @param cxrjh the cxrjh to set
	 */
	public void setCxrjh(List<FlightTravelPassengerInfo> cxrjh) {
		this.cxrjh = cxrjh;
	}
	/**
	 * @return the cwdjsxtj
	 */
	public String getCwdjsxtj() {
		return cwdjsxtj;
	}
	/**
	 * @param cwdjsxtj the cwdjsxtj to set
	 */
	public void setCwdjsxtj(String cwdjsxtj) {
		this.cwdjsxtj = cwdjsxtj;
	}
	/**
	 * @return the cllx
	 */
	public String getCllx() {
		return cllx;
	}
	/**
	 * @param cllx the cllx to set
	 */
	public void setCllx(String cllx) {
		this.cllx = cllx;
	}
	@Override
	public String toXML() {
		XStream xStream = new XStream();
		xStream.alias("request", getClass());
		xStream.alias("cxrdx", FlightTravelPassengerInfo.class);
		return xStream.toXML(this);
	}
}
