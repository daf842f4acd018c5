/*
 * Serializable train record with only getters, so its fields are filled from outside. getMinPrice
 * derives the lowest fare from the seat list.
 */
package cn.fenritor.android.train.entity.b2bentity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 车次：车次号、起止站、时间与座席
 */
@SuppressWarnings("serial")
public class TrainCcdx implements Serializable {
	private String cch; //车次号
	private String lch; //列车号
	private String cfzd; //出发站代码
	private String cfzw; //出发站
	private String ddzd; //到达站代码
	private String ddzw; //到达站
	private String cfsj; //出发时间 HH:mm
	private String ddsj; //到达时间 HH:mm
	private String yxsj; //运行时间（分钟）
	private String yxts; //跨天天数
	private ArrayList<TrainZwdx> zwjh; //座席集合
	private boolean haveCanMakeUp; //有无票座席可买前方站上车补票

	public String getCch() {
		return cch;
	}

	public String getLch() {
		return lch;
	}

	public String getCfzd() {
		return cfzd;
	}

	public String getCfzw() {
		return cfzw;
	}

	public String getDdzd() {
		return ddzd;
	}

	public String getDdzw() {
		return ddzw;
	}

	public String getCfsj() {
		return cfsj;
	}

	public String getDdsj() {
		return ddsj;
	}

	public String getYxsj() {
		return yxsj;
	}

	public String getYxts() {
		return yxts;
	}

	public ArrayList<TrainZwdx> getZwjh() {
		return zwjh;
	}

	public boolean isHaveCanMakeUp() {
		return haveCanMakeUp;
	}

	/** 最低票价，无座席为 0 */
	public double getMinPrice() {
		double min = 0;
		if (zwjh != null) {
			for (TrainZwdx zwdx : zwjh) {
				// A min of 0 doubles as "not set yet", so the first seat always sets it. For
				// prices 200, 150 and 300, min goes 200, then 150, then stays 150.
				if (min == 0 || zwdx.getPj() < min) {
					min = zwdx.getPj();
				}
			}
		}
		return min;
	}
}
