/*
 * Company purchase settings for one product type. Each flag is a string read through a getter, and
 * nothing in the class sets any of them. Several flags come in pairs: a plain one and an
 * isqm-prefixed one for the approval-exempt case. These pairs cover the cost centre, the project,
 * the custom items and the approval or application number. The class gives no rule for which
 * string values mean yes or no, so callers must compare the values themselves.
 */
package cn.fenritor.android.commonly.entity.commonentity;

import java.io.Serializable;

/**
 * 公司按产品类型的采购设置（gkcsjh 的一项）
 */
@SuppressWarnings("serial")
public class CompanySetInfo implements Serializable {
	private String cplx;//产品类型
	private String iscbzx;//是否启用成本中心
	private String isqmcbzx;//免审时是否启用成本中心
	private String isxm;//是否显示项目
	private String isqmxm;//免审时是否显示项目
	private String isclsx;//是否显示自定义项
	private String isqmclsx;//免审时是否显示自定义项
	private String isspdh;//是否显示审批单号
	private String isqmsqdh;//免审时是否显示申请单号
	private String isyzspdh;//是否必须填写审批单号
	private String isxg;//是否显示相关人
	private String iswbyy;//是否必须填写外部预约
	private String isTgfp;//是否允许选择开具发票
	private String isYg;//是否开启员工系统
	private String isysyg;//是否预算余购
	private String cxrysfbx;//出行人员是否必选
	private String ydrsfcjr;//预订人是否出行人

	public String getCplx() {
		return cplx;
	}
	public String getIscbzx() {
		return iscbzx;
	}
	public String getIsqmcbzx() {
		return isqmcbzx;
	}
	public String getIsxm() {
		return isxm;
	}
	public String getIsqmxm() {
		return isqmxm;
	}
	public String getIsclsx() {
		return isclsx;
	}
	public String getIsqmclsx() {
		return isqmclsx;
	}
	public String getIsspdh() {
		return isspdh;
	}
	public String getIsqmsqdh() {
		return isqmsqdh;
	}
	public String getIsyzspdh() {
		return isyzspdh;
	}
	public String getIsxg() {
		return isxg;
	}
	public String getIswbyy() {
		return iswbyy;
	}
	public String getIsTgfp() {
		return isTgfp;
	}
	public String getIsYg() {
		return isYg;
	}
	public String getIsysyg() {
		return isysyg;
	}
	public String getCxrysfbx() {
		return cxrysfbx;
	}
	public String getYdrsfcjr() {
		return ydrsfcjr;
	}
}
