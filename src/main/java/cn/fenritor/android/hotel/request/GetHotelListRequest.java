/*
 * Carries the filter, sort, location and date values for a hotel list query, all as strings.
 * Callers fill the fields through setters and can copy a request with clone(). The boolean checks
 * report whether filters are set: any non-blank value counts, and null, empty or whitespace-only
 * values do not. cleanScreening() blanks the filter fields, so after it the checks return false,
 * while the city, dates and source code stay set.
 */
package cn.fenritor.android.hotel.request;

import cn.fenritor.android.commonly.request.BaseRequest;

import org.apache.commons.lang.StringUtils;

public class GetHotelListRequest extends BaseRequest implements Cloneable{
	private String jdfl;//酒店类型 单选
	private String bdjd;//必到经度
	private String bdwd;//必到纬度
	private String jdxxsslbjh;//设施类型列表 支持多个,多个用分号隔开
	private String szcs;//所在城市
	private String pxgz;//排序规则 DEFAULT——默认；DISTANCE——距离优先；PRICE——价格优先；TOP_GETA_STAR——星级优先
	private String jdpp;// 酒店品牌；支持多个，多个用分号隔开
	private String xj;
	private String jdzwmc;
	private String jgs;
	private String jgz;
	private String lx; // lx = jd:酒店
	private String sqxzq;
	private String jl;
	/**
	 * Preset so that every new request carries this source code unless setDdfrom replaces it;
	 * cleanScreening leaves it unchanged.
	 */
	private String ddfrom="3120139007";
	private String rzrq;		//入住日期 yyyy-MM-dd
	private String ldrq; 		//离店日期 yyyy-MM-dd
	private String cllx;		//cllx=1 差旅
	private String jdzt;		//酒店主题
	private String gngj;		//国内国际
	//国内多一个  有网络ID优先  RED(1, "红色"),GREEN(2, "绿色");
	//国际多一个 国际经济 ECONOMICS(1, "国际经济型"),PREFER(2, "国际优选商务型");
	private String xyjdlx;
	private String gogglejd;//谷歌经度
	private String gogglewd;//谷歌纬度
	private String sortType;//排序规则 默认不排序   DEFAULT(0, "不排序"),DISTANCE(1, "距离优先"),    PRICE(2, "价格优先"),
	private String ztid;
	private String ys;//页码，从 0 起

	public String getJdfl() {
		return jdfl;
	}

