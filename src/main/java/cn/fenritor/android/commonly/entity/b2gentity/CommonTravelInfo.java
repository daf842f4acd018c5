/*
 * Travel details for the current booking: an application number, the chosen cost centre as a
 * CostMx object and a free-text trip item. Getters and setters only; the cost centre stays null
 * until it is set.
 */
package cn.fenritor.android.commonly.entity.b2gentity;

import java.io.Serializable;

/**
 * 当前差旅信息（差旅填写页填入）
 */
@SuppressWarnings("serial")
public class CommonTravelInfo implements Serializable {
	private String apn;//申请单号
	private CostMx currentCostMx;//成本中心
	private String travelitems;//出差事项

	public String getApn() {
		return apn;
	}
	public void setApn(String apn) {
		this.apn = apn;
	}
	public CostMx getCurrentCostMx() {
		return currentCostMx;
	}
	public void setCurrentCostMx(CostMx currentCostMx) {
		this.currentCostMx = currentCostMx;
	}
	public String getTravelitems() {
		return travelitems;
	}
	public void setTravelitems(String travelitems) {
		this.travelitems = travelitems;
	}
}
