package cn.fenritor.android.flight.entity;

import java.io.Serializable;

/**
 * 机票查询的航段（请求中的 hcdx）
 */
@SuppressWarnings("serial")
public class FlightSearchHdInfo implements Serializable {
}
