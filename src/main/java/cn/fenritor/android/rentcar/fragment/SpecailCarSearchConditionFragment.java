/*
 * Collects the special-car search conditions: pick-up place, destination and car time, plus an
 * optional flight number. Places arrive by three routes: the address-search activity through
 * onActivityResult, airport data through refreshDestinationData, and location through
 * refreshLocationShow. All three go through refreshPlace, which keeps each Dzdx and its label in
 * step. The time comes from a date-then-time picker or from flight data. setRequestParameter
 * copies everything into the shared request in SpecialCache and reads both places directly, so
 * callers run checkChoose first.
 */
package cn.fenritor.android.rentcar.fragment;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;

import cn.fenritor.android.cache.special.SpecialCache;
import cn.fenritor.android.commonly.entity.HzlBen;
import cn.fenritor.android.commonly.entity.b2centity.Dzdx;
import cn.fenritor.android.commonly.fragment.BaseFragment;
import cn.fenritor.android.commonly.utils.SetViewUtils;
import cn.fenritor.android.commonly.utils.ToastUtils;
import cn.fenritor.android.rentcar.activity.RentCarAddressSearchActivity;
import cn.fenritor.android.rentcar.activity.RentCarSpecialCarSearchActivity;
import cn.fenritor.android.rentcar.entity.DynamicQuickBen;
import cn.fenritor.android.rentcar.request.SearchSpecialProductListRequest;
import cn.fenritor.vip.ui.shdm.R;

import java.util.Calendar;

import org.apache.commons.lang.StringUtils;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 专车查询条件：上车地点、目的地、用车时间
 */
public class SpecailCarSearchConditionFragment extends BaseFragment implements View.OnClickListener {
	/**
	 * Request codes that tell onActivityResult whether the returned address is the pick-up place
	 * or the destination.
	 */
	private static final int CHOOSE_START = 101;
	private static final int CHOOSE_END = 102;

	@ViewInject(R.id.special_car_search_condition_start)
	TextView startTv;
	@ViewInject(R.id.special_car_search_condition_end)
	TextView endTv;
	@ViewInject(R.id.special_car_search_condition_time)
	TextView timeTv;

