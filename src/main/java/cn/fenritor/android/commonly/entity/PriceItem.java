package cn.fenritor.android.commonly.entity;

import java.io.Serializable;

/**
 * 每日价格
 */
@SuppressWarnings("serial")
public class PriceItem implements Serializable {
}
