/*
 * Frequent traveller response; cxrjh and psgid have no setters, are filled by name during parsing,
 * and return null when not sent.
 */
package cn.fenritor.android.commonly.response;

import cn.fenritor.android.commonly.entity.commonentity.Contact;

import java.util.ArrayList;

/**
 * 常旅客列表；新增或修改常旅客时返回其 ID
 */
@SuppressWarnings("serial")
public class FrequentPassengerResponse extends BaseResponse {
	private ArrayList<Contact> cxrjh;//常旅客集合
	private String psgid;//常旅客ID

	public ArrayList<Contact> getCxrjh() {
		return cxrjh;
	}

	public String getPsgid() {
		return psgid;
	}
}
