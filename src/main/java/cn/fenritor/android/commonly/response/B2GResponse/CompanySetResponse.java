/*
 * Holds company configuration flags returned by the server, each with a built-in default. Most
 * flags also have a product-specific form: the getter takes a cplx code, looks for the first
 * CompanySetInfo in gkcsjh whose cplx matches, and uses that entry's value in place of the
 * class-level field. The iscbzx, isxm, isclsx and isspdh getters choose between the entry's normal
 * value and its "isqm" value, depending on CommonlyLogic.ismianshen(CacheData.Contacts). The
 * remaining cplx getters fall back to the field whenever the entry's value is empty. Flags without
 * a cplx parameter are returned as stored.
 */
package cn.fenritor.android.commonly.response.B2GResponse;

import android.text.TextUtils;

import cn.fenritor.android.cache.commoncache.CacheData;
import cn.fenritor.android.commonly.entity.commonentity.CompanySetInfo;
import cn.fenritor.android.commonly.logic.CommonlyLogic;
import cn.fenritor.android.commonly.response.BaseResponse;

import java.util.List;

public class CompanySetResponse extends BaseResponse{
	/**
	 * Has no initializer, so it stays null unless it is set.
	 */
	private String istssp;//是否特殊审批 0不特殊审批 1特殊审批
	private String isjjsp = "0";//是否紧急审批
	private String isjjjs = "0";//是否紧急结算
	private String sydl = "0";//使用代理
	private String ccsqlb = "0";//出差申请类别
	private String iscbzx = "1";//是否启用成本中心
	/**
	 * 是否公司员工账号登陆显示项目优先级1乘机人+联系人+下单人 2联系人+下单人
	 */
	private String isxm = "0";
	private String isclsx = "0";//是否公司员工账号登陆显示自定义项
	private String isspdh = "0";//是否企业员工账号登陆显示审批单号
	private String isyzspdh = "0";//机票间有火车、有酒店的订单企业员工账号登陆提交订单是否必须填写审批单号
	private String isxg = "0";//企业员工账号订单列表是否显示相关人信息
	private String iswbyy = "0";//提交订单是否必须填写外部预约
	private String spgzzx = "1";//审批人规则置顶 0  1  开启
	private String wlrspgz = "1";//无领导审批规则   0  1  开启
	private String isdsp = "0";//待审批是否开启  0  1 开启
	private String iszdzf = "0";//无领导和领导一致时是否自动支付 0 不 自动支付 1 自动支付（无领导审批）
	private String issprfs = "0";//审批流程发送短信和邮件的时间间隔0不需要全量 1 10分钟 2 20分钟3 30分钟
	private String isysyg = "0";//是否预算余购 0否  1是 
	private String isTgfp = "0";//是否允许普通员工选择开具发票  0否  1是
	private String isYg = "0";//是否开启员工系统 0否  1是
	/**
	 * When this is null or empty, no entry can match, and every cplx-keyed getter returns its
	 * class-level field.
	 */
	private List<CompanySetInfo> gkcsjh;//公司采购集合
	private String cxrysfbx = "0";//出行人员是否必选 0否  1是
	private String ydrsfcjr = "1";//预定人是否出机人开关   0否   1是
	
	public String getIstssp() {
		return istssp;
	}
	public void setIstssp(String istssp) {
		this.istssp = istssp;
	}
	public String getIsjjsp() {
		return isjjsp;
	}
	public void setIsjjsp(String isjjsp) {
		this.isjjsp = isjjsp;
	}
	public String getIsjjjs() {
		return isjjjs;
	}
	public void setIsjjjs(String isjjjs) {
		this.isjjjs = isjjjs;
	}
	public String getSydl() {
		return sydl;
	}
	public void setSydl(String sydl) {
		this.sydl = sydl;
	}
	public String getCcsqlb() {
		return ccsqlb;
	}
	public void setCcsqlb(String ccsqlb) {
		this.ccsqlb = ccsqlb;
	}
	/**
	 * Once an entry matches, its value is returned even if it is null or empty; the field default
	 * applies only when no entry matches. Example: for an entry with iscbzx "0" and isqmcbzx "1",
	 * the result is "1" when ismianshen is true and "0" otherwise; with no match the result is the
	 * field, "1" by default.
	 */
	public String getIscbzx(String cplx) {
		CompanySetInfo companySetInfo = getCompanySetInfoByCplx(cplx);
		if (companySetInfo != null) {
			String iscbzx = companySetInfo.getIscbzx();
			String isqmcbzx = companySetInfo.getIsqmcbzx();
			if (CommonlyLogic.ismianshen(CacheData.Contacts)) {
				return isqmcbzx;
			} 
			return iscbzx;
		} 
		return iscbzx;
	}
	
