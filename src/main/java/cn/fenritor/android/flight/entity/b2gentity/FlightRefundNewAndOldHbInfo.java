/*
 * Read-only flight segment of a change order: flight number, airport codes, times, a text note and
 * a list of change/refund rules.
 */
package cn.fenritor.android.flight.entity.b2gentity;

import cn.fenritor.android.flight.entity.commonentity.FlightDialogNoticeInfo;
import java.io.Serializable;
import java.util.List;

/**
 * 改签订单航班信息
 */
@SuppressWarnings("serial")
public class FlightRefundNewAndOldHbInfo implements Serializable {
	private String hbh;// 航班号
	private String cfjc;// 出发机场三字码
	private String ddjc;// 到达机场三字码
	private String cfsj;// 起飞时间 yyyy-MM-dd HH:mm
	private String ddsj;// 到达时间 yyyy-MM-dd HH:mm
	/**
	 * Fits the tgqsm argument of FlightCommonLogic.createFlightTgqPopwindow, which shows it under
	 * 说明: only when it is non-empty.
	 */
	private String tgqsm;// 退改签说明
	private List<FlightDialogNoticeInfo> tgqjh;// 退改签规则

	public String getHbh() {
		return hbh;
	}

	public String getCfjc() {
		return cfjc;
	}

	public String getDdjc() {
		return ddjc;
	}

	public String getTgqsm() {
		return tgqsm;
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
