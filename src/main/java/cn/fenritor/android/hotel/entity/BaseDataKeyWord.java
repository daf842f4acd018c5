/*
 * Groups area options under one category: its name, its type code and the KeyWord items listed
 * beneath it, as delivered inside DistrictResponse.
 */
package cn.fenritor.android.hotel.entity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 区域分类（行政区、商圈、地铁等）
 */
@SuppressWarnings("serial")
public class BaseDataKeyWord implements Serializable {
	private String flmc;// 分类名称
	private String fllx;// 分类类型
	private ArrayList<KeyWord> xxdjh;// 该分类下的选项

	public String getFlmc() {
		return flmc;
	}

	public void setFlmc(String flmc) {
		this.flmc = flmc;
	}

	public String getFllx() {
		return fllx;
	}

	public void setFllx(String fllx) {
		this.fllx = fllx;
	}

	public ArrayList<KeyWord> getXxdjh() {
		return xxdjh;
	}

	public void setXxdjh(ArrayList<KeyWord> xxdjh) {
		this.xxdjh = xxdjh;
	}

}
