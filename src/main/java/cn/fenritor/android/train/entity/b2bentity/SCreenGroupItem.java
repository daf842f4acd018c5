/*
 * Named filter group whose type is one of the three constants. Its options live in a mutable list
 * that the getter hands out directly.
 */
package cn.fenritor.android.train.entity.b2bentity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 筛选组：类型（cx 车型，sj 出发时段，zw 座席）与其筛选项，第一项为不限
 */
@SuppressWarnings("serial")
public class SCreenGroupItem implements Serializable {
	public static final String TYPE_CX = "cx";
	public static final String TYPE_SJ = "sj";
	public static final String TYPE_ZW = "zw";

	private String name;
	private String type;
	/**
	 * Starts empty. getChildata returns this same list, so callers add options to it in place.
	 */
	private ArrayList<ScreenChildBase> childata = new ArrayList<ScreenChildBase>();

	public SCreenGroupItem(String name, String type) {
		this.name = name;
		this.type = type;
	}

	public String getName() {
		return name;
	}

	public String getType() {
		return type;
	}

	public ArrayList<ScreenChildBase> getChildata() {
		return childata;
	}
}
