/*
 * Holds all the filter option lists for hotel search and turns their checked flags into search
 * parameters. formatBand splits the full brand list by category, and isCancelAll keeps the star
 * list's index-0 entry consistent with the others. The search-code methods join the codes of
 * checked items after index 0 with semicolons, and getPriceSearchBround returns the checked price
 * range. clone gives an independent copy, so selections can be edited and then discarded.
 */
package cn.fenritor.android.hotel.response;

import cn.fenritor.android.commonly.response.BaseResponse;
import cn.fenritor.android.hotel.entity.BaseDataBrand;
import cn.fenritor.android.hotel.entity.BaseDataFacilitie;
import cn.fenritor.android.hotel.entity.BaseDataPrice;
import cn.fenritor.android.hotel.entity.BaseDataStar;
import cn.fenritor.android.hotel.entity.BaseDataTheme;

import com.google.gson.Gson;

import java.util.ArrayList;

/**
 * 酒店筛选基础数据。各集合下标 0 为“不限”（由 HotelLogic 加入），检索编码只取其后选中的项
 */
@SuppressWarnings("serial")
public class HotelBaseDataListResponse extends BaseResponse implements Cloneable {
	private ArrayList<BaseDataPrice> jgjh;// 价格区间
	private ArrayList<BaseDataBrand> ppjh;// 全部品牌
	private ArrayList<BaseDataBrand> jjppjh;// 经济连锁 30001
	private ArrayList<BaseDataBrand> gjppjh;// 高端商务 30002
	private ArrayList<BaseDataBrand> hhppjh;// 豪华酒店 30003
	private ArrayList<BaseDataStar> xjjh;// 星级
	private ArrayList<BaseDataFacilitie> ssjh;// 设施
	private ArrayList<BaseDataTheme> ztjh;// 主题

	/** 深拷贝：弹框修改副本，确定后才写回 */
	@Override
	public HotelBaseDataListResponse clone() throws CloneNotSupportedException {
		// Round-trips through Gson JSON, so every serialised field, including nested lists and
		// their checked flags, becomes a new object. super.clone is never called, so the declared
		// exception is not thrown here.
		Gson gson = new Gson();
		return gson.fromJson(gson.toJson(this), HotelBaseDataListResponse.class);
	}

	/** 按品牌类别把 ppjh 分到经济、高端、豪华三个集合 */
	public void formatBand() {
		// Builds new lists on each call, dropping any checked state held in the earlier sub-lists.
		// Brands whose pplb is none of the three codes, or null, land in no list.
		jjppjh = new ArrayList<BaseDataBrand>();
		gjppjh = new ArrayList<BaseDataBrand>();
		hhppjh = new ArrayList<BaseDataBrand>();
		if (ppjh != null) {
			for (BaseDataBrand brand : ppjh) {
				if ("30001".equals(brand.getPplb())) {
					jjppjh.add(brand);
				} else if ("30002".equals(brand.getPplb())) {
					gjppjh.add(brand);
				} else if ("30003".equals(brand.getPplb())) {
					hhppjh.add(brand);
				}
			}
		}
	}

	/**
	 * 保持“不限”与其他选项互斥（type 1 星级）：有其他选中时取消“不限”，都未选中时选中“不限”
	 */
	public void isCancelAll(int type) {
		// Only type 1 is handled; any other value changes nothing. Example: with [unrestricted, A,
		// B], checking B unchecks unrestricted, and unchecking B again checks it.
		if (1 == type && xjjh != null && !xjjh.isEmpty()) {
			boolean other = false;
			for (int i = 1; i < xjjh.size(); i++) {
				other |= xjjh.get(i).isChecked();
			}
			xjjh.get(0).setChecked(!other);
		}
	}

