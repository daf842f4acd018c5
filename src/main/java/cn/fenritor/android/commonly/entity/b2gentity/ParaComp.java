/*
 * One company parameter as a number and value pair, both strings, readable through getters and
 * with no setters.
 */
package cn.fenritor.android.commonly.entity.b2gentity;

import java.io.Serializable;

/**
 * 公司参数（1001 预订期限，1017 退改期限）
 */
@SuppressWarnings("serial")
public class ParaComp implements Serializable {
	private String csbh;//参数编号
	private String csz1;//参数值

	public String getCsbh() {
		return csbh;
	}
	public String getCsz1() {
		return csz1;
	}
}
