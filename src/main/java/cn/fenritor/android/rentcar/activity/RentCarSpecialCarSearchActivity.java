/*
 * Two-page special-car search screen: the pager holds two SpecialCarServiceFragments, and the tab
 * row and the pager follow each other in both directions. Start-up reads JUMP_TO and TYPE from the
 * intent to pick the first page, then asks for a location fill. The public methods push data from
 * the shared SpecialCache and CacheB2GData and from the intent into both pages. Network calls go
 * through ProgressDialog with RequestForJson, and the JSON replies are parsed into response
 * classes.
 */
package cn.fenritor.android.rentcar.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import cn.fenritor.android.cache.commoncache.CacheB2GData;
import cn.fenritor.android.cache.commoncache.CacheLoginMemberInfo;
import cn.fenritor.android.cache.special.SpecialCache;
import cn.fenritor.android.commonly.activity.BaseActivity;
import cn.fenritor.android.commonly.adapter.CommonFragmentAdapter;
import cn.fenritor.android.commonly.entity.HzlBen;
import cn.fenritor.android.commonly.inter.ResultImpl;
import cn.fenritor.android.commonly.request.B2CRequest.GetNearPlaceRequest;
import cn.fenritor.android.commonly.request.BaseRequest;
import cn.fenritor.android.commonly.response.B2GResponse.GetNearPlaceResponse;
import cn.fenritor.android.commonly.response.BaseResponse;
import cn.fenritor.android.commonly.response.B2GResponse.TripStandardResponse;
import cn.fenritor.android.commonly.utils.PraseUtils;
import cn.fenritor.android.commonly.utils.ToastUtils;
import cn.fenritor.android.index.VeApplication;
import cn.fenritor.android.libary.customview.ViewPagerForScrollView;
import cn.fenritor.android.libary.customview.dialog.ProgressDialog;
import cn.fenritor.android.libary.customview.topview.TopView;
import cn.fenritor.android.libary.httputils.RequestForJson;
import cn.fenritor.android.rentcar.entity.DynamicQuickBen;
import cn.fenritor.android.rentcar.entity.RentCarTravelInfo;
import cn.fenritor.android.rentcar.fragment.SpecialCarServiceFragment;
import cn.fenritor.vip.ui.shdm.R;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.xutils.ex.HttpException;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * 专车查询：专车、接送机两页，各页为乘车人与查询条件（SpecialCarServiceFragment）。
 * 航班订单的接机、送机带入 JUMP_TO（2 接机，3 送机）、TYPE（2 接送机页）、travelInfo、DynamicQuickBen。
 */
@ContentView(R.layout.act_rentcar_special_car_search)
public class RentCarSpecialCarSearchActivity extends BaseActivity implements View.OnClickListener {
	@ViewInject(R.id.rentcar_special_car_search_topview)
	TopView topView;
	@ViewInject(R.id.rentcar_special_car_search_tab0)
	TextView tab0;
	@ViewInject(R.id.rentcar_special_car_search_tab1)
	TextView tab1;
	@ViewInject(R.id.rentcar_special_car_search_vp)
	ViewPagerForScrollView viewPager;
	/**
	 * Index 0 is the special-car page and index 1 is the airport transfer page; both are created
	 * in initWidget, and the location and sync methods loop over both.
	 */
	private SpecialCarServiceFragment[] pages = new SpecialCarServiceFragment[2];

	/** 差旅标准查询条件 */
	@SuppressWarnings({ "serial", "unused" })
	private static class TripStandardRequest extends BaseRequest {
		// These fields are only written, by getTripStandard, before toXML is called.
		private String cllx;
		private String cpbh;
		private String ckid;
	}

