/*
 * Turns train query data into display strings: seat filter names, prices and remaining-ticket
 * labels.
 */
package cn.fenritor.android.train.logic.b2glogic;

import cn.fenritor.android.train.entity.b2bentity.TrainCcdx;
import cn.fenritor.android.train.entity.b2bentity.TrainZwdx;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 组装车次列表与座席的显示数据
 */
public class TrainAssembleListData {
	public static final String ALL_SEAT = "全部座席";

	/** 座席筛选项：全部座席，及各车次出现的座席名称 */
	public String[] getScreenZwmc(List<TrainCcdx> ccjh) {
		ArrayList<String> names = new ArrayList<String>();
		names.add(ALL_SEAT);
		if (ccjh != null) {
			for (TrainCcdx ccdx : ccjh) {
				for (TrainZwdx zwdx : ccdx.getZwjh()) {
					// Removes duplicates while keeping first-seen order, after the leading
					// ALL_SEAT entry.
					if (!names.contains(zwdx.getZwmc())) {
						names.add(zwdx.getZwmc());
					}
				}
			}
		}
		return names.toArray(new String[names.size()]);
	}

	/** 票价：553.5、933 */
	public static String formatPrice(double price) {
		// Keeps at most one decimal and drops a trailing zero: 933.0 gives 933, and 12.34 gives
		// 12.3.
		return new DecimalFormat("0.#").format(price);
	}

	/** 余票：20 张及以上为有票，0 为无票 */
	public static String getYpslText(int ypsl) {
		if (ypsl <= 0) {
			return "无票";
		}
		// Counts from 1 to 19 are shown as numbers, e.g. 5 gives 5张.
		return ypsl >= 20 ? "有票" : ypsl + "张";
	}
}
