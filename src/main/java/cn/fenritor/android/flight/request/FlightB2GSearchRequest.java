package cn.fenritor.android.flight.request;

import cn.fenritor.android.commonly.request.BaseRequest;
import cn.fenritor.android.flight.entity.FlightSearchHdInfo;
import cn.fenritor.android.flight.entity.b2gentity.FlightTravelPassengerInfo;

import com.thoughtworks.xstream.XStream;

import java.util.List;

/**
 * <p>
 * Description:通过所有查询条件找到机票请求
 * </p>
 */
public class FlightB2GSearchRequest extends BaseRequest implements Cloneable {
	/**
	 * Every field is a String or a List and is sent as is. Nothing here parses or checks it, so
	 * numeric or coded values such as counts, dates and flags reach the server exactly as set,
	 * including null.
	 */
	private String 		sfybcx;// 是否用B2B查询
	private String qysph;// 公务-权益证件
	private String sqdh;// 申请单号
	private String cllx;// 处理类型
	private String 		cfcs;// 出发城市
	private String zdzz;//指定经停站
	private String ddcs;// 到达城市
	private String cfrq;// 出发日期
	private String hkgs;// 航空公司	
	private String 		cwdj;// 舱位等级
	private String 		sfsx;// 是否筛选(0不筛选(默认值)  1筛选)
	private String 		cwdjsxtj;// 舱位等级筛选条件
	private String 		cplxsxtj;
	/**
	 * Unlike the other fields, cfszmbs and ddszmbs start at "0", so they are serialized even when
	 * no caller sets them. Any other field left unset stays null.
	 */
	private String cfszmbs = "0";//出发三字码标识
	private String ddszmbs = "0";//到达三字码标识
	
	private String sid;// 大客户代码
	private String sfgp;// B2C跳转
	
	private String dlygid;// 大旅游公司id 选填，
	private String clqyid;// 处理区域id
	private String cjrlx;// B2G处理客户类型（0:客户：1:客户站长：2:运营公司站长：4:平台管理员）
	/**
	 * In the XML, each element of this list is written as a "cxrdx" element, following the alias
	 * in toXML.
	 */
	private List<FlightTravelPassengerInfo> cxrjh;// list
	private String ycw;// 预测位
	private String ycwzk;// 预测位折扣
	private String fhrq;// 返回日期
	/**
	 * The field is named set, so its accessors are getSet and setSet. Any rename would change the
	 * XML element name the server sees, because XStream takes element names from field names.
	 */
	private String set;// 航程类型（1：单程 2：往返 3：多程）
	private String crsl;// 成人数量
	private String etsl;// 儿童数量
	private String yesl;// 婴儿数量
	private String crlx;// 乘客搜索类型（1:代订查询:2:加新乘机人查询:3:团队采购查询:4:散客采购查询）
	private String sfsccx;
	/**
	 * In the XML, each element of this list is written as a "hcdx" element, following the alias in
	 * toXML.
	 */
	private List<FlightSearchHdInfo> hcjh;// list

	/**
	 * @return the sfybcx
	 */
	public String getSfybcx() {
		return sfybcx;
	}

	/**
	 * @param sfybcx the sfybcx to set
	 */
	public void setSfybcx(String sfybcx) {
		this.sfybcx = sfybcx;
	}

	/**
	 * @return the qysph
	 */
	public String getQysph() {
		return qysph;
	}

