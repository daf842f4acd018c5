/*
 * Write-only serializable insurance entry for an order (type, number of policies, whether it is
 * free), each stored as a string.
 */
package cn.fenritor.android.train.entity.b2bentity;

import java.io.Serializable;

/**
 * 下单保险：保险类型、份数、是否赠送
 */
@SuppressWarnings("serial")
public class TrainCreatOrderInsuranceInfo implements Serializable {
	private String bxlx;
	private String bxfs;
	private String sfzsbx;

	public void setBxlx(String bxlx) {
		this.bxlx = bxlx;
	}

	public void setBxfs(String bxfs) {
		this.bxfs = bxfs;
	}

	public void setSfzsbx(String sfzsbx) {
		this.sfzsbx = sfzsbx;
	}
}
