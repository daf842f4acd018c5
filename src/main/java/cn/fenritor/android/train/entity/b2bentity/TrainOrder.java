package cn.fenritor.android.train.entity.b2bentity;

import java.io.Serializable;

/**
 * 火车票订单
 */
@SuppressWarnings("serial")
public class TrainOrder implements Serializable {
}
