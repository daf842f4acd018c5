/*
 * Read-only serializable stop record. All four values are strings, shown as given by
 * TrainStopInfoAdapter.
 */
package cn.fenritor.android.train.entity.b2bentity;

import java.io.Serializable;

/**
 * 经停站：站名、到站与开车时间、停留分钟
 */
@SuppressWarnings("serial")
public class TrainJtdx implements Serializable {
	private String zdmc; //站点名称
	private String ddsj; //到站时间
	private String cfsj; //开车时间
	private String tlsj; //停留时间

	public String getZdmc() {
		return zdmc;
	}

	public String getDdsj() {
		return ddsj;
	}

	public String getCfsj() {
		return cfsj;
	}

	public String getTlsj() {
		return tlsj;
	}
}
