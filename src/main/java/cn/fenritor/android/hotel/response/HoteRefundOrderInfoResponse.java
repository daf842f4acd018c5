/*
 * Holds the detail of a hotel refund order returned by the server, with plain string fields and a
 * nested list of refunded rooms. getYtjeByData works out the refund amount by adding up the
 * per-date amounts inside tfxxjh, and falls back to the ytje field when that sum is not positive.
 * getPayInfos builds a list with at most one payment entry from the refund method, account, time,
 * serial number and that amount. getTravelInfos returns an empty travel object only when cllx is
 * "1", and null otherwise.
 */
package cn.fenritor.android.hotel.response;

import cn.fenritor.android.commonly.entity.OrderDetailTravel;
import cn.fenritor.android.commonly.entity.commonentity.CommonOrderDetailPayInfo;
import cn.fenritor.android.commonly.response.BaseResponse;
import cn.fenritor.android.commonly.utils.LogUtils;
import cn.fenritor.android.hotel.entity.RefundOrderDateInfo;
import cn.fenritor.android.hotel.entity.RefundOrderRoomInfo;

import java.util.ArrayList;

import org.apache.commons.lang.StringUtils;

/**
 * @ClassName: HoteRefundOrderInfoResponse
 * @Description: 酒店退款单详情返回
 */
public class HoteRefundOrderInfoResponse extends BaseResponse {
	private String xj;
	private String vipzt;		      //vip状态
	private String xyid;

	private String tkfs;	    //退款方式
	private String tksj;
	private String tkfsmc;	    //退款方式名称
	private String tff;
	private String fxmc;
	private String zflx;//支付方式
	private String lxr;
	private String mail;
	private String sj;
	private String ytje;	      // 应退金额
	/**
	 * Each room entry holds its own list of refunded dates, and those per-date amounts are what
	 * getYtjeByData adds up.
	 */
	private ArrayList<RefundOrderRoomInfo>tfxxjh;//退房详细
	private String tklsh;	    // 退款流水号
	private String tkzh;	      //退款账号
	private String ddzt;	        //订单状态代码
	private String ztmc;	      //订单状态名称
	private String cllx;//1 差旅
	private String spztzw;
	private String szcs;
	private String tddh;
	private String jddh;
	private String jdmc;
	private String jdid;
	private String jddz;
	private String qxgz;
	private String sqsj;
	private String sfkss;
	private String ddbh;
	private String jhid;//计划ID
	private String tjys;
	private String vipztmc;/*vip状态名称*/
	private String csbh;

	public String getXj() {
		return xj;
	}

	public void setXj(String xj) {
		this.xj = xj;
	}

	public String getVipzt() {
		return vipzt;
	}

	public void setVipzt(String vipzt) {
		this.vipzt = vipzt;
	}

	public String getXyid() {
		return xyid;
	}

	public void setXyid(String xyid) {
		this.xyid = xyid;
	}

	public String getTkfsmc() {
		return tkfsmc;
	}

	public void setTkfsmc(String tkfsmc) {
		this.tkfsmc = tkfsmc;
	}

	public String getDdbh() {
		return ddbh;
	}

	public void setDdbh(String ddbh) {
		this.ddbh = ddbh;
	}

	public String getTddh() {
		return tddh;
	}

	public void setTddh(String tddh) {
		this.tddh = tddh;
	}

	public String getSzcs() {
		return szcs;
	}
	public void setSzcs(String szcs) {
		this.szcs = szcs;
	}
	public String getJdid() {
		return jdid;
	}
	public void setJdid(String jdid) {
		this.jdid = jdid;
	}
	public String getJdmc() {
		return jdmc;
	}
	public void setJdmc(String jdmc) {
		this.jdmc = jdmc;
	}
	public String getJddz() {
		return jddz;
	}
	public String getSfkss() {
		return sfkss;
	}

	public void setSfkss(String sfkss) {
		this.sfkss = sfkss;
	}

	public void setJddz(String jddz) {
		this.jddz = jddz;
	}
	public String getJddh() {
		return jddh;
	}
	public void setJddh(String jddh) {
		this.jddh = jddh;
	}
	public String getFxmc() {
		return fxmc;
	}
	public void setFxmc(String fxmc) {
		this.fxmc = fxmc;
	}

	public String getZflx() {
		return zflx;
	}

	public void setZflx(String zflx) {
		this.zflx = zflx;
	}

	public String getJhid() {
		return jhid;
	}

	public void setJhid(String jhid) {
		this.jhid = jhid;
	}

