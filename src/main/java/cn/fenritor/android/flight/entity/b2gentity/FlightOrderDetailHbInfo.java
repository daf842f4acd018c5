/*
 * Read-only flight segment of a flight order: flight number, airline, airport codes, times and
 * change/refund rules.
 */
package cn.fenritor.android.flight.entity.b2gentity;

import cn.fenritor.android.flight.entity.commonentity.FlightDialogNoticeInfo;
import java.io.Serializable;
import java.util.List;

/**
 * 机票订单航班信息
 */
@SuppressWarnings("serial")
public class FlightOrderDetailHbInfo implements Serializable {
	private String hbh;// 航班号
	private String hkgs;// 航空公司
	private String cfjc;// 出发机场三字码
	private String ddjc;// 到达机场三字码
	/**
	 * yyyy-MM-dd HH:mm is the pattern VeDate uses for minute differences and time offsets.
	 */
	private String cfsj;// 起飞时间 yyyy-MM-dd HH:mm
	private String ddsj;// 到达时间 yyyy-MM-dd HH:mm
	/**
	 * Can be passed to FlightCommonLogic.createFlightTgqPopwindow, which accepts a null list.
	 */
	private List<FlightDialogNoticeInfo> tgqjh;// 退改签规则

	public String getHbh() {
		return hbh;
	}

	public String getHkgs() {
		return hkgs;
	}

	public String getCfjc() {
		return cfjc;
	}

	public String getDdjc() {
		return ddjc;
	}

	public List<FlightDialogNoticeInfo> getTgqjh() {
		return tgqjh;
	}

	public String getCfsj() {
		return cfsj;
	}

	public String getDdsj() {
		return ddsj;
	}
}
