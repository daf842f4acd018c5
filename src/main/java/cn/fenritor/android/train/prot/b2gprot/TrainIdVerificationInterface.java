/*
 * Single-method callback through which an ID verification result reaches its caller, carrying a
 * Contact list and a separate list of TrainIdVerificationResCkdx entries.
 */
package cn.fenritor.android.train.prot.b2gprot;

import cn.fenritor.android.commonly.entity.commonentity.Contact;
import cn.fenritor.android.train.entity.b2bentity.TrainIdVerificationResCkdx;

import java.util.ArrayList;
import java.util.List;

/**
 * 身份核验结果：是否成功、能否下单、核验后的乘客、未收到验证码的乘客
 */
public interface TrainIdVerificationInterface {
	void action(boolean isSuccess, boolean canOrder, List<Contact> ckjh, ArrayList<TrainIdVerificationResCkdx> unCkjh);
}
