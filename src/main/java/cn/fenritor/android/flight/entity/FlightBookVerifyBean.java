package cn.fenritor.android.flight.entity;

import java.io.Serializable;

/**
 * 预订校验的航班（请求中的 hbdx）
 */
@SuppressWarnings("serial")
public class FlightBookVerifyBean implements Serializable {
}
