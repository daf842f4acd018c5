/*
 * Holds one travel-standard description string, which is read through a single getter.
 */
package cn.fenritor.android.commonly.entity.b2gentity;

import java.io.Serializable;

/**
 * 差旅标准的一项
 */
@SuppressWarnings("serial")
public class TripStandardInfo implements Serializable {
	private String clbz;//差旅标准说明

	public String getClbz() {
		return clbz;
	}
}
