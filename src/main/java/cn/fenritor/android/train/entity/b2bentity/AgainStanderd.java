/*
 * Read-only serializable record of one traveler's policy violation; it has no setters, so its
 * fields are filled from outside.
 */
package cn.fenritor.android.train.entity.b2bentity;

import java.io.Serializable;

/**
 * 违背差标的出行人：出行人 ID、违背事项代号与说明
 */
@SuppressWarnings("serial")
public class AgainStanderd implements Serializable {
	private String cxrid;
	private String wbsxdh;
	private String wbsxsm;

	public String getCxrid() {
		return cxrid;
	}

	public String getWbsxdh() {
		return wbsxdh;
	}

	public String getWbsxsm() {
		return wbsxsm;
	}
}
