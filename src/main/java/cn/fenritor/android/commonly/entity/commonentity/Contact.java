/*
 * A person who can be booked for, such as a passenger or hotel guest: contact details,
 * nationality, cost centre, employee ID, ticket and passenger type, and a list of ZJDX
 * certificates. Every field is a string except the certificate list and two booleans, and no value
 * is checked. Lists of contacts are passed between screens as intent extras. Some fields are
 * one-way: hyjg and wbsx can only be set, while certNo, sfms and sfbr can only be read.
 */
package cn.fenritor.android.commonly.entity.commonentity;

import cn.fenritor.android.commonly.entity.b2centity.ZJDX;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 常用联系人（乘客、入住人）
 */
@SuppressWarnings("serial")
public class Contact implements Serializable {
	private String name;//姓名
	private String phone;//手机号
	private String eml;//邮箱
	private String sex;//性别 M男 F女
	private String birthday;//出生日期
	private String nat;//国籍二字码
	private String natZw;//国籍中文
	private String flag;//标识
	private String cmc;//成本中心名称
	private String cct;//成本中心代码
	private String erk;//备注
	/**
	 * The passenger picker matches contacts on this ID when it is not blank and falls back to
	 * comparing names otherwise.
	 */
	private String empId;//员工ID
	private String adultName;//儿童票所随成人姓名
	private String ticketType;//票种
	/**
	 * The passenger picker also treats the value 3 as an infant and can hide such contacts.
	 */
	private String passengertype;//乘客类型 1成人 2儿童
	private String dxyzm;//短信验证码
	private String hyjg;//会员机构
	private String hyjgZw;//会员机构中文名
	private String wbsx;//违背事项
	private String wbsxmc;//违背事项名称
	private String certNo;//证件号
	private String sfms;//是否免审 1免审
	private String sfbr;//是否会员本人 1本人
	/**
	 * May be null; the passenger picker can replace it with a new list holding only the allowed
	 * certificate types.
	 */
	private ArrayList<ZJDX> zjjh;//证件集合
	/**
	 * Selection state in the passenger picker, shared by the row checkbox, the tap limit and the
	 * list returned on confirm.
	 */
	private boolean check;//是否选中
	private boolean contactIsWeibei;//是否违背差旅标准

	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getPhone() {
		return phone;
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}
	public String getEml() {
		return eml;
	}
	public void setEml(String eml) {
		this.eml = eml;
	}
	public String getSex() {
		return sex;
	}
	public void setSex(String sex) {
		this.sex = sex;
	}
	public String getBirthday() {
		return birthday;
	}
	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}
	public String getNat() {
		return nat;
	}
	public void setNat(String nat) {
		this.nat = nat;
	}
	public String getNatZw() {
		return natZw;
	}
	public void setNatZw(String natZw) {
		this.natZw = natZw;
	}
	public String getFlag() {
		return flag;
	}
	public void setFlag(String flag) {
		this.flag = flag;
	}
	public String getCmc() {
		return cmc;
	}
	public void setCmc(String cmc) {
		this.cmc = cmc;
	}
	public String getCct() {
		return cct;
	}
	public void setCct(String cct) {
		this.cct = cct;
	}
	public String getErk() {
		return erk;
	}
	public void setErk(String erk) {
		this.erk = erk;
	}
	public String getEmpId() {
		return empId;
	}
	public void setEmpId(String empId) {
		this.empId = empId;
	}
	public String getAdultName() {
		return adultName;
	}
	public void setAdultName(String adultName) {
		this.adultName = adultName;
	}
	public String getTicketType() {
		return ticketType;
	}
	public void setTicketType(String ticketType) {
		this.ticketType = ticketType;
	}
	public String getPassengertype() {
		return passengertype;
	}
	public void setPassengertype(String passengertype) {
		this.passengertype = passengertype;
	}
	public String getDxyzm() {
		return dxyzm;
	}
	public void setDxyzm(String dxyzm) {
		this.dxyzm = dxyzm;
	}
	public void setHyjg(String hyjg) {
		this.hyjg = hyjg;
	}
	public String getHyjgZw() {
		return hyjgZw;
	}
	public void setHyjgZw(String hyjgZw) {
		this.hyjgZw = hyjgZw;
	}
	public void setWbsx(String wbsx) {
		this.wbsx = wbsx;
	}
	public String getWbsxmc() {
		return wbsxmc;
	}
	public void setWbsxmc(String wbsxmc) {
		this.wbsxmc = wbsxmc;
	}
	public String getCertNo() {
		return certNo;
	}
	public String getSfms() {
		return sfms;
	}
	public String getSfbr() {
		return sfbr;
	}
	public ArrayList<ZJDX> getZjjh() {
		return zjjh;
	}
	public void setZjjh(ArrayList<ZJDX> zjjh) {
		this.zjjh = zjjh;
	}
	public boolean isCheck() {
		return check;
	}
	public void setCheck(boolean check) {
		this.check = check;
	}
	public boolean isContactIsWeibei() {
		return contactIsWeibei;
	}
	public void setContactIsWeibei(boolean contactIsWeibei) {
		this.contactIsWeibei = contactIsWeibei;
	}
}