	/**
	 * Scans the list in order and returns the first match, so a duplicated cplx later in the list
	 * is never reached. A null cplx throws NullPointerException as soon as the list has an entry,
	 * while an entry whose own cplx is null simply does not match.
	 */
	private CompanySetInfo getCompanySetInfoByCplx(String cplx) {
		if (gkcsjh != null && !gkcsjh.isEmpty()) {
			for (int i = 0; i < gkcsjh.size(); i++) {
				CompanySetInfo companySetInfo = gkcsjh.get(i);
				if (cplx.equals(companySetInfo.getCplx())) {
					return companySetInfo;
				} 
			}
		} 
		return null;
	}
	
	public void setIscbzx(String iscbzx) {
		this.iscbzx = iscbzx;
	}
	/**
	 * Same rule as getIscbzx, but uses the entry's isxm and isqmxm values.
	 */
	public String getIsxm(String cplx) {
		CompanySetInfo companySetInfo = getCompanySetInfoByCplx(cplx);
		if (companySetInfo != null) {
			String isxm = companySetInfo.getIsxm();
			String isqmxm = companySetInfo.getIsqmxm();
			if (CommonlyLogic.ismianshen(CacheData.Contacts)) {
				return isqmxm;
			} 
			return isxm;  
		} 
		return isxm;
	}
	public void setIsxm(String isxm) {
		this.isxm = isxm;
	}
	public String getIsclsx(String cplx) {
		CompanySetInfo companySetInfo = getCompanySetInfoByCplx(cplx);
		if (companySetInfo != null) {
			String isclsx = companySetInfo.getIsclsx();
			String isqmclsx = companySetInfo.getIsqmclsx();
			if (CommonlyLogic.ismianshen(CacheData.Contacts)) {
				return isqmclsx;
			} 
			return isclsx;
		} 
		return isclsx;
	}
	public void setIsclsx(String isclsx) {
		this.isclsx = isclsx;
	}
	/**
	 * Here the isqm alternative comes from getIsqmsqdh, not from a field named after isspdh.
	 */
	public String getIsspdh(String cplx) {
		CompanySetInfo companySetInfo = getCompanySetInfoByCplx(cplx);
		if (companySetInfo != null) {
			String isspdh = companySetInfo.getIsspdh();
			String isqmsqdh = companySetInfo.getIsqmsqdh();
			if (CommonlyLogic.ismianshen(CacheData.Contacts)) {
				return isqmsqdh;
			} 
			return isspdh;
		} 
		return isspdh;
	}
	public void setIsspdh(String isspdh) {
		this.isspdh = isspdh;
	}
	/**
	 * TextUtils.isEmpty treats both null and "" as missing, so an entry value of "" returns the
	 * field, "0" by default. Because the local variable hides the field, this.isyzspdh is needed
	 * inside the block; the final return reads the field, since the local is out of scope there.
	 */
	public String getIsyzspdh(String cplx) {
		CompanySetInfo companySetInfo = getCompanySetInfoByCplx(cplx);
		if (companySetInfo != null) {
			String isyzspdh = companySetInfo.getIsyzspdh();
			if (TextUtils.isEmpty(isyzspdh)) {
				return this.isyzspdh;
			} 
			return isyzspdh;
		} 
		return isyzspdh;
	}
	public void setIsyzspdh(String isyzspdh) {
		this.isyzspdh = isyzspdh;
	}
	public String getIsxg(String cplx) {
		CompanySetInfo companySetInfo = getCompanySetInfoByCplx(cplx);
		if (companySetInfo != null) {
			String isxg = companySetInfo.getIsxg();
			if (TextUtils.isEmpty(isxg)) {
				return this.isxg;
			} 
			return isxg;
		} 
		return isxg;
	}
	public void setIsxg(String isxg) {
		this.isxg = isxg;
	}
	/**
	 * These approval flags are not looked up per product; they always return the stored value.
	 */
	public String getSpgzzx() {
		return spgzzx;
	}
	public void setSpgzzx(String spgzzx) {
		this.spgzzx = spgzzx;
	}
	public String getWlrspgz() {
		return wlrspgz;
	}
	public void setWlrspgz(String wlrspgz) {
		this.wlrspgz = wlrspgz;
	}
	public String getIsdsp() {
		return isdsp;
	}
	public void setIsdsp(String isdsp) {
		this.isdsp = isdsp;
	}
	public String getIszdzf() {
		return iszdzf;
	}
	public void setIszdzf(String iszdzf) {
		this.iszdzf = iszdzf;
	}
	public String getIssprfs() {
		return issprfs;
	}
	public void setIssprfs(String issprfs) {
		this.issprfs = issprfs;
	}

