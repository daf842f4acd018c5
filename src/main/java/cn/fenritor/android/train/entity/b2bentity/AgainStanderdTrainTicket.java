/*
 * Write-only serializable holder of one traveler's check data (rank, train, seat code, departure
 * time, traveler ID), set one field at a time.
 */
package cn.fenritor.android.train.entity.b2bentity;

import java.io.Serializable;

/**
 * 差标校验的出行人：职级、车次、座位编码、出发时间、出行人 ID
 */
@SuppressWarnings("serial")
public class AgainStanderdTrainTicket implements Serializable {
	private String cxrzj;
	private String cc;
	private String zwbm;
	private String cfsj;
	private String cxrid;

	public void setCxrzj(String cxrzj) {
		this.cxrzj = cxrzj;
	}

	public void setCc(String cc) {
		this.cc = cc;
	}

	public void setZwbm(String zwbm) {
		this.zwbm = zwbm;
	}

	public void setCfsj(String cfsj) {
		this.cfsj = cfsj;
	}

	public void setCxrid(String cxrid) {
		this.cxrid = cxrid;
	}
}
