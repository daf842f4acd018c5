/*
 * Request bean for adding or changing a frequent passenger, used in three ways. Its fields are
 * filled through setters, and toXML then serializes the whole object with XStream under a root
 * element named request. changeTo copies the personal subset into a MemberModifyRequest so the
 * same data can feed the member-modify call. getYgzjmc turns the numeric ygzj grade code into its
 * Chinese label for display.
 */
package cn.fenritor.android.commonly.request;

import cn.fenritor.android.commonly.entity.b2centity.ZJDX;
import cn.fenritor.android.member.request.b2c.MemberModifyRequest;

import com.thoughtworks.xstream.XStream;

import java.util.ArrayList;

public class FrequentPassengerAddOrModifyRequest extends BaseRequest{
	
	
	private String psgid;//乘机人ID
	private String xglx;//	修改类别		1为添加，2为修改
	private String clkxm;//	中文名
	private String clkywm;//英文名
	private String sjh;//手机号
	private String email;//邮件地址
	private String xb;//	性别		 1为男，2为女
	private String gj;//国籍
	private String csrq;//	出生日期
	private String clklx;	//常乘机人类型		如果clklx=0：员工,clklx=2：代表联系人
	private ArrayList<ZJDX> zjjh;
	private String ygzj;//	员工职级	1普通员工  2主管  3经理  4总经理  5董事长
	private String xm;// 联系人姓名
	private String ywm;//联系人英文名
	private String cbzx;//	成本中心代码
	private String cbzxmc;//	成本中心名称
	private String gwylx;//	顾问类型        1:可以约束  0:不可以约束
	
	private String ysdw;//酒店预算单位代码
	private String khyhmc;//酒店超标概率
	private String gwyh;//B2G预订供应商员工和预订顾问
	/**
	 * A primitive boolean, so it is false unless setIsdlr is called; unlike the String fields it
	 * is never null.
	 */
	private boolean isdlr;
	
	private String gwy;//顾问姓名
	
	public String getGwy() {
		return gwy;
	}
	public void setGwy(String gwy) {
		this.gwy = gwy;
	}
	public String getGwyh() {
		return gwyh;
	}
	public void setGwyh(String gwyh) {
		this.gwyh = gwyh;
	}
	public boolean isdlr() {
		return isdlr;
	}
	public void setIsdlr(boolean isdlr) {
		this.isdlr = isdlr;
	}
	public ArrayList<ZJDX> getZjjh() {
		return zjjh;
	}
	public void setZjjh(ArrayList<ZJDX> zjjh) {
		this.zjjh = zjjh;
	}
	public String getXglx() {
		return xglx;
	}
	public void setXglx(String xglx) {
		this.xglx = xglx;
	}
	
	public String getClkxm() {
		return clkxm;
	}
	public void setClkxm(String clkxm) {
		this.clkxm = clkxm;
	}
	public String getClkywm() {
		return clkywm;
	}
	public void setClkywm(String clkywm) {
		this.clkywm = clkywm;
	}
	
	public String getSjh() {
		return sjh;
	}
	public void setSjh(String sjh) {
		this.sjh = sjh;
	}
	public String getEmail() {
		return email;
	}
	public void setEmail(String email) {
		this.email = email;
	}
	
	public String getXb() {
		return xb;
	}
	public void setXb(String xb) {
		this.xb = xb;
	}
	public String getGj() {
		return gj;
	}
	public void setGj(String gj) {
		this.gj = gj;
	}
	public String getCsrq() {
		return csrq;
	}
	public void setCsrq(String csrq) {
		this.csrq = csrq;
	}
	public String getClklx() {
		return clklx;
	}
	public void setClklx(String clklx) {
		this.clklx = clklx;
	}
	public String getYgzj() {
		return ygzj;
	}
	public void setYgzj(String ygzj) {
		this.ygzj = ygzj;
	}
	public String getXm() {
		return xm;
	}
	public void setXm(String xm) {
		this.xm = xm;
	}
	public String getYwm() {
		return ywm;
	}
	public void setYwm(String ywm) {
		this.ywm = ywm;
	}
	public String getPsgid() {
		return psgid;
	}
	public void setPsgid(String psgid) {
		this.psgid = psgid;
	}
	public String getCbzx() {
		return cbzx;
	}
	public void setCbzx(String cbzx) {
		this.cbzx = cbzx;
	}
	public String getCbzxmc() {
		return cbzxmc;
	}
	public void setCbzxmc(String cbzxmc) {
		this.cbzxmc = cbzxmc;
	}
	public String getGwylx() {
		return gwylx;
	}
	public void setGwylx(String gwylx) {
		this.gwylx = gwylx;
	}
	public String getYsdw() {
		return ysdw;
	}
	public void setYsdw(String ysdw) {
		this.ysdw = ysdw;
	}
	public String getKhyhmc() {
		return khyhmc;
	}
	public void setKhyhmc(String khyhmc) {
		this.khyhmc = khyhmc;
	}

	
	/**
	 * A fresh XStream is configured on each call, so the aliases take effect only for this
	 * serialization. XStream writes the instance fields by reflection as child elements named
	 * after the fields, and it leaves out fields that are null.
	 */
	@Override
	public String toXML() {
		XStream xStream = new XStream();
		xStream.alias("request", FrequentPassengerAddOrModifyRequest.class);
		// Each ZJDX in the zjjh list is written as a zjdx element; without this alias XStream
		// would use the fully qualified class name as the element tag.
		xStream.alias("zjdx", ZJDX.class);
		return xStream.toXML(this);
		
	}
	/**
	 * Only eight fields are carried over, and some are renamed on the way: clkxm becomes Ygxm,
	 * clkywm becomes Ywm and csrq becomes Sr. Email, xglx, the contact fields, the cost-centre
	 * fields and the adviser fields are not copied.
	 */
	public MemberModifyRequest changeTo() {
		MemberModifyRequest request = new MemberModifyRequest();
		request.setPsgid(psgid);
		request.setYgxm(clkxm);
		request.setXb(xb);
		request.setSjh(sjh);
		request.setYwm(clkywm);
		request.setZjjh(zjjh);
		request.setSr(csrq);
		request.setGj(gj);
		return request;
	}
	/**
	 * Calling equals on the constant literal keeps a null ygzj from throwing. For example, "3"
	 * returns 经理, while null or any code outside 1 to 5 returns the empty string.
	 */
	public String getYgzjmc() {
		if("1".equals(getYgzj()))
			return "普通员工";
		else if("2".equals(getYgzj()))
			return "主管";
		else if("3".equals(getYgzj()))
			return "经理";
		else if("4".equals(getYgzj()))
			return "总经理";
		else if("5".equals(getYgzj()))
			return "董事长";
		else
			return ""; 
	}
}
