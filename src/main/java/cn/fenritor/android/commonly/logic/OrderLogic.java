/*
 * Lookup tables for certificate and order types held as parallel arrays, plus pickers that choose
 * which of a contact's certificates to show. Each name array must keep the same index as its code
 * array: lookups find the index in one array and read the same index in the other, so inserting
 * into only one shifts every later pairing.
 */
package cn.fenritor.android.commonly.logic;

import cn.fenritor.android.commonly.entity.b2centity.ZJDX;

import java.util.List;

/**
 * 订单公共数据：证件类型表、订单类型表及证件的选取
 */
public class OrderLogic {
	/** 证件名称，与 cardCode 一一对应 */
	private static String[] cardName = { "身份证", "护照", "军官证", "士兵证", "海员证", "港澳通行证", "港澳居民来往内地通行证",
			"其他", "外国人永久居留身份证", "台湾居民来往大陆通行证", "港澳台居民居住证" };
	/** 证件代码 */
	public static String[] cardCode = { "1003401", "1003402", "1003403", "1003404", "1003405", "1003406", "1003407",
			"1003408", "1003409", "1003416", "1003419" };
	/** 火车票可用的证件名称，与 TrainOrderCodeValue 一一对应 */
	public static String[] trainCardName = { "身份证", "护照", "港澳居民来往内地通行证", "外国人永久居留身份证", "台湾居民来往大陆通行证",
			"港澳台居民居住证" };
	/** 火车票可用的证件代码 */
	public static String[] TrainOrderCodeValue = { "1003401", "1003402", "1003407", "1003409", "1003416", "1003419" };
	/** 火车票证件在 12306 核验中的类型，与 TrainOrderCodeValue 一一对应 */
	private static String[] train12306Code = { "1", "B", "C", "H", "G", "1" };
	/** 订单类型名称，与 orderTypeCode 一一对应 */
	private static String[] orderTypeName = { "机票正常单", "机票改签单", "机票退票单", "火车票正常单", "火车票改签单", "火车票退票单", "酒店正常单" };
	private static String[] orderTypeCode = { "1001", "1002", "1003", "2001", "2002", "2003", "3001" };

	/**
	 * 证件代码对应的名称，未知代码返回"证件"
	 */
	public static String getCardNameByCode(String code) {
		// Linear search; a null or unknown code falls through to the generic name.
		for (int i = 0; i < cardCode.length; i++) {
			if (cardCode[i].equals(code)) {
				return cardName[i];
			}
		}
		return "证件";
	}

	/**
	 * 火车票可用的证件代码（常旅客选择、编辑时限定证件类型）
	 */
	public static String[] getTrainZjjh() {
		// Returns the shared array itself, so a caller writing into it changes it for every user.
		return TrainOrderCodeValue;
	}

	/**
	 * 证件代码转为 12306 核验用的证件类型，未知代码原样返回
	 */
	public static String formatCardTypeByNew(String zjlx) {
		// E.g. "1003402" sits at index 1 and yields "B".
		for (int i = 0; i < TrainOrderCodeValue.length; i++) {
			if (TrainOrderCodeValue[i].equals(zjlx)) {
				return train12306Code[i];
			}
		}
		return zjlx;
	}

	/**
	 * 订单类型名称对应的代码，未知名称返回 ""
	 */
	public static String getOrderDetailOrderTypeCode(String name) {
		// E.g. "火车票改签单" is at index 4 and gives "2002".
		for (int i = 0; i < orderTypeName.length; i++) {
			if (orderTypeName[i].equals(name)) {
				return orderTypeCode[i];
			}
		}
		return "";
	}

	/**
	 * 联系人要显示的证件：有身份证时取身份证，否则取第一个；没有证件时返回 null
	 */
	public static ZJDX getShowZjdx(List<ZJDX> zjjh) {
		if (zjjh == null || zjjh.isEmpty()) {
			return null;
		}
		for (ZJDX zjdx : zjjh) {
			// Prefers the cardCode[0] type; otherwise the first entry whatever its type.
			if (cardCode[0].equals(zjdx.getZjlx())) {
				return zjdx;
			}
		}
		return zjjh.get(0);
	}

	/**
	 * 只在可用证件的类型中选：按可用证件的顺序，取联系人第一个类型相同的证件；都不可用时返回 null
	 */
	public static ZJDX getShowZjdxByUsefulCertificateInfos(List<ZJDX> zjjh, List<ZJDX> usable) {
		if (zjjh == null || usable == null) {
			return null;
		}
		// The outer loop over usable sets the priority: with usable ordered [1003402, 1003401] and
		// a contact holding both, the 1003402 certificate is returned. Certificates with a null
		// type are skipped.
		for (ZJDX canUse : usable) {
			for (ZJDX zjdx : zjjh) {
				if (zjdx.getZjlx() != null && zjdx.getZjlx().equals(canUse.getZjlx())) {
					return zjdx;
				}
			}
		}
		return null;
	}
}
