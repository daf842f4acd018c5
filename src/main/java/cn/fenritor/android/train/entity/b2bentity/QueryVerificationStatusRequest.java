/*
 * Carries a list of QueryVerificationStatusCkdx items and turns itself into XML with XStream,
 * using request as the root element and ckdx for each list item.
 */
package cn.fenritor.android.train.entity.b2bentity;

import cn.fenritor.android.commonly.request.BaseRequest;

import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.io.xml.XmlFriendlyReplacer;
import com.thoughtworks.xstream.io.xml.XppDriver;

import java.util.ArrayList;

public class QueryVerificationStatusRequest extends BaseRequest{
	/**
	 * The getter and setter share this reference, not a copy, so changes made to the list after
	 * setCkjh still appear in the next toXML output.
	 */
	private ArrayList<QueryVerificationStatusCkdx> ckjh;

	public ArrayList<QueryVerificationStatusCkdx> getCkjh() {
		return ckjh;
	}

	public void setCkjh(ArrayList<QueryVerificationStatusCkdx> ckjh) {
		this.ckjh = ckjh;
	}
	
	public String toXML() {
	    XStream xStream = new XStream(new XppDriver(new XmlFriendlyReplacer("__", "_")));
	    // Without these aliases XStream writes each element under the fully qualified class name,
	    // e.g. cn.fenritor.android.train.entity.b2bentity.QueryVerificationStatusCkdx.
	    xStream.alias("ckdx", QueryVerificationStatusCkdx.class);
	    xStream.alias("request", QueryVerificationStatusRequest.class);
	    return xStream.toXML(this);
	}
}
