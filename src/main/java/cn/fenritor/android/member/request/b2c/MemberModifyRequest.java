/*
 * Request for changing a member's passenger details: a BaseRequest subclass whose fields are set
 * through setters and have no getters here.
 */
package cn.fenritor.android.member.request.b2c;

import cn.fenritor.android.commonly.entity.b2centity.ZJDX;
import cn.fenritor.android.commonly.request.BaseRequest;

import java.util.ArrayList;

/**
 * 修改会员（常旅客）资料
 */
@SuppressWarnings("serial")
public class MemberModifyRequest extends BaseRequest {
	private String psgid;// 旅客ID
	private String ygxm;// 姓名
	private String xb;// 性别
	private String sjh;// 手机号
	private String ywm;// 英文名
	private String sr;// 生日
	private String gj;// 国籍
	private ArrayList<ZJDX> zjjh;

	public void setPsgid(String psgid) {
		this.psgid = psgid;
	}

	public void setYgxm(String ygxm) {
		this.ygxm = ygxm;
	}

	public void setXb(String xb) {
		this.xb = xb;
	}

	public void setSjh(String sjh) {
		this.sjh = sjh;
	}

	public void setYwm(String ywm) {
		this.ywm = ywm;
	}

	public void setSr(String sr) {
		this.sr = sr;
	}

	public void setGj(String gj) {
		this.gj = gj;
	}

	/**
	 * Stores the caller's list reference, so later changes to that list show in this request.
	 */
	public void setZjjh(ArrayList<ZJDX> zjjh) {
		this.zjjh = zjjh;
	}
}
