/*
 * Read-only response holder for the travel-standard check, exposing wbxxjh and gkfs through
 * getters; both are null if never assigned.
 */
package cn.fenritor.android.train.response.b2gresponse;

import cn.fenritor.android.commonly.response.BaseResponse;
import cn.fenritor.android.train.entity.b2bentity.AgainStanderd;

import java.util.ArrayList;

/**
 * 火车票差标校验结果：违背的出行人、管控方式
 */
@SuppressWarnings("serial")
public class AgainStanderdTrainTicketResponse extends BaseResponse {
	private ArrayList<AgainStanderd> wbxxjh;
	private String gkfs;

	public ArrayList<AgainStanderd> getWbxxjh() {
		return wbxxjh;
	}

	public String getGkfs() {
		return gkfs;
	}
}
