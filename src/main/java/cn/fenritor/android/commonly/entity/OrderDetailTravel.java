package cn.fenritor.android.commonly.entity;

import java.io.Serializable;

/**
 * 订单详情中的差旅信息
 */
@SuppressWarnings("serial")
public class OrderDetailTravel implements Serializable {
}
