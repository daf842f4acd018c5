/*
 * Holds the train list and filters it by screen groups. doScreen keeps a train only when every
 * group's isMatch accepts it, and builds a new list so ccjh is left untouched.
 */
package cn.fenritor.android.train.response;

import cn.fenritor.android.commonly.response.BaseResponse;
import cn.fenritor.android.train.entity.b2bentity.SCreenGroupItem;
import cn.fenritor.android.train.entity.b2bentity.ScreenChildBase;
import cn.fenritor.android.train.entity.b2bentity.TrainCcdx;
import cn.fenritor.android.train.entity.b2bentity.TrainZwdx;

import java.util.ArrayList;

/**
 * 车次查询结果
 */
@SuppressWarnings("serial")
public class TrainListResponse extends BaseResponse {
	private ArrayList<TrainCcdx> ccjh; //车次集合

	public ArrayList<TrainCcdx> getCcjh() {
		return ccjh;
	}

	/**
	 * 按筛选组过滤车次：每组须满足其一选中项，组内首项（不限）选中或无选中项时该组不过滤
	 */
	public ArrayList<TrainCcdx> doScreen(ArrayList<SCreenGroupItem> screenGroupJh) {
		ArrayList<TrainCcdx> result = new ArrayList<TrainCcdx>();
		// With no data the result is an empty list, never null.
		if (ccjh == null) {
			return result;
		}
		for (TrainCcdx ccdx : ccjh) {
			boolean pass = true;
			for (SCreenGroupItem group : screenGroupJh) {
				// Groups combine with AND, while options within a group combine with OR.
				pass = pass && isMatch(group, ccdx);
			}
			if (pass) {
				result.add(ccdx);
			}
		}
		return result;
	}

	private static boolean isMatch(SCreenGroupItem group, TrainCcdx ccdx) {
		ArrayList<ScreenChildBase> childata = group.getChildata();
		// An empty group, or one whose child 0 is chosen, filters nothing.
		if (childata.isEmpty() || childata.get(0).isChoose()) {
			return true;
		}
		boolean haveChoose = false;
		for (int i = 1; i < childata.size(); i++) {
			ScreenChildBase child = childata.get(i);
			if (!child.isChoose()) {
				continue;
			}
			haveChoose = true;
			String value = child.getValue();
			if (SCreenGroupItem.TYPE_CX.equals(group.getType())) {
				// A chosen value matches when it contains the first character of the train number,
				// e.g. ZTK matches K101.
				if (value.indexOf(ccdx.getCch().charAt(0)) >= 0) {
					return true;
				}
			} else if (SCreenGroupItem.TYPE_SJ.equals(group.getType())) {
				// 时段 "6-12"：出发小时在 [6,12)
				int hour = Integer.parseInt(ccdx.getCfsj().substring(0, 2));
				String[] range = value.split("-");
				if (hour >= Integer.parseInt(range[0]) && hour < Integer.parseInt(range[1])) {
					return true;
				}
			} else if (ccdx.getZwjh() != null) {
				for (TrainZwdx zwdx : ccdx.getZwjh()) {
					if (value.equals(zwdx.getZwmc())) {
						return true;
					}
				}
			}
		}
		// Reached only when no chosen option matched, so the train passes only if no option past
		// index 0 was chosen.
		return !haveChoose;
	}
}
