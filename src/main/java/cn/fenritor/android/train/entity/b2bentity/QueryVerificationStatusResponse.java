/*
 * Extends BaseResponse with a single list of QueryVerificationStatusResCkjh entries, held by
 * reference and null until setCkjh is called.
 */
package cn.fenritor.android.train.entity.b2bentity;

import cn.fenritor.android.commonly.response.BaseResponse;

import java.util.List;

@SuppressWarnings("serial")
public class QueryVerificationStatusResponse extends BaseResponse{
	private List<QueryVerificationStatusResCkjh> ckjh;

	public List<QueryVerificationStatusResCkjh> getCkjh() {
		return ckjh;
	}

	public void setCkjh(List<QueryVerificationStatusResCkjh> ckjh) {
		this.ckjh = ckjh;
	}
}
