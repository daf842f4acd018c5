/*
 * A cost centre as a code and name pair, with plain getters and setters; CommonTravelInfo holds
 * one as its current choice.
 */
package cn.fenritor.android.commonly.entity.b2gentity;

import java.io.Serializable;

/**
 * 成本中心
 */
@SuppressWarnings("serial")
public class CostMx implements Serializable {
	private String id;//代码
	private String mc;//名称

	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getMc() {
		return mc;
	}
	public void setMc(String mc) {
		this.mc = mc;
	}
}
