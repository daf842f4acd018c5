/*
 * Wraps a list of TrainIdVerificationCkdx items and serializes itself with XStream to a request
 * root element, with one ckdx element per item.
 */
package cn.fenritor.android.train.entity.b2bentity;

import cn.fenritor.android.commonly.request.BaseRequest;

import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.io.xml.XmlFriendlyReplacer;
import com.thoughtworks.xstream.io.xml.XppDriver;

import java.util.ArrayList;

public class TRAIN_B2G_idVerificationRequest extends BaseRequest {

	private ArrayList<TrainIdVerificationCkdx> ckjh;

	public ArrayList<TrainIdVerificationCkdx> getCkjh() {
		return ckjh;
	}

	public void setCkjh(ArrayList<TrainIdVerificationCkdx> ckjh) {
		this.ckjh = ckjh;
	}

	public String toXML() {
	    // A new XStream is built on every call, so no configuration is shared between calls.
	    // Fields left null are left out of the output.
	    XStream xStream = new XStream(new XppDriver(new XmlFriendlyReplacer("__", "_")));
	    xStream.alias("ckdx", TrainIdVerificationCkdx.class);
	    xStream.alias("request", TRAIN_B2G_idVerificationRequest.class);
	    return xStream.toXML(this);
	}
}
