/*
 * Single-method callback that delivers a verification-status query result together with the
 * passenger list.
 */
package cn.fenritor.android.train.prot.b2gprot;

import cn.fenritor.android.commonly.entity.commonentity.Contact;

import java.util.List;

/**
 * 核验状态查询结果：是否成功、乘客、是否全部通过
 */
public interface TrainQueryVerificationStatusImpl {
	void action(boolean isSuccess, List<Contact> ckjh, boolean isPassed);
}