	public String getQxgz() {
		return qxgz;
	}
	public void setQxgz(String qxgz) {
		this.qxgz = qxgz;
	}
	public String getTjys() {
		return tjys;
	}
	public void setTjys(String tjys) {
		this.tjys = tjys;
	}
	public String getTff() {
		return tff;
	}
	public void setTff(String tff) {
		this.tff = tff;
	}
	public String getDdzt() {
		return ddzt;
	}
	public void setDdzt(String ddzt) {
		this.ddzt = ddzt;
	}
	public String getZtmc() {
		return ztmc;
	}
	public void setZtmc(String ztmc) {
		this.ztmc = ztmc;
	}
	public String getLxr() {
		return lxr;
	}
	public void setLxr(String lxr) {
		this.lxr = lxr;
	}
	public String getMail() {
		return mail;
	}
	public void setMail(String mail) {
		this.mail = mail;
	}
	public String getSj() {
		return sj;
	}
	public void setSj(String sj) {
		this.sj = sj;
	}
	public String getVipztmc() {
		return vipztmc;
	}
	/**
	 * Returns the server's field exactly as received; getYtjeByData gives the amount worked out
	 * from the room details.
	 */
	public String getYtje() {
		return ytje;
	}
	public void setVipztmc(String vipztmc) {
		this.vipztmc = vipztmc;
	}


	/**
	 * Walks every room and then every date inside it, adding each parseable amount. For example,
	 * rooms with dates "100" and "50.5" plus "80" give 230.5, returned as "230.5", while a whole
	 * sum of 200 comes back as "200.0" because the double is formatted directly.
	 */
	public String getYtjeByData() {
		if(tfxxjh != null && !tfxxjh.isEmpty()) {
			double refundPrice = 0;
			for(RefundOrderRoomInfo item : tfxxjh) {
				// Null rooms, null or empty date lists and null dates are skipped, not treated as
				// errors.
				if(item != null) {
					ArrayList<RefundOrderDateInfo> rodis = item.getTfrqjh();
					if(rodis != null && !rodis.isEmpty()) {
						for(RefundOrderDateInfo dateInfo : rodis) {
							if(dateInfo != null && StringUtils.isNotBlank(dateInfo.getYtje())) {
								try {
									// If a value cannot be parsed, that date alone is logged and
									// skipped and the loop keeps going, so the total may cover
									// only part of the dates.
									refundPrice += Double.parseDouble(dateInfo.getYtje());
								} catch (Exception e) {
									e.printStackTrace();
									LogUtils.e("应退金额格式有误");
								}
							}
						}
					}
				}
			}
			// Only a positive total replaces the field. A null or empty room list, or a sum of
			// zero or less, returns ytje unchanged, which may be null.
			if(refundPrice > 0){
				return String.valueOf(refundPrice);
			}
		}
		return ytje;
	}

	public void setYtje(String ytje) {
		this.ytje = ytje;
	}
	public String getTksj() {
		return tksj;
	}
	public void setTksj(String tksj) {
		this.tksj = tksj;
	}
	public String getTkfs() {
		return tkfs;
	}
	public void setTkfs(String tkfs) {
		this.tkfs = tkfs;
	}
	public String getTkzh() {
		return tkzh;
	}
	public void setTkzh(String tkzh) {
		this.tkzh = tkzh;
	}
	public String getTklsh() {
		return tklsh;
	}
	public void setTklsh(String tklsh) {
		this.tklsh = tklsh;
	}

	public ArrayList<RefundOrderRoomInfo> getTfxxjh() {
		return tfxxjh;
	}

	public void setTfxxjh(ArrayList<RefundOrderRoomInfo> tfxxjh) {
		this.tfxxjh = tfxxjh;
	}

	public String getSqsj() {
		return sqsj;
	}

	public void setSqsj(String sqsj) {
		this.sqsj = sqsj;
	}
	public String getCllx() {
		return cllx;
	}
	public void setCllx(String cllx) {
		this.cllx = cllx;
	}
	public String getSpztzw() {
		return spztzw;
	}
	public void setSpztzw(String spztzw) {
		this.spztzw = spztzw;
	}

	public String getCsbh() {
		return csbh;
	}

	public void setCsbh(String csbh) {
		this.csbh = csbh;
	}

	public ArrayList<CommonOrderDetailPayInfo> getPayInfos() {
		ArrayList<CommonOrderDetailPayInfo> payInfos = new ArrayList<CommonOrderDetailPayInfo>();
		// With a blank refund method the list comes back empty, never null.
		if(StringUtils.isNotBlank(tkfs)) {
			CommonOrderDetailPayInfo payinfo = new CommonOrderDetailPayInfo();
			// The display name tkfsmc is shown as the payment way, not the method code tkfs that
			// controls whether the entry exists.
			payinfo.setPayWay(tkfsmc);
			// Uses the computed amount, so the room-level sum takes priority over the ytje field.
			payinfo.setPayPrice(getYtjeByData());
			payinfo.setPayAccount(tkzh);
			payinfo.setPayTime(tksj);
			payinfo.setJylsh(tklsh);
			payInfos.add(payinfo);
		}
		return payInfos;
	}

	public OrderDetailTravel getTravelInfos() {
		// The constant-first equals call handles a null cllx by returning false. The returned
		// object is new and empty, with no fields copied from this response, so callers must
		// handle the null case.
		if("1".equals(cllx)) {//差旅
			return new OrderDetailTravel();
		}
		return null;
	}
}
