/*
 * Holds one rate plan for a hotel room as serializable data: daily prices, booking, cancellation
 * and guarantee rules, supplier and payment fields, and the guests chosen for its rooms. Most
 * members only store and return values. Derived prices come from the daily price list mrfjlb, with
 * zj and srxsj as fallbacks when that list gives nothing. formatChoosePassage builds the per-room
 * guest list choosePsg from contacts and a room count, and formatRequestPerson and getAllContact
 * then work on whatever that list holds.
 */
package cn.fenritor.android.hotel.entity.b2gentity;

import cn.fenritor.android.cache.commoncache.CacheB2GData;
import cn.fenritor.android.cache.commoncache.CacheData;
import cn.fenritor.android.commonly.entity.PriceItem;
import cn.fenritor.android.commonly.entity.commonentity.CommonInsuranceTypeInfo;
import cn.fenritor.android.commonly.entity.commonentity.Contact;
import cn.fenritor.android.hotel.logic.HotelOrderEditLogic;
import cn.fenritor.android.index.VeApplication;

import java.io.Serializable;
import java.util.ArrayList;

import org.apache.commons.lang.StringUtils;

/**  
 * <p>Title:RoomRatePlan.java</p>
 * <p>Description: 房间价格计划</p>
 */
public class RoomRatePlan  implements Serializable{
	private static final long serialVersionUID = 1L;
	private boolean isChoose;// 是否被选中
	private boolean  isneeddanbao;//是否需要担保 cn_hotel_detail_requirement参数是否需要担保
	private String yhxx;//优惠信息
	private String rzrssm;//入住人数
	
	/**
	 * 代表融合的二条计划  比如协议月结和协议现付
	 */
	private String cgly ; //存储采购来源
	private String jgly ;//价格来源
	private String jgydlx ;//价格源动类型
	private String gyspt ;//供应商平台
	private String zdfjs;//最多房间数
	private String zxfjs;//最少房间数
	private String gysmc;
	private String jhid;  //计划 id
	private String jhmc;  //新的计划名称
	private String zflx;  //  支付类型的id
	private String xyh;   //协议号
	private String ydgz; // 预订规则
	private String drr;   //当日入
	private String qxgz; //取消规则
	private String srft; // 首日房帖
	private String swfs;//数位房帖
	private String sfhz ; //是否含早 1-含早
	private ArrayList<RatePrice> mrfjlb ; // 每日房价
	private String sfwb ; // 是否违背 1-违背
	private String wbms ; // 违背说明
	private String fwffs ; //服务费方式
	private String fwfje ; //服务费金额
	private String fpsm ; //发票说明
	private String fpsmCode ; //发票说明 发票code
	private String  dbsm ; //担保说明
	private String  dbgz ; //担保 规则
	private String  sfdb ; // 是否担保
	private double  sryj ; //首日佣金
	private double zj ;  //总价，房间总价 房间数*房间price
	private String dbgzms;
	private String cx ; //仓室
	private String zcsm ; //政策说明
	private String fl ; //返利  0-否   1-是
	private String qrlx ; //确认类型 (SDQR),(PTQR)
	private double  srjl; // 首日奖励
	private double srxsj; // 首日销售价 
	
	private String jdjhxssmyw;//价格计划详细说明（英文）
	private String ydgzsm;//预订规则说明
    //	预订规则 成人儿童 tjrs ydgz规则 4 成人  5 儿童  tjrs:1
	 private int tjrs;//成人儿童 
	//房帖放在每日房帖
	 public ArrayList<RoomCheckinInfo> choosePsg = new ArrayList<RoomCheckinInfo>();//选择入住人
		public String getZdfjs() {
			return zdfjs;
		}

		public void setZdfjs(String zdfjs) {
			this.zdfjs = zdfjs;
		}

		public String getZxfjs() {
			return zxfjs;
		}

		public void setZxfjs(String zxfjs) {
			this.zxfjs = zxfjs;
		}

	    public String getFpsm() {
			return fpsm;
		}

		public void setFpsm(String fpsm) {
			this.fpsm = fpsm;
		}

		public String getFpsmCode() {
			return fpsmCode;
		}

		public void setFpsmCode(String fpsmCode) {
			this.fpsmCode = fpsmCode;
		}


	public String getGyspt() {
			return gyspt;
		}

		public void setGyspt(String gyspt) {
			this.gyspt = gyspt;
		}

		public String getGysmc() {
			return gysmc;
		}

		public void setGysmc(String gysmc) {
			this.gysmc = gysmc;
		}

	public String getCgly() {
			return cgly;
		}

		public void setCgly(String cgly) {
			this.cgly = cgly;
		}

		public boolean isChoose() {
			return isChoose;
		}