	/**
	 * Uses the same empty-value fallback as getIsyzspdh, with iswbyy read from the matching entry.
	 */
	public String getIswbyy(String cplx) {
		CompanySetInfo companySetInfo = getCompanySetInfoByCplx(cplx);
		if (companySetInfo != null) {
			String iswbyy = companySetInfo.getIswbyy();
			if (TextUtils.isEmpty(iswbyy)) {
				return this.iswbyy;
			} 
			return iswbyy;
		}  
		return iswbyy;
	}
	public void setIswbyy(String iswbyy) {
		this.iswbyy = iswbyy;
	}
	public List<CompanySetInfo> getGkcsjh() {
		return gkcsjh;
	}
	public void setGkcsjh(List<CompanySetInfo> gkcsjh) {
		this.gkcsjh = gkcsjh;
	}
	public String getIsTgfp(String cplx) {
		CompanySetInfo companySetInfo = getCompanySetInfoByCplx(cplx);
		if (companySetInfo != null) {
			String isTgfp = companySetInfo.getIsTgfp();
			if (TextUtils.isEmpty(isTgfp)) {
				return this.isTgfp;
			} 
			return isTgfp;
		}  
		return isTgfp;
	}
	public String getIsYg(String cplx) {
		CompanySetInfo companySetInfo = getCompanySetInfoByCplx(cplx);
		if (companySetInfo != null) {
			String isYg = companySetInfo.getIsYg();
			if (TextUtils.isEmpty(isYg)) {
				return this.isYg;
			} 
			return isYg;
		}  
		return isYg;
	}
	public String getIsysyg(String cplx) {
		CompanySetInfo companySetInfo = getCompanySetInfoByCplx(cplx);
		if (companySetInfo != null) {
			String isysyg = companySetInfo.getIsysyg();
			if (TextUtils.isEmpty(isysyg)) {
				return this.isysyg;
			} 
			return isysyg;
		}  
		return isysyg;
	}
	public String getCxrysfbx(String cplx) {
		CompanySetInfo companySetInfo = getCompanySetInfoByCplx(cplx);
		if (companySetInfo != null) {
			String cxrysfbx = companySetInfo.getCxrysfbx();
			if (TextUtils.isEmpty(cxrysfbx)) {
				return this.cxrysfbx;
			} 
			return cxrysfbx;
		}  
		return cxrysfbx;
	}
	/**
	 * The field defaults to "1", so a matching entry with an empty ydrsfcjr, or no matching entry
	 * at all, yields "1" rather than "0".
	 */
	public String getYdrsfcjr(String cplx) {
		CompanySetInfo companySetInfo = getCompanySetInfoByCplx(cplx);
		if (companySetInfo != null) {
			String ydrsfcjr = companySetInfo.getYdrsfcjr();
			if (TextUtils.isEmpty(ydrsfcjr)) {
				return this.ydrsfcjr;
			} 
			return ydrsfcjr;
		}  
		return ydrsfcjr;
	}
	
}
