package cn.fenritor.android.flight.request;

import cn.fenritor.android.commonly.request.BaseRequest;

/**
 * <p>
 * Description:手机值机请求
 * </p>
 */
public class IfCheckInRequest extends BaseRequest {
	private String hbh;// 航班号
	private String cfcs;// 出发城市
	/**
	 * The departure time is kept as an unparsed String, and its format is never checked in this
	 * class.
	 */
	private String qfsj;//起飞时间
	private String cjrlx;//乘机人类型
	private String hkgs;//航空公司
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
	 * 航班号
	 * @return
	 */
	public String getHbh() {
		return hbh;
	}
	/**
	 * 航班号
	 * @param hbh
	 */
	public void setHbh(String hbh) {
		this.hbh = hbh;
	}
	/**
	 * 起飞时间
	 * @return
	 */
	public String getQfsj() {
		return qfsj;
	}
	/**
	 * 起飞时间
	 * @param qfsj
	 */
	public void setQfsj(String qfsj) {
		this.qfsj = qfsj;
	}
	/**
	 * 乘机人类型
	 * @return
	 */
	public String getCjrlx() {
		return cjrlx;
	}
	/**
	 * 乘机人类型
	 * @param cjrlx
	 */
	public void setCjrlx(String cjrlx) {
		this.cjrlx = cjrlx;
	}
}