		public void setChoose(boolean isChoose) {
			this.isChoose = isChoose;
		}

	public String getJgly() {
		return jgly;
	}

	public void setJgly(String jgly) {
		this.jgly = jgly;
	}

	public String getJhid() {
		return jhid;
	}

	public void setJhid(String jhid) {
		this.jhid = jhid;
	}

	public String getJhmc() {
		return jhmc;
	}

	public void setJhmc(String jhmc) {
		this.jhmc = jhmc;
	}

	public String getZflx() {
		return zflx;
	}

	public void setZflx(String zflx) {
		this.zflx = zflx;
	}

	public String getSfhz() {
		return sfhz;
	}

	public void setSfhz(String sfhz) {
		this.sfhz = sfhz;
	}

	public double getSryj() {
		return sryj;
	}

	public void setSryj(double sryj) {
		this.sryj = sryj;
	}

	public double getSrjl() {
		return srjl;
	}

	public void setSrjl(double srjl) {
		this.srjl = srjl;
	}

	public double getSrxsj() {
		return srxsj;
	}

	public void setSrxsj(double srxsj) {
		this.srxsj = srxsj;
	}

	public String getSrft() {
		return srft;
	}

	public void setSrft(String srft) {
		this.srft = srft;
	}

	public String getYdgz() {
		return ydgz;
	}

	public void setYdgz(String ydgz) {
		this.ydgz = ydgz;
	}

	public String getQxgz() {
		return qxgz;
	}

	public void setQxgz(String qxgz) {
		this.qxgz = qxgz;
	}

	public String getDrr() {
		return drr;
	}

	public void setDrr(String drr) {
		this.drr = drr;
	}

	public void setDbgz(String dbgz) {
		this.dbgz = dbgz;
	}

	public String getDbgz() {
		return dbgz;
	}

	public ArrayList<RatePrice> getMrfjlb() {
		return mrfjlb;
	}

	public void setMrfjlb(ArrayList<RatePrice> mrfjlb) {
		this.mrfjlb = mrfjlb;
	}

	public double getZj() {
		return zj;
	}

	public void setZj(double zj) {
		this.zj = zj;
	}

	public String getWbms() {
		return wbms;
	}

	public void setWbms(String wbms) {
		this.wbms = wbms;
	}

	public String getFwfje() {
		return fwfje;
	}

	public void setFwfje(String fwfje) {
		this.fwfje = fwfje;
	}

	public String getFwffs() {
		return fwffs;
	}

	public void setFwffs(String fwffs) {
		this.fwffs = fwffs;
	}
	
	public String getSfwb() {
		return sfwb;
	}

	public void setSfwb(String sfwb) {
		this.sfwb = sfwb;
	}

	public String getXyh() {
		return xyh;
	}

	public void setXyh(String xyh) {
		this.xyh = xyh;
	}
	public int getTjrs() {
		return tjrs;
	}

	public void setTjrs(int tjrs) {
		this.tjrs = tjrs;
	}

	
	
	public String getYdgzsm() {
		return ydgzsm;
	}

	public void setYdgzsm(String ydgzsm) {
		this.ydgzsm = ydgzsm;
	}

	/**
	 * True only when sfwb is exactly "1"; null, blank or any other value gives false.
	 */
	public boolean booleanIsWeibei(){
		if (StringUtils.isNotBlank(sfwb) && "1".equals(sfwb)) {
			return true;
		}else {
			return false;
		}
	}

    /**
     * Rebuilds choosePsg only when vipPassages is non-null and count is positive; otherwise the
     * current list is returned unchanged. The list passed in is changed too. When it is empty, the
     * cached contact at index 0, if present, is added to it, except in B2G mode with
     * CacheB2GData.searchType equal to 1, where nothing is added. The rooms themselves come from
     * HotelOrderEditLogic.getHotelRoomList called with that list and count.
     */
    public ArrayList<RoomCheckinInfo> formatChoosePassage(ArrayList<Contact> vipPassages,int count) {
        if (vipPassages != null) {
           if(count>0){
        	   // Clearing before adding makes a repeat call replace the rooms instead of piling
        	   // more onto them.
        	   choosePsg.clear();
               if (vipPassages.isEmpty()) {
                   if("B2G".equals(VeApplication.getAppTravelType())){
                       if(CacheB2GData.searchType!=1){
                           if (CacheData.getVipContact(0) !=null){
                            vipPassages.add(CacheData.getVipContact(0));
                           }
                       }else {
                           //单向国际
                       }

                   }else {
						   if (CacheData.getVipContact(0) !=null){
                            vipPassages.add(CacheData.getVipContact(0));
                           }
                   }
               }
               choosePsg.addAll(HotelOrderEditLogic.getHotelRoomList(vipPassages, count));
           }
        }
        return choosePsg;
    }

