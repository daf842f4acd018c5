/*
 * Extends BaseResponse with a list of TrainIdVerificationResCkdx entries and a separate cksl
 * string.
 */
package cn.fenritor.android.train.entity.b2bentity;

import cn.fenritor.android.commonly.response.BaseResponse;

import java.util.ArrayList;

@SuppressWarnings("serial")
public class TRAIN_B2G_idVerificationResponse extends BaseResponse {
	private ArrayList<TrainIdVerificationResCkdx> ckjh;
	/**
	 * cksl and ckjh are set separately, and this class checks no relation between them.
	 */
	private String cksl;

	public String getCksl() {
		return cksl;
	}

	public void setCksl(String cksl) {
		this.cksl = cksl;
	}

	public ArrayList<TrainIdVerificationResCkdx> getCkjh() {
		return ckjh;
	}

	public void setCkjh(ArrayList<TrainIdVerificationResCkdx> ckjh) {
		this.ckjh = ckjh;
	}
}
