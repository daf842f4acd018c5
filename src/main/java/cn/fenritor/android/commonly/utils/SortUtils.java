/*
 * Sorts a range of a city list in place by the pinyin of each city name, comparing the strings
 * PinYinUtil returns.
 */
package cn.fenritor.android.commonly.utils;

import cn.fenritor.android.commonly.entity.commonentity.CityContent;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 排序
 */
public class SortUtils {

	/** 将 list 的 low 到 high（含）按名称拼音排序 */
	public static void quickSortByList(List<CityContent> list, int low, int high) {
		// subList is a view, so sorting it reorders the caller's list from low to high inclusive.
		// high + 1 turns the inclusive bound into subList's exclusive one, so low 0 and high 4
		// sort five items.
		Collections.sort(list.subList(low, high + 1), new Comparator<CityContent>() {
			@Override
			public int compare(CityContent a, CityContent b) {
				return PinYinUtil.getPinYin(a.getCityName()).compareTo(PinYinUtil.getPinYin(b.getCityName()));
			}
		});
	}
}