	/**
	 * @param qysph the qysph to set
	 */
	public void setQysph(String qysph) {
		this.qysph = qysph;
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

	/**
	 * @return the cfcs
	 */
	public String getCfcs() {
		return cfcs;
	}

	/**
	 * @param cfcs the cfcs to set
	 */
	public void setCfcs(String cfcs) {
		this.cfcs = cfcs;
	}

	/**
	 * @return the ddcs
	 */
	public String getDdcs() {
		return ddcs;
	}

	/**
	 * @param ddcs the ddcs to set
	 */
	public void setDdcs(String ddcs) {
		this.ddcs = ddcs;
	}

	/**
	 * @return the cfrq
	 */
	public String getCfrq() {
		return cfrq;
	}

	/**
	 * @param cfrq the cfrq to set
	 */
	public void setCfrq(String cfrq) {
		this.cfrq = cfrq;
	}

	/**
	 * @return the hkgs
	 */
	public String getHkgs() {
		return hkgs;
	}

	/**
	 * @param hkgs the hkgs to set
	 */
	public void setHkgs(String hkgs) {
		this.hkgs = hkgs;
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
	 * @return the sfsx
	 */
	public String getSfsx() {
		return sfsx;
	}

	/**
	 * @param sfsx the sfsx to set
	 */
	public void setSfsx(String sfsx) {
		this.sfsx = sfsx;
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
	 * @return the cplxsxtj
	 */
	public String getCplxsxtj() {
		return cplxsxtj;
	}

	/**
	 * @param cplxsxtj the cplxsxtj to set
	 */
	public void setCplxsxtj(String cplxsxtj) {
		this.cplxsxtj = cplxsxtj;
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
	 * @return the sfgp
	 */
	public String getSfgp() {
		return sfgp;
	}

	/**
	 * @param sfgp the sfgp to set
	 */
	public void setSfgp(String sfgp) {
		this.sfgp = sfgp;
	}

	/**
	 * @return the zdzz
	 */
	public String getZdzz() {
		return zdzz;
	}

	/**
	 * @param zdzz the zdzz to set
	 */
	public void setZdzz(String zdzz) {
		this.zdzz = zdzz;
	}
	
	public String getDlygid() {
		return dlygid;
	}

	public void setDlygid(String dlygid) {
		this.dlygid = dlygid;
	}

	public String getClqyid() {
		return clqyid;
	}

	public void setClqyid(String clqyid) {
		this.clqyid = clqyid;
	}

	public String getCjrlx() {
		return cjrlx;
	}

	public void setCjrlx(String cjrlx) {
		this.cjrlx = cjrlx;
	}

	public List<FlightTravelPassengerInfo> getCxrjh() {
		return cxrjh;
	}

	public void setCxrjh(List<FlightTravelPassengerInfo> cxrjh) {
		this.cxrjh = cxrjh;
	}

	public String getYcw() {
		return ycw;
	}

	public void setYcw(String ycw) {
		this.ycw = ycw;
	}

	public String getYcwzk() {
		return ycwzk;
	}

	public void setYcwzk(String ycwzk) {
		this.ycwzk = ycwzk;
	}

	public String getFhrq() {
		return fhrq;
	}

	public void setFhrq(String fhrq) {
		this.fhrq = fhrq;
	}

	public String getSet() {
		return set;
	}

	public void setSet(String set) {
		this.set = set;
	}

	public String getCrsl() {
		return crsl;
	}

	public void setCrsl(String crsl) {
		this.crsl = crsl;
	}

	public String getEtsl() {
		return etsl;
	}

	public void setEtsl(String etsl) {
		this.etsl = etsl;
	}

	public String getYesl() {
		return yesl;
	}

	public void setYesl(String yesl) {
		this.yesl = yesl;
	}

	public String getCrlx() {
		return crlx;
	}

	public void setCrlx(String crlx) {
		this.crlx = crlx;
	}

	/**
	 * @return the sfsccx
	 */
	public String getSfsccx() {
		return sfsccx;
	}

	/**
	 * @param sfsccx the sfsccx to set
	 */
	public void setSfsccx(String sfsccx) {
		this.sfsccx = sfsccx;
	}

	/**
	 * @return the hcjh
	 */
	public List<FlightSearchHdInfo> getHcjh() {
		return hcjh;
	}

	/**
	 * @param hcjh the hcjh to set
	 */
	public void setHcjh(List<FlightSearchHdInfo> hcjh) {
		this.hcjh = hcjh;
	}

	@Override
	public String toXML() {
		XStream xStream = new XStream();
		// getClass() is used rather than the class literal, so a subclass is also written with a
		// "request" root element.
		xStream.alias("request", getClass());
		xStream.alias("cxrdx", FlightTravelPassengerInfo.class);
		xStream.alias("hcdx", FlightSearchHdInfo.class);
		return xStream.toXML(this);
	}

	@Override
	public Object clone() {
		// super.clone() copies fields shallowly. The cxrjh and hcjh lists, and the passenger and
		// segment objects in them, are shared with the copy, so changing them in one request
		// changes the other as well.
		FlightB2GSearchRequest copy = null;
		try {
			copy = (FlightB2GSearchRequest) super.clone(); // Object 中的clone()识别出你要复制的是哪一个对象。
		} catch (CloneNotSupportedException e) {
			// Since this class implements Cloneable, this branch cannot be reached from here. If
			// it were reached, the method would return null rather than throw.
			e.printStackTrace();
		}
		return copy;
	}

	public String getCfszmbs() {
		return cfszmbs;
	}

	public void setCfszmbs(String cfszmbs) {
		this.cfszmbs = cfszmbs;
	}

	public String getDdszmbs() {
		return ddszmbs;
	}

	public void setDdszmbs(String ddszmbs) {
		this.ddszmbs = ddszmbs;
	}
	
	
}
