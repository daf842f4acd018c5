package cn.fenritor.android.train.entity.b2bentity;

import java.io.Serializable;

/**
 * 改签申请中的乘客（请求里的 ckdx）
 */
@SuppressWarnings("serial")
public class TrainApplyEndorsePassenger implements Serializable {
}