	/** 品牌编码，多个以分号分隔 */
	public String getBrandSearchCode() {
		StringBuilder sb = new StringBuilder();
		// Walks economy, high-end and luxury in that order and skips index 0 of each. Each
		// sub-list therefore needs its unrestricted entry first, or its first brand is never sent.
		for (ArrayList<BaseDataBrand> list : new ArrayList[] { jjppjh, gjppjh, hhppjh }) {
			for (int i = 1; list != null && i < list.size(); i++) {
				if (list.get(i).isChecked()) {
					sb.append(";").append(list.get(i).getPpbh());
				}
			}
		}
		// Each code is prefixed with ";" and the first character is dropped: checked codes 12 and
		// 34 give "12;34", and none gives "".
		return sb.length() > 0 ? sb.substring(1) : "";
	}

	/** 选中的价格区间，未选返回 null */
	public BaseDataPrice getPriceSearchBround() {
		// Returns the first checked range after index 0; any later checked ranges are ignored.
		for (int i = 1; jgjh != null && i < jgjh.size(); i++) {
			if (jgjh.get(i).isChecked()) {
				return jgjh.get(i);
			}
		}
		return null;
	}

	/** 星级编码 */
	public String getHotelStartSearchCode() {
		StringBuilder sb = new StringBuilder();
		// Joined the same way as brands. The international filter tests this value for emptiness
		// to colour its label.
		for (int i = 1; xjjh != null && i < xjjh.size(); i++) {
			if (xjjh.get(i).isChecked()) {
				sb.append(";").append(xjjh.get(i).getSxh());
			}
		}
		return sb.length() > 0 ? sb.substring(1) : "";
	}

	/** 设施编码 */
	public String getFacitSearchCoder() {
		StringBuilder sb = new StringBuilder();
		// As with stars, index 0 is skipped, and an empty string means no facility filter.
		for (int i = 1; ssjh != null && i < ssjh.size(); i++) {
			if (ssjh.get(i).isChecked()) {
				sb.append(";").append(ssjh.get(i).getSsbh());
			}
		}
		return sb.length() > 0 ? sb.substring(1) : "";
	}

	/** 主题编码 */
	public String getThemeSearchCoder() {
		StringBuilder sb = new StringBuilder();
		for (int i = 1; ztjh != null && i < ztjh.size(); i++) {
			if (ztjh.get(i).isChecked()) {
				sb.append(";").append(ztjh.get(i).getZtbh());
			}
		}
		return sb.length() > 0 ? sb.substring(1) : "";
	}

	public ArrayList<BaseDataPrice> getJgjh() {
		return jgjh;
	}

	public ArrayList<BaseDataBrand> getPpjh() {
		return ppjh;
	}

	public ArrayList<BaseDataBrand> getJjppjh() {
		return jjppjh;
	}

	public void setJjppjh(ArrayList<BaseDataBrand> jjppjh) {
		this.jjppjh = jjppjh;
	}

	public ArrayList<BaseDataBrand> getGjppjh() {
		return gjppjh;
	}

	public void setGjppjh(ArrayList<BaseDataBrand> gjppjh) {
		this.gjppjh = gjppjh;
	}

	public ArrayList<BaseDataBrand> getHhppjh() {
		return hhppjh;
	}

	public void setHhppjh(ArrayList<BaseDataBrand> hhppjh) {
		this.hhppjh = hhppjh;
	}

	public ArrayList<BaseDataStar> getXjjh() {
		return xjjh;
	}

	public void setXjjh(ArrayList<BaseDataStar> xjjh) {
		this.xjjh = xjjh;
	}

	public ArrayList<BaseDataFacilitie> getSsjh() {
		return ssjh;
	}

	public void setSsjh(ArrayList<BaseDataFacilitie> ssjh) {
		this.ssjh = ssjh;
	}

	public ArrayList<BaseDataTheme> getZtjh() {
		return ztjh;
	}

	public void setZtjh(ArrayList<BaseDataTheme> ztjh) {
		this.ztjh = ztjh;
	}
}
