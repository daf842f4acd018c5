/*
 * Builds the special-car search form: a child search-condition fragment and, when the app travel
 * type is "B2G", a VipTravelFragment for travel and cost-centre details. The chosen passenger goes
 * through SelectCommonContactsActivity and lives in the SpecialCache singleton, which the search
 * button, cost-centre refresh and result handling all read. On search the button validates
 * conditions, passenger and distance, then asks RentCarLogic about unpaid orders before opening
 * the model list or requesting a trip standard from the host activity. onCreateView has to run
 * before the refresh methods, because they use the views and the travel fragment it sets up.
 */
package cn.fenritor.android.rentcar.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.fenritor.android.cache.commoncache.CacheB2GData;
import cn.fenritor.android.cache.commoncache.CacheLoginMemberInfo;
import cn.fenritor.android.cache.special.SpecialCache;
import cn.fenritor.android.commonly.activity.SelectCommonContactsActivity;
import cn.fenritor.android.commonly.entity.HzlBen;
import cn.fenritor.android.commonly.entity.b2centity.Dzdx;
import cn.fenritor.android.commonly.entity.b2gentity.CommonTravelInfo;
import cn.fenritor.android.commonly.entity.b2gentity.CostMx;
import cn.fenritor.android.commonly.entity.b2gentity.TravelXckzInfo;
import cn.fenritor.android.commonly.entity.commonentity.Contact;
import cn.fenritor.android.commonly.fragment.BaseFragment;
import cn.fenritor.android.commonly.logic.CommonlyLogic;
import cn.fenritor.android.commonly.utils.CheckColumn;
import cn.fenritor.android.commonly.utils.SetViewUtils;
import cn.fenritor.android.commonly.utils.ToastUtils;
import cn.fenritor.android.flight.fragment.b2gfragment.VipTravelFragment;
import cn.fenritor.android.flight.inter.CommonFragmentInterface;
import cn.fenritor.android.index.VeApplication;
import cn.fenritor.android.libary.customview.ViewPagerForScrollView;
import cn.fenritor.android.libary.customview.button.SubmitButton;
import cn.fenritor.android.member.logic.MemberLoginLogic;
import cn.fenritor.android.rentcar.activity.RentCarSpecialCarSearchActivity;
import cn.fenritor.android.rentcar.activity.RentCarSpecialModelListActivity;
import cn.fenritor.android.rentcar.logic.RentCarLogic;
import cn.fenritor.android.rentcar.request.SearchSpecialProductListRequest;
import cn.fenritor.vip.ui.shdm.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public class SpecialCarServiceFragment extends BaseFragment implements View.OnClickListener {

	private TextView special_car_service_fragment_person;
	private SubmitButton special_car_service_fragment_search;

	/**
	 * Request codes that onActivityResult dispatches on; code 104 is also handled there and passed
	 * to the travel fragment.
	 */
	private final int JUMP_CHOOSE_PERSON = 100;
	private final int LOGIN_CHOOSE_PERSON = 18;

	/**
	 * One instance is created with the fragment, so refresh calls made by the activity and the
	 * child transaction in onCreateView use the same object.
	 */
	public SpecailCarSearchConditionFragment searchConditionFragment = new SpecailCarSearchConditionFragment();
	LinearLayout fragment_travle_layout;
	RelativeLayout choose_layout;
	ImageView choose_img;
	LinearLayout travelStarandLayout;
	TextView travelStarandTv;
	/**
	 * Read from the activity intent in onCreateView; together with isChangeTo it decides whether
	 * refreshLocationView forwards location updates.
	 */
	int jump;
	private ArrayList<Contact> contacts = new ArrayList<Contact>();

	boolean isChangeTo;
	private ViewPagerForScrollView viewPagerForScrollView;
	private int pos;
	private VipTravelFragment fragment;

	/**
	 * When the system recreates the fragment it uses this constructor, so viewPagerForScrollView
	 * is null and pos is 0 in that case.
	 */
	public SpecialCarServiceFragment() {
	}

	@SuppressLint("ValidFragment")
	public SpecialCarServiceFragment(ViewPagerForScrollView viewPagerForScrollView, int pos) {
		this();
		this.viewPagerForScrollView = viewPagerForScrollView;
		this.pos = pos;
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.special_car_service_fragment, container, false);
		fragment_travle_layout = rootView.findViewById(R.id.special_car_service_fragment_travle_layout);

		special_car_service_fragment_search = rootView.findViewById(R.id.special_car_service_fragment_search);
		special_car_service_fragment_person = rootView.findViewById(R.id.special_car_service_fragment_person);

		travelStarandLayout = rootView.findViewById(R.id.special_car_service_fragment_travel_starand_lly);
		travelStarandTv = rootView.findViewById(R.id.special_car_service_fragment_travel_starand_tv);

		choose_layout = rootView.findViewById(R.id.special_car_service_fragment_person_layout);
		choose_img = rootView.findViewById(R.id.special_car_service_fragment_person_icon);
		// Needs an attached activity, because the extras come from the host activity's intent.
		jump = getActivity().getIntent().getIntExtra("JUMP_TO", 0);
		isChangeTo = getActivity().getIntent().getBooleanExtra("IsChangeTo", false);
		FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
		if ("B2G".equals(VeApplication.getAppTravelType())) {
			fragment = new VipTravelFragment();
			SetViewUtils.setVisible(fragment_travle_layout, true);
			Bundle bundle = new Bundle();
			// Position 0 gives TYPE 12 and position 1 gives TYPE 24; any other position leaves the
			// bundle without TYPE.
			if (pos == 0) {
				bundle.putInt("TYPE", 12);
			} else if (pos == 1) {
				bundle.putInt("TYPE", 24);
			}
			fragment.setArguments(bundle);
			// cfi relays travel-type changes from the child fragment to the host activity.
			fragment.setFragmentinterface(cfi);
			transaction.replace(R.id.special_car_service_fragment_travle_layout, fragment);
		} else {
			SetViewUtils.setVisible(fragment_travle_layout, false);
		}
		// The travel-fragment replace, when present, and the search-condition replace are
		// committed together in this one transaction.
		transaction.replace(R.id.special_car_service_fragment_earch_layout, searchConditionFragment).commit();
		choose_layout.setOnClickListener(this);
		special_car_service_fragment_search.setOnClickListener(this);
		if (viewPagerForScrollView != null) {
			// Hands this page's root view to the pager under its position; this is skipped when
			// the pager is null, for example after recreation.
			viewPagerForScrollView.setObjectForPosition(rootView, pos);
		}
		return rootView;
	}

	public void refreshTravelStradanShow() {


	}

	/**
	 * Copies the first chosen contact's getCct/getCmc into a CostMx for the travel fragment; it
	 * does nothing outside B2G or when no contact is chosen.
	 */
	public void refreshCostCenter() {
		if ("B2G".equals(VeApplication.getAppTravelType()) && SpecialCache.getInstance().getChoosesContact() != null
				&& !SpecialCache.getInstance().getChoosesContact().isEmpty()) {
			Contact c = SpecialCache.getInstance().getChoosesContact().get(0);
			CostMx mx = new CostMx();
			mx.setId(c.getCct());
			mx.setMc(c.getCmc());
			if (fragment != null) {
				fragment.setCurrentCostMx(mx);
			}

		}

	}

	public void refreshDestinationData(HzlBen data, int jump) {
		searchConditionFragment.refreshDestinationData(data, jump);
	}

	public void refreshVipView() {
		if ("B2G".equals(VeApplication.getAppTravelType())) {
			SetViewUtils.setVisible(fragment_travle_layout, true);
			// A new travel fragment replaces the old one rather than reusing it;
			// commitAllowingStateLoss lets this run even after the activity has saved its state.
			fragment = new VipTravelFragment();
			Bundle bundle = new Bundle();
			if (pos == 0) {
				bundle.putInt("TYPE", 12);
			} else if (pos == 1) {
				bundle.putInt("TYPE", 24);
			}
			fragment.setArguments(bundle);
			fragment.setFragmentinterface(cfi);
			getChildFragmentManager().beginTransaction().replace(R.id.special_car_service_fragment_travle_layout, fragment).commitAllowingStateLoss();
		} else {
			SetViewUtils.setVisible(fragment_travle_layout, false);
		}

	}

	/**
	 * Only refreshTravelType acts: it forwards the type to sysTravleType when the host is
	 * RentCarSpecialCarSearchActivity.
	 */
	CommonFragmentInterface cfi = new CommonFragmentInterface() {
		@Override
		public void refreshTravelType(int cllx) {
			if (getActivity() instanceof RentCarSpecialCarSearchActivity) {
				((RentCarSpecialCarSearchActivity) getActivity()).sysTravleType(cllx);
			}

		}

		@Override
		public void refreshTravelXckzInfo(TravelXckzInfo xckz) {

		}

		@Override
		public void againGetTravelStandPrice() {


		}
	};

	public void refreshTravleType(int cllx) {
		if (fragment != null) {
			// setTravel is called only when the type changes, with true for cllx 1 and false for
			// any other value.
			if (fragment.getTravelType() != cllx) {
				fragment.setTravel(1 == cllx);
			}
		}

	}

	public void refreshTravleItems(String clsx) {
		if (fragment != null) {
			fragment.setTravelitemsText(clsx);
		}
	}

	public void setChooseImgGone() {
		SetViewUtils.setVisible(choose_img, false);
		// Removing the listener stops the passenger from being changed once the icon is hidden.
		choose_layout.setOnClickListener(null);
	}

	@SuppressWarnings("unused")
	@Override
	public void onClick(View v) {
		// Stays null outside B2G, so the later setClsx step is skipped for non-B2G searches.
		CommonTravelInfo info = null;
		switch (v.getId()) {
			case R.id.special_car_service_fragment_person_layout:
				if (CacheLoginMemberInfo.isLogin()) {
					// A logged-in member whose getZt is "0" gets the login dialog instead of the
					// contact picker.
					if ("0".equals(CacheLoginMemberInfo.getVipMember().getZt())) {
						MemberLoginLogic.showLoginDialog(getActivity(), null, null, null);
						return;
					}
					Intent ii = new Intent(v.getContext(), SelectCommonContactsActivity.class);
					ii.putExtra("MODEL", 12);
					// The picker is limited to one contact and receives the current selection from
					// SpecialCache.
					ii.putExtra("MAXCOUNT", 1);
					ii.putExtra("contacts", (Serializable) SpecialCache.getInstance().getChoosesContact());
					startActivityForResult(ii, JUMP_CHOOSE_PERSON);
				} else {
					// A user who is not logged in is sent to the login screen; its result arrives
					// under LOGIN_CHOOSE_PERSON.
					Intent intent = new Intent(v.getContext(), VeApplication.getInitLoginClass());
					startActivityForResult(intent, LOGIN_CHOOSE_PERSON);

				}
				break;
			case R.id.special_car_service_fragment_search:
				// This cached request object is changed in place by the steps below and is the one
				// the later search reads.
				SearchSpecialProductListRequest request = SpecialCache.getInstance().getProductListRequest();

				if ("B2G".equals(VeApplication.getAppTravelType())) {
					// The B2G path needs complete travel info; getContact() is called before the
					// current travel info is read from CacheB2GData.
					if (!fragment.booleanTravelInfoIsComplete()) {
						return;
					}
					fragment.getContact();
					info = CacheB2GData.getCurrenttravelinfo();
					if (info != null) {
						// Writes the selected cost centre back onto the first chosen contact, but
						// only when it has a non-blank id and a contact exists.
						if (info.getCurrentCostMx() != null && StringUtils.isNotBlank(info.getCurrentCostMx().getId())
								&& SpecialCache.getInstance().getChoosesContact() != null && !SpecialCache.getInstance().getChoosesContact().isEmpty()) {
							SpecialCache.getInstance().getChoosesContact().get(0).setCct(info.getCurrentCostMx().getId());
							SpecialCache.getInstance().getChoosesContact().get(0).setCmc(info.getCurrentCostMx().getMc());

						}
					}
					request.setCllx(String.valueOf(fragment.getTravelType()));
				}

				// Checks run in this order: search conditions, passenger present, passenger name,
				// phone format, trip distance, member status; each failure shows a toast and
				// returns without searching.
				if (!searchConditionFragment.checkChoose()) {
					return;
				}
				if (SpecialCache.getInstance().getChoosesContact() == null || SpecialCache.getInstance().getChoosesContact().isEmpty()) {
					ToastUtils.Toast_default(getString(R.string.chengkebunengweikong));
					return;
				}
				String toast = CheckColumn.checkOrderEditName(SpecialCache.getInstance().getChoosesContact().get(0).getName());
				if (!StringUtils.isBlank(toast)) {
					ToastUtils.Toast_default("乘车人" + toast);
					return;
				}
				if (!CheckColumn.isMobileNO(SpecialCache.getInstance().getChoosesContact().get(0).getPhone())) {
					ToastUtils.Toast_default("乘车人手机号码格式有误");
					return;
				}
				// Called before the distance check reads the departure and destination coordinates
				// from the request.
				setRequestParameter();
				// Trips longer than 300 may not be served
				if (!(RentCarLogic.getDistance(request.getCfjd(), request.getCfwd(), request.getMdjd(), request.getMdwd()) <= 300)) {
					ToastUtils.Toast_default("您选择的用车距离过大，可能无法提供服务，请核对!");
					return;
				}
				if ((CacheLoginMemberInfo.isLogin() && "0".equals(CacheLoginMemberInfo.getVipMember().getZt()))) {
					MemberLoginLogic.showLoginDialog(getActivity(), null, null, null);
					return;
				}
				// The cache flag and the request's clsx and ckid are set before the unpaid-order
				// query, so they are already in place when the next screen runs.
				SpecialCache.getInstance().setFlg(1);
				if(info!=null){
					request.setClsx(info.getTravelitems());

				}
				request.setCkid(SpecialCache.getInstance().getChoosesContact().get(0).getEmpId());
				// When checkTime fails, nothing further happens here and no toast is shown.
				if (request.checkTime()) {
					RentCarLogic.requestQueryNoPayOrder(getActivity(), new RentCarLogic.CheckNoPayOrder() {
						@Override
						public void callback(boolean isHas) {
							// If an unpaid order exists the callback does nothing; otherwise B2G
							// with search type 1 asks the activity for the trip standard, and
							// every other case opens the model list.
							if (!isHas) {
								if (getActivity() instanceof RentCarSpecialCarSearchActivity && "B2G".equals(VeApplication.getAppTravelType()) && 1 == CacheB2GData.getSearchType()) {
									((RentCarSpecialCarSearchActivity) getActivity()).getTripStandard(1, "100005");
								} else {
									Intent ii = new Intent(v.getContext(), RentCarSpecialModelListActivity.class);
									startActivity(ii);
								}

							}
						}
					});
				}
				break;

			default:
				break;
		}

	}

	private void setRequestParameter() {
		searchConditionFragment.setRequestParameter();
	}

	public void refreshLocationView(Dzdx bean, String isChoose) {
		// Updates are skipped only when isChangeTo is true and jump is 2 or 4; for example, jump 3
		// with isChangeTo true still refreshes the location.
		if (!isChangeTo || (2 != jump && 4 != jump)) {
			searchConditionFragment.refreshLocationShow(bean, isChoose);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (data != null) {
			if (JUMP_CHOOSE_PERSON == requestCode) {
				List<Contact> contacts = (List<Contact>) data.getSerializableExtra("contacts");
				if (contacts != null) {
					SpecialCache.getInstance().setChoosesContact(contacts);

					// The host activity syncs the shown passenger first, and then the cost centre
					// is refreshed from the newly cached contact.
					if (getActivity() instanceof RentCarSpecialCarSearchActivity) {
						((RentCarSpecialCarSearchActivity) getActivity()).sysChoosePerson();
						refreshCostCenter();
					}
				}
			} else if (104 == requestCode) {
				fragment.onActivityResult(requestCode, resultCode, data);
			}
			searchConditionFragment.onActivityResult(requestCode, resultCode, data);
		}
		if (LOGIN_CHOOSE_PERSON == requestCode) {

			((RentCarSpecialCarSearchActivity) getActivity()).loginedRequ();
		}
	}

	/**
	 * Shows the name, and when the phone is not blank adds two spaces and the phone as formatted
	 * by formatPhonejiamiShow; a null contact leaves the view unchanged.
	 */
	public void refreshChoosePerson(Contact contact) {
		if (contact != null) {
			StringBuilder sb = new StringBuilder();
			sb.append(contact.getName());
			if (!StringUtils.isBlank(contact.getPhone())) {
				sb.append("  " + (null == contact.getPhone() ? "" : CommonlyLogic.formatPhonejiamiShow(contact.getPhone())));
			}
			SetViewUtils.setView(special_car_service_fragment_person, new String(sb));

		}

	}

	public void refreshTripStandardshow() {
		if (CacheB2GData.tripStandardResponse != null) {
			SetViewUtils.setVisible(travelStarandLayout, true);
			// Shows getClbz from the first getGkjh entry of the cached trip-standard response.
			SetViewUtils.setView(travelStarandTv, CacheB2GData.tripStandardResponse.getGkjh().get(0).getClbz());
		}

	}

}
