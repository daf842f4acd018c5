/*
 * Serialises a request subclass to XML with XStream; the alias on getClass() makes the root
 * element "request" whatever the subclass.
 */
package cn.fenritor.android.commonly.request;

import com.thoughtworks.xstream.XStream;

import java.io.Serializable;

/**
 * 请求基类：以 XML 发送，根元素为 request，空字段不输出
 */
@SuppressWarnings("serial")
public class BaseRequest implements Serializable {

	public String toXML() {
		XStream xStream = new XStream();
		xStream.alias("request", getClass());
		return xStream.toXML(this);
	}
}
