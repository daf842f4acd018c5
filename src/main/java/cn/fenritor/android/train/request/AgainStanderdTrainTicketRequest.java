/*
 * Holds write-only request fields for the travel-standard check and serialises itself to XML with
 * XStream.
 */
package cn.fenritor.android.train.request;

import cn.fenritor.android.commonly.request.BaseRequest;
import cn.fenritor.android.train.entity.b2bentity.AgainStanderdTrainTicket;

import com.thoughtworks.xstream.XStream;

import java.util.ArrayList;

/**
 * 火车票差标校验：出行人集合、业务参数、申请单号
 */
@SuppressWarnings("serial")
public class AgainStanderdTrainTicketRequest extends BaseRequest {
	private ArrayList<AgainStanderdTrainTicket> cxrjh;
	private String ywcs;
	private String sqdh;

	public void setCxrjh(ArrayList<AgainStanderdTrainTicket> cxrjh) {
		this.cxrjh = cxrjh;
	}

	public void setYwcs(String ywcs) {
		this.ywcs = ywcs;
	}

	public void setSqdh(String sqdh) {
		this.sqdh = sqdh;
	}

	@Override
	public String toXML() {
		XStream xStream = new XStream();
		// The aliases replace fully qualified class names, making the root element request and
		// each cxrjh entry cxrdx; the other fields become child elements named as declared.
		xStream.alias("request", AgainStanderdTrainTicketRequest.class);
		xStream.alias("cxrdx", AgainStanderdTrainTicket.class);
		return xStream.toXML(this);
	}
}