	public void setJdfl(String jdfl) {
		this.jdfl = jdfl;
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#clone()
	 */
	@Override
	public GetHotelListRequest clone() throws CloneNotSupportedException {
		// super.clone() copies every field by reference, which includes the price bounds set again
		// below. All fields are immutable Strings, so a setter called on the copy never changes
		// the original.
		GetHotelListRequest clone = (GetHotelListRequest)super.clone();
		clone.setJgs(jgs);
		clone.setJgz(jgz);
		return clone;
	}
	public String getXyjdlx() {
		return xyjdlx;
	}
	public void setXyjdlx(String xyjdlx) {
		this.xyjdlx = xyjdlx;
	}
	public String getSortType() {
		return sortType;
	}
	public void setSortType(String sortType) {
		this.sortType = sortType;
	}
	public String getSzcs() {
		return szcs;
	}
	public void setSzcs(String szcs) {
		this.szcs = szcs;
	}
	public String getXj() {
		return xj;
	}
	public void setXj(String xj) {
		this.xj = xj;
	}
	public String getJdzwmc() {
		return jdzwmc;
	}
	public void setJdzwmc(String jdzwmc) {
		this.jdzwmc = jdzwmc;
	}

	public String getJgs() {
		return jgs;
	}
	public void setJgs(String jgs) {
		this.jgs = jgs;
	}
	public String getJgz() {
		return jgz;
	}
	public void setJgz(String jgz) {
		this.jgz = jgz;
	}
	public String getLx() {
		return lx;
	}
	public void setLx(String lx) {
		this.lx = lx;
	}
	public String getSqxzq() {
		return sqxzq;
	}
	public void setSqxzq(String sqxzq) {
		this.sqxzq = sqxzq;
	}
	public String getBdjd() {
		return bdjd;
	}
	public void setBdjd(String bdjd) {
		this.bdjd = bdjd;
	}
	public String getBdwd() {
		return bdwd;
	}
	public void setBdwd(String bdwd) {
		this.bdwd = bdwd;
	}
	public String getPxgz() {
		return pxgz;
	}
	public void setPxgz(String pxgz) {
		this.pxgz = pxgz;
	}
	public String getJdpp() {
		return jdpp;
	}
	public void setJdpp(String jdpp) {
		this.jdpp = jdpp;
	}
	public String getJdxxsslbjh() {
		return jdxxsslbjh;
	}
	public void setJdxxsslbjh(String jdxxsslbjh) {
		this.jdxxsslbjh = jdxxsslbjh;
	}

	public String getJl() {
		return jl;
	}

	public void setJl(String jl) {
		this.jl = jl;
	}

	/**
	 * 用于判断是否设置了筛选条件
	 * @return
	 */
	public boolean isNoConditions() {
		// Returns true as soon as brand, star, minimum price, maximum price or facility list holds
		// a non-blank value. For example, xj="  " alone gives false, while jgs="100" gives true.
		// Area, coordinates and sort type are not checked.
		return StringUtils.isNotBlank(jdpp) || StringUtils.isNotBlank(xj) || StringUtils.isNotBlank(jgs) || StringUtils.isNotBlank(jgz) || StringUtils.isNotBlank(jdxxsslbjh);
	}
	public boolean isNoInternationalConditions() {
		// Looks only at the facility list and the hotel theme, so brand, star and price values do
		// not affect the result.
		return StringUtils.isNotBlank(jdxxsslbjh) || StringUtils.isNotBlank(jdzt);
	}

	/**
	 * 用于判断是否设置了星级或价格筛选条件
	 * @return
	 */
	public boolean isxingjiandpriceConditions() {
		// A narrower form of isNoConditions that leaves out brand and facilities.
		return StringUtils.isNotBlank(xj) || StringUtils.isNotBlank(jgs) || StringUtils.isNotBlank(jgz) ;
	}
	/**
	 * 清空所有筛选条件
	 */
	public void cleanScreening() {
		// Fields are set to "" rather than null, and the blank checks above treat both the same
		// way. Not cleared: jdfl, szcs, pxgz, jdzwmc, lx, jl, ddfrom, rzrq, ldrq, xyjdlx and ys.
		// The travel flag cllx is cleared along with the filters.
		jdpp = "";
		xj = "";
		jgs = "";
		jgz = "";
		sqxzq = "";
		bdjd = "";
		bdwd = "";
		jdxxsslbjh = "";
		sortType = "";
		cllx = "";
		jdzt = "";
		gngj = "";
		gogglejd = "";
		gogglewd = "";
		ztid = "";
	}

	public String getDdfrom() {
		return ddfrom;
	}

	public void setDdfrom(String ddfrom) {
		this.ddfrom = ddfrom;
	}

	public String getRzrq() {
		return rzrq;
	}

	public void setRzrq(String rzrq) {
		this.rzrq = rzrq;
	}

	public String getLdrq() {
		return ldrq;
	}

	public void setLdrq(String ldrq) {
		this.ldrq = ldrq;
	}

	public String getCllx() {
		return cllx;
	}

	public void setCllx(String cllx) {
		this.cllx = cllx;
	}

	public String getJdzt() {
		return jdzt;
	}

	public void setJdzt(String jdzt) {
		this.jdzt = jdzt;
	}

	public String getGngj() {
		return gngj;
	}

	public void setGngj(String gngj) {
		this.gngj = gngj;
	}

	public String getGogglejd() {
		return gogglejd;
	}

	public void setGogglejd(String gogglejd) {
		this.gogglejd = gogglejd;
	}

	public String getGogglewd() {
		return gogglewd;
	}

	public void setGogglewd(String gogglewd) {
		this.gogglewd = gogglewd;
	}

	public String getZtid() {
		return ztid;
	}

	public void setZtid(String ztid) {
		this.ztid = ztid;
	}

	/**
	 * The page index is write-only here and has no getter, and cleanScreening does not reset it.
	 */
	public void setYs(String ys) {
		this.ys = ys;
	}
}
