/*
 * Filter option whose name and value are fixed at construction; only the chosen flag can change.
 */
package cn.fenritor.android.train.entity.b2bentity;

import java.io.Serializable;

/**
 * 筛选项：名称、匹配值、是否选中
 */
@SuppressWarnings("serial")
public class ScreenChildBase implements Serializable {
	private String name;
	private String value;
	/**
	 * Flipped through setChoose.
	 */
	private boolean choose;

	public ScreenChildBase(String name, String value, boolean choose) {
		this.name = name;
		this.value = value;
		this.choose = choose;
	}

	public String getName() {
		return name;
	}

	public String getValue() {
		return value;
	}

	public boolean isChoose() {
		return choose;
	}

	public void setChoose(boolean choose) {
		this.choose = choose;
	}
}