	/**
	 * Adds getXsj of each daily price and falls back to zj when the sum is zero. For example,
	 * nights at 300 and 320 give 620. A null or empty list, or daily prices that add up to 0, with
	 * zj at 500 give 500.
	 */
	public double getTotalPrice() {
		double total = 0.0;
		if (mrfjlb != null && !mrfjlb.isEmpty()) {
			for (RatePrice price : mrfjlb) {
				total += price.getXsj();
			}
		}
		if (0.0 == total)
			total = zj;
		return total;
	}

	public ArrayList<RoomCheckinInfo> getChoosePassage() {
		return choosePsg;
	}

	public void formatRequestPerson(ArrayList<CommonInsuranceTypeInfo> chooseInsuranceinso) {
		if (choosePsg != null) {
			// Room numbers follow list position starting at 1, so a null entry is skipped but
			// still uses up its number: the third entry gets "3" even when the second is null.
			for (int i = 0; i < choosePsg.size(); i++) {
				RoomCheckinInfo roomcheckininfo = choosePsg.get(i);
				if (roomcheckininfo != null) {
					roomcheckininfo.setFjh(String.valueOf(i + 1));
					roomcheckininfo.formatRequestPerson(chooseInsuranceinso);
				}
			}
		}
	}

	/**
	 * Collects the contacts of every room into a new list, in room order; rooms that are null or
	 * have no contact list add nothing.
	 */
	public ArrayList<Contact> getAllContact() {
		ArrayList<Contact> contacts = new ArrayList<>();
		if (choosePsg != null) {
			for (RoomCheckinInfo roomCheckinInfo : choosePsg) {
				if (roomCheckinInfo != null && roomCheckinInfo.getCtts() != null) {
					contacts.addAll(roomCheckinInfo.getCtts());
				}
			}
		}
		return contacts;
	}

	/**
	 * Builds one PriceItem per non-null daily price, in list order, each made with the given
	 * count; a null list gives an empty result.
	 */
	public ArrayList<PriceItem> getPriceInfos(int count) {
		ArrayList<PriceItem> result = new ArrayList<>();
		if (mrfjlb != null) {
			for (RatePrice price : mrfjlb) {
				if (price != null) {
					result.add(price.changeToPrice(count));
				}
			}
		}
		return result;
	}

	/**
	 * Takes the first day's price from the first daily entry. It falls back to srxsj only when the
	 * list is null or empty or its first entry is null, so a first entry priced at 0 still returns
	 * 0.
	 */
	public double getSrjsg() {

		if (mrfjlb !=null && !mrfjlb.isEmpty())
		{
            RatePrice ratePrice = mrfjlb.get(0);
            if (ratePrice != null)
                return ratePrice.getXsj();

		}
		
		return srxsj;
	}
	
	 public String getDbsm() {
			return dbsm;
		}

		public void setDbsm(String dbsm) {
			this.dbsm = dbsm;
		}
	

	public boolean isneeddanbao() {
		return isneeddanbao;
	}

	public void setIsneeddanbao(boolean isneeddanbao) {
		this.isneeddanbao = isneeddanbao;
	}

	public String getSfdb() {
		return sfdb;
	}

	public void setSfdb(String sfdb) {
		this.sfdb = sfdb;
	}

	public String getDbgzms() {
		return dbgzms;
	}

	public void setDbgzms(String dbgzms) {
		this.dbgzms = dbgzms;
	}

	public String getCx() {
		return cx;
	}

	public void setCx(String cx) {
		this.cx = cx;
	}

	public String getZcsm() {
		return zcsm;
	}

	public void setZcsm(String zcsm) {
		this.zcsm = zcsm;
	}

	public String getFl() {
		return fl;
	}

	public void setFl(String fl) {
		this.fl = fl;
	}

	public String getQrlx() {
		return qrlx;
	}

	public void setQrlx(String qrlx) {
		this.qrlx = qrlx;
	}

	public String getJdjhxssmyw() {
		return jdjhxssmyw;
	}

	public void setJdjhxssmyw(String jdjhxssmyw) {
		this.jdjhxssmyw = jdjhxssmyw;
	}

	public String getSwfs() {
		return swfs;
	}

	public void setSwfs(String swfs) {
		this.swfs = swfs;
	}

	public String getYhxx() {
		return yhxx;
	}

	public void setYhxx(String yhxx) {
		this.yhxx = yhxx;
	}

	public String getRzrssm() {
		return rzrssm;
	}

	public void setRzrssm(String rzrssm) {
		this.rzrssm = rzrssm;
	}

	public String getJgydlx() {
		return jgydlx;
	}

	public void setJgydlx(String jgydlx) {
		this.jgydlx = jgydlx;
	}
}
