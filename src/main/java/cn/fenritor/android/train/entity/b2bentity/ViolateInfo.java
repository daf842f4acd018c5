/*
 * Read-only serializable violation record with a description and a control-mode string.
 */
package cn.fenritor.android.train.entity.b2bentity;

import java.io.Serializable;

/**
 * 违背差标：说明与管控方式（2 仅提示，4 只允许在线支付）
 */
@SuppressWarnings("serial")
public class ViolateInfo implements Serializable {
	private String wbsxsm;
	private String gkfs;

	public String getWbsxsm() {
		return wbsxsm;
	}

	public String getGkfs() {
		return gkfs;
	}
}
