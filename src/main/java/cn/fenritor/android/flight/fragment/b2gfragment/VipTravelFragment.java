/*
 * Lets the user pick business or private travel and, for business travel, shows the cost center
 * and a trip-matter field. The chosen type is kept both in this fragment and in
 * CacheB2GData.searchType, and the host learns of user changes through CommonFragmentInterface.
 * State can be set before the view exists: the setters store values, and refreshView skips drawing
 * until onCreateView injects the views. getContact writes the result back to
 * CacheB2GData.currenttravelinfo.
 */
package cn.fenritor.android.flight.fragment.b2gfragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.fenritor.android.cache.commoncache.CacheB2GData;
import cn.fenritor.android.commonly.entity.b2gentity.CommonTravelInfo;
import cn.fenritor.android.commonly.entity.b2gentity.CostMx;
import cn.fenritor.android.commonly.fragment.BaseFragment;
import cn.fenritor.android.commonly.utils.SetViewUtils;
import cn.fenritor.android.commonly.utils.ToastUtils;
import cn.fenritor.android.flight.inter.CommonFragmentInterface;
import cn.fenritor.vip.ui.shdm.R;

import org.apache.commons.lang.StringUtils;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 企业差旅信息：差旅类型（因公/因私）、成本中心、出行事项
 */
public class VipTravelFragment extends BaseFragment implements View.OnClickListener {
	@ViewInject(R.id.vip_travel_fragment_business)
	TextView business;
	@ViewInject(R.id.vip_travel_fragment_private)
	TextView privateTv;
	@ViewInject(R.id.vip_travel_fragment_business_layout)
	LinearLayout businessLayout;
	@ViewInject(R.id.vip_travel_fragment_cost)
	TextView costTv;
	@ViewInject(R.id.vip_travel_fragment_items)
	EditText itemsEt;

	private CommonFragmentInterface fragmentinterface;
	/** 1 因公，2 因私 */
	private int travelType = CacheB2GData.getSearchType();
	private CostMx currentCostMx;
	private String travelitems;

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.vip_travel_fragment, container, false);
		// Injection fills the view fields. Until this point they are null and refreshView returns
		// early.
		x.view().inject(this, view);
		business.setOnClickListener(this);
		privateTv.setOnClickListener(this);
		// Applies trip-matter text that setTravelitemsText stored before the view existed.
		SetViewUtils.setView(itemsEt, travelitems);
		refreshView();
		return view;
	}

	public void setFragmentinterface(CommonFragmentInterface fragmentinterface) {
		this.fragmentinterface = fragmentinterface;
	}

	public void setCurrentCostMx(CostMx currentCostMx) {
		this.currentCostMx = currentCostMx;
		refreshView();
	}

	public int getTravelType() {
		return travelType;
	}

	/** true 因公，false 因私；不通知宿主 */
	public void setTravel(boolean isTravel) {
		travelType = isTravel ? 1 : 2;
		// Keeps the cache in step, so the next fragment constructed starts with this type.
		CacheB2GData.searchType = travelType;
		refreshView();
	}

	public void setTravelitemsText(String clsx) {
		travelitems = clsx;
		SetViewUtils.setView(itemsEt, clsx);
	}

	/** 因公须填写出行事项 */
	public boolean booleanTravelInfoIsComplete() {
		// Only business travel needs the trip matter, and text of only spaces counts as blank.
		// This reads itemsEt, so the view must already exist.
		if (1 == travelType && StringUtils.isBlank(itemsEt.getText().toString())) {
			ToastUtils.Toast_default("请填写出行事项");
			return false;
		}
		return true;
	}

	/**
	 * 把填写的成本中心与出行事项存为当前差旅信息（CacheB2GData.currenttravelinfo），因私时清空
	 */
	public CommonTravelInfo getContact() {
		// For private travel the stored info becomes null, which clears any earlier business
		// entry. For business travel it carries the cost center and the trimmed trip matter.
		CommonTravelInfo info = null;
		if (1 == travelType) {
			info = new CommonTravelInfo();
			info.setCurrentCostMx(currentCostMx);
			info.setTravelitems(itemsEt.getText().toString().trim());
		}
		CacheB2GData.currenttravelinfo = info;
		return info;
	}

	private void refreshView() {
		if (business == null) {
			return;
		}
		// The selected option gets the title background and white text; the other gets the page
		// background and dark text.
		business.setBackgroundColor(getResources().getColor(1 == travelType ? R.color.title_bg : R.color.page_bg));
		business.setTextColor(getResources().getColor(1 == travelType ? R.color.white : R.color.text_dark));
		privateTv.setBackgroundColor(getResources().getColor(2 == travelType ? R.color.title_bg : R.color.page_bg));
		privateTv.setTextColor(getResources().getColor(2 == travelType ? R.color.white : R.color.text_dark));
		SetViewUtils.setVisible(businessLayout, 1 == travelType);
		// A missing cost center or a blank name shows an empty line instead of the 成本中心： prefix.
		SetViewUtils.setView(costTv, currentCostMx == null || StringUtils.isBlank(currentCostMx.getMc()) ? "" : "成本中心：" + currentCostMx.getMc());
	}

	@Override
	public void onClick(View v) {
		// Any view other than the business button counts as private.
		int type = v.getId() == R.id.vip_travel_fragment_business ? 1 : 2;
		// Clicking the option already selected does nothing. Otherwise the new type is stored
		// before the host is told, so the host reads the updated cache.
		if (type != travelType) {
			setTravel(1 == type);
			if (fragmentinterface != null) {
				fragmentinterface.refreshTravelType(type);
			}
		}
	}
}
