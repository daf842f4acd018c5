/*
 * Holds chauffeured-car booking state in one lazily created instance: the chosen riders, a query
 * flag and a product search request.
 */
package cn.fenritor.android.cache.special;

import cn.fenritor.android.commonly.entity.commonentity.Contact;
import cn.fenritor.android.rentcar.request.SearchSpecialProductListRequest;

import java.util.List;

/**
 * 专车运行时数据
 */
public class SpecialCache {
	private static SpecialCache instance;
	private List<Contact> choosesContact;//选择的乘车人
	private int flg;//查询标识
	private SearchSpecialProductListRequest productListRequest;//产品查询条件

	public static SpecialCache getInstance() {
		if (instance == null) {
			instance = new SpecialCache();
		}
		return instance;
	}

	public List<Contact> getChoosesContact() {
		return choosesContact;
	}
	public void setChoosesContact(List<Contact> choosesContact) {
		this.choosesContact = choosesContact;
	}
	public void setFlg(int flg) {
		this.flg = flg;
	}

	/**
	 * 专车产品查询条件，首次使用时创建，查询页与车型列表共用
	 */
	public SearchSpecialProductListRequest getProductListRequest() {
		// Created on first access, so callers never receive null and all of them share the same
		// request object.
		if (productListRequest == null) {
			productListRequest = new SearchSpecialProductListRequest();
		}
		return productListRequest;
	}
}