	/**
	 * Stays null until a place is chosen; checkChoose relies on null meaning "not chosen".
	 */
	private Dzdx startPlace;
	private Dzdx endPlace;
	/** 用车时间 yyyy-MM-dd HH:mm */
	private String ycsj;
	/**
	 * Set only by refreshQuickData. When no flight data has arrived it stays null and is written
	 * to the request as null.
	 */
	private String hbh;

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.special_car_search_condition_fragment, container, false);
		// Fills the @ViewInject fields from the inflated view. The listener calls below need those
		// fields non-null, so this must come first.
		x.view().inject(this, view);
		startTv.setOnClickListener(this);
		endTv.setOnClickListener(this);
		timeTv.setOnClickListener(this);
		return view;
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// When the fragment is hosted by the special-car search activity inside a
		// SpecialCarServiceFragment, the activity sets up its page with that parent once this view
		// exists. In any other host nothing happens.
		if (getActivity() instanceof RentCarSpecialCarSearchActivity && getParentFragment() instanceof SpecialCarServiceFragment) {
			((RentCarSpecialCarSearchActivity) getActivity()).initPage((SpecialCarServiceFragment) getParentFragment());
		}
	}

	@Override
	public void onClick(View v) {
		// Any click other than the time field opens the address search. The request code records
		// which field was tapped, so the result fills the matching place.
		if (v == timeTv) {
			chooseTime();
		} else {
			// 选择结果经由所在的 SpecialCarServiceFragment 转回本页
			Intent intent = new Intent(getActivity(), RentCarAddressSearchActivity.class);
			(getParentFragment() != null ? getParentFragment() : this).startActivityForResult(intent, v == startTv ? CHOOSE_START : CHOOSE_END);
		}
	}

	/** 先选日期再选时刻 */
	private void chooseTime() {
		// Both pickers default to the current date and time; c is read once and shared by the two
		// dialogs.
		final Calendar c = Calendar.getInstance();
		new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
			@Override
			public void onDateSet(DatePicker view, final int year, final int month, final int day) {
				new TimePickerDialog(getActivity(), new TimePickerDialog.OnTimeSetListener() {
					@Override
					public void onTimeSet(TimePicker view, int hour, int minute) {
						// DatePicker months are zero-based, hence month + 1. For example, month 0,
						// day 5 and 9:03 give "...-01-05 09:03" after the year, matching the
						// format checkTime parses.
						refreshTime(String.format("%04d-%02d-%02d %02d:%02d", year, month + 1, day, hour, minute));
					}
				}, c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), true).show();
			}
		}, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
	}

	private void refreshTime(String time) {
		// Keeps ycsj and the visible text in step; checkChoose and setRequestParameter both read
		// ycsj.
		ycsj = time;
		SetViewUtils.setView(timeTv, time);
	}

	/** 航班带入的用车时间与航班号 */
	public void refreshQuickData(DynamicQuickBen quick) {
		// The flight number is always replaced, even with null. The time is replaced only when the
		// flight supplies a non-blank one, so a time picked earlier survives otherwise.
		hbh = quick.getHbh();
		if (StringUtils.isNotBlank(quick.getYcsj())) {
			refreshTime(quick.getYcsj());
		}
	}

	/**
	 * 机场（航站楼）：接机（jump 2）为上车地点，送机（jump 3）为目的地
	 */
	public void refreshDestinationData(HzlBen data, int jump) {
		if (data != null) {
			// HzlBen is passed as a Dzdx. A jump of 2 fills the pick-up place; any other value,
			// not only 3, fills the destination. Null data is ignored.
			refreshPlace(2 == jump, data);
		}
	}

	/**
	 * 定位所得地点作为上车地点；isChoose 为 "1" 时覆盖已选地点，否则只在未选时填入
	 */
	public void refreshLocationShow(Dzdx bean, String isChoose) {
		// With isChoose "0", an already chosen pick-up place is kept; with no place chosen yet,
		// the located one is filled in. A null bean is always ignored.
		if (bean != null && ("1".equals(isChoose) || startPlace == null)) {
			refreshPlace(true, bean);
		}
	}

	/**
	 * The single place where a Dzdx is stored and its label is set, so the field and the text
	 * never disagree.
	 */
	private void refreshPlace(boolean isStart, Dzdx place) {
		if (isStart) {
			startPlace = place;
		} else {
			endPlace = place;
		}
		SetViewUtils.setView(isStart ? startTv : endTv, place.getDzmc());
	}

	/**
	 * Checks pick-up place, then destination, then time. Only the first missing item gets a toast
	 * before false is returned.
	 */
	public boolean checkChoose() {
		if (startPlace == null) {
			ToastUtils.Toast_default("请选择上车地点");
			return false;
		}
		if (endPlace == null) {
			ToastUtils.Toast_default("请选择目的地");
			return false;
		}
		if (StringUtils.isBlank(ycsj)) {
			ToastUtils.Toast_default("请选择用车时间");
			return false;
		}
		return true;
	}

	/** 把地点、经纬度、时间与航班号写入查询条件 */
	public void setRequestParameter() {
		// Changes the shared cached request in place. The model-list screen and the unpaid-order
		// query later read this same object from SpecialCache.
		SearchSpecialProductListRequest request = SpecialCache.getInstance().getProductListRequest();
		request.setCfdz(startPlace.getDzmc());
		request.setCfjd(startPlace.getBdjd());
		request.setCfwd(startPlace.getBdwd());
		request.setMddz(endPlace.getDzmc());
		request.setMdjd(endPlace.getBdjd());
		request.setMdwd(endPlace.getBdwd());
		request.setYcsj(ycsj);
		request.setHbh(hbh);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Ignores a cancelled pick (null data), other request codes, and results without a "Dzdx"
		// extra.
		if (data != null && (CHOOSE_START == requestCode || CHOOSE_END == requestCode) && data.getSerializableExtra("Dzdx") != null) {
			refreshPlace(CHOOSE_START == requestCode, (Dzdx) data.getSerializableExtra("Dzdx"));
		}
	}
}