	@Override
	public void initWidget() {
		topView.setTitle("专车");
		int jump = getIntent().getIntExtra("JUMP_TO", 0);
		// 改签订单的接送机不带 TYPE，按 JUMP_TO 进入接送机页
		int type = getIntent().getIntExtra("TYPE", (2 == jump || 3 == jump) ? 2 : 1);
		ArrayList<Fragment> list = new ArrayList<Fragment>();
		for (int i = 0; i < pages.length; i++) {
			// Each fragment gets the pager and its own index.
			pages[i] = new SpecialCarServiceFragment(viewPager, i);
			list.add(pages[i]);
		}
		viewPager.setAdapter(new CommonFragmentAdapter(getSupportFragmentManager(), list));
		viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				refreshTab(position);
			}
		});
		tab0.setOnClickListener(this);
		tab1.setOnClickListener(this);
		// Any type other than 2 opens page 0.
		viewPager.setCurrentItem(2 == type ? 1 : 0);
		// Coloured directly, since setCurrentItem may not report the page that is already current,
		// such as page 0.
		refreshTab(viewPager.getCurrentItem());
		// Runs last, after both pages exist, because its reply writes into every page.
		location();
	}

	private void refreshTab(int position) {
		TextView[] tabs = { tab0, tab1 };
		for (int i = 0; i < tabs.length; i++) {
			tabs[i].setBackgroundColor(getResources().getColor(i == position ? R.color.title_bg : R.color.white));
			tabs[i].setTextColor(getResources().getColor(i == position ? R.color.white : R.color.text_dark));
		}
	}

	@Override
	public void onClick(View v) {
		// Any view other than tab0 selects page 1.
		viewPager.setCurrentItem(v == tab0 ? 0 : 1);
	}

	/**
	 * 页面的查询条件建好后调用：带入乘车人、航班与差旅信息
	 */
	public void initPage(SpecialCarServiceFragment page) {
		Intent intent = getIntent();
		// Only the first chosen passenger is shown.
		if (SpecialCache.getInstance().getChoosesContact() != null && !SpecialCache.getInstance().getChoosesContact().isEmpty()) {
			page.refreshChoosePerson(SpecialCache.getInstance().getChoosesContact().get(0));
		}
		if (intent.getBooleanExtra("IsChangeTo", false)) {
			page.setChooseImgGone();
		}
		DynamicQuickBen quick = (DynamicQuickBen) intent.getSerializableExtra("DynamicQuickBen");
		// Flight data is applied only when this call is for page 1.
		if (quick != null && page == pages[1]) {
			page.searchConditionFragment.refreshQuickData(quick);
			int jump = intent.getIntExtra("JUMP_TO", 0);
			if (2 == jump || 3 == jump) {
				// Passes getDdjc for 2 and getCfjc for 3 as the airport code to match.
				airport(jump, 2 == jump ? quick.getDdjc() : quick.getCfjc());
			}
		}
		RentCarTravelInfo travelInfo = (RentCarTravelInfo) intent.getSerializableExtra("travelInfo");
		if (travelInfo != null && "B2G".equals(VeApplication.getAppTravelType())) {
			// isNumeric from commons-lang is true for an empty string, so the blank check keeps ""
			// away from parseInt; null fails isNumeric.
			if (StringUtils.isNumeric(travelInfo.getCllx()) && StringUtils.isNotBlank(travelInfo.getCllx())) {
				page.refreshTravleType(Integer.parseInt(travelInfo.getCllx()));
			}
			page.refreshTravleItems(travelInfo.getClsx());
			// Stored on the shared SpecialCache product-list request, not on the page.
			SpecialCache.getInstance().getProductListRequest().setSpdh(travelInfo.getSpdh());
		}
	}

	/** 航站楼查询结果 */
	@SuppressWarnings("serial")
	private static class HzlResponse extends BaseResponse {
		/**
		 * Read directly by airport through the outer class's access to this private field.
		 */
		private List<HzlBen> dzjh;
	}

	/** 接机、送机：按航班的机场三字码查出机场，作为接送机页的上车地点或目的地 */
	private void airport(final int jump, final String jcbm) {
		GetNearPlaceRequest request = new GetNearPlaceRequest();
		// Sends only ywlx "1" and no keyword; the match on airport code is done here on the
		// client.
		request.setYwlx("1");
		new ProgressDialog(this, false).startNetWork(new RequestForJson(VeApplication.getAppTravelType()).getNearPlace(request.toXML()),
				new ProgressDialog.HpptRequestCallBackImpl() {
					@Override
					public String onSuccess(String result) {
						HzlResponse response = PraseUtils.parseJson(result, HzlResponse.class);
						if (response != null && response.dzjh != null) {
							for (HzlBen hzl : response.dzjh) {
								// Only the first place whose getJcbm equals the code goes to page
								// 1; with no match, or a failed request, nothing changes.
								if (StringUtils.equals(hzl.getJcbm(), jcbm)) {
									pages[1].refreshDestinationData(hzl, jump);
									return null;
								}
							}
						}
						return null;
					}

					@Override
					public void onFailure(HttpException error, String msg, ProgressDialog dialog) {
					}
				});
	}

	/** 定位后取离当前位置最近的地点，作为未选上车地点的页面的上车地点 */
	private void location() {
		VeApplication.doLocation(new ResultImpl() {
			@Override
			public void onResult(boolean isSuccess) {
				// A failed location fix ends here, with no request sent.
				if (!isSuccess) {
					return;
				}
				new ProgressDialog(RentCarSpecialCarSearchActivity.this, false).startNetWork(
						new RequestForJson(VeApplication.getAppTravelType()).getNearPlace(new GetNearPlaceRequest().toXML()), new ProgressDialog.HpptRequestCallBackImpl() {
							@Override
							public String onSuccess(String result) {
								GetNearPlaceResponse response = PraseUtils.parseJson(result, GetNearPlaceResponse.class);
								if (response != null && response.getDzjh() != null && !response.getDzjh().isEmpty()) {
									for (SpecialCarServiceFragment page : pages) {
										// The first place of the reply goes to both pages with
										// "0"; an empty or missing list changes nothing.
										page.refreshLocationView(response.getDzjh().get(0), "0");
									}
								}
								return null;
							}

							@Override
							public void onFailure(HttpException error, String msg, ProgressDialog dialog) {
							}
						});
			}
		});
	}

	/** 选择乘车人后同步到两页 */
	public void sysChoosePerson() {
		for (SpecialCarServiceFragment page : pages) {
			// An empty choice list passes null to each page; the cost centre is refreshed after
			// the passenger.
			page.refreshChoosePerson(SpecialCache.getInstance().getChoosesContact().isEmpty() ? null : SpecialCache.getInstance().getChoosesContact().get(0));
			page.refreshCostCenter();
		}
	}

	/** 登录返回：已登录时按新的差旅模式重建差旅信息 */
	public void loginedRequ() {
		// Nothing happens unless a member is logged in.
		if (CacheLoginMemberInfo.isLogin()) {
			for (SpecialCarServiceFragment page : pages) {
				page.refreshVipView();
			}
		}
	}

	/** 一页改了差旅类型，另一页随之改 */
	public void sysTravleType(int cllx) {
		for (SpecialCarServiceFragment page : pages) {
			// Both pages are updated, including the one that reported the change.
			page.refreshTravleType(cllx);
		}
	}

	/**
	 * 查询乘车人的差旅标准（cllx 差旅类型，cpbh 产品编号），显示后进入车型列表
	 */
	public void getTripStandard(int cllx, String cpbh) {
		TripStandardRequest request = new TripStandardRequest();
		request.cllx = String.valueOf(cllx);
		request.cpbh = cpbh;
		// ckid is taken from the shared product-list request as it stands at this call.
		request.ckid = SpecialCache.getInstance().getProductListRequest().getCkid();
		new ProgressDialog(this, true).startNetWork(new RequestForJson(VeApplication.getAppTravelType()).getTripStandard(request.toXML()),
				new ProgressDialog.HpptRequestCallBackImpl() {
					@Override
					public String onSuccess(String result) {
						TripStandardResponse response = PraseUtils.parseJson(result, TripStandardResponse.class);
						// Needs a parsed, successful reply with a non-empty getGkjh list; the
						// reply is then cached in CacheB2GData, both pages refresh, and the model
						// list screen opens.
						if (response != null && response.isSuccess() && response.getGkjh() != null && !response.getGkjh().isEmpty()) {
							CacheB2GData.tripStandardResponse = response;
							for (SpecialCarServiceFragment page : pages) {
								page.refreshTripStandardshow();
							}
							startActivity(new Intent(RentCarSpecialCarSearchActivity.this, RentCarSpecialModelListActivity.class));
						} else {
							// A reply that could not be parsed shows a fixed message; a parsed
							// reply that failed or had no list shows its getRtp text.
							ToastUtils.Toast_default(response == null ? "查询差旅标准失败" : response.getRtp());
						}
						return null;
					}

					@Override
					public void onFailure(HttpException error, String msg, ProgressDialog dialog) {
						// A network failure shows the message and leaves the pages unchanged.
						ToastUtils.Toast_default(msg);
					}
				});
	}
}
