/*
 * Runs the online check-in search screen: a child fragment supplies airline, departure city and
 * flight number, while this activity owns the passenger name and document type and number. On
 * start it prefills from the intent when opened with flag "0", builds the three document-type
 * choices, attaches the fragment and loads the check-in airlines into it. Pressing search
 * validates the fields in order, records the passenger name in CheckInCache, sends the query and
 * shows the returned flights in the list.
 */
package cn.fenritor.android.checkin.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import cn.fenritor.android.cache.checkincache.CheckInCache;
import cn.fenritor.android.checkin.adapter.FlightCheckInSearchIdCardTypeAdapter;
import cn.fenritor.android.checkin.adapter.FlightGetFlightFromAirwaysAdapter;
import cn.fenritor.android.checkin.entity.CardTypeInfo;
import cn.fenritor.android.checkin.fragment.FlightCheckinSearchHksAndStartcityFragment;
import cn.fenritor.android.checkin.request.b2grequest.FlightGetFlightFromAirwaysRequest;
import cn.fenritor.android.checkin.response.b2gresponse.FlightGetFlightFromAirwaysResponse;
import cn.fenritor.android.commonly.activity.BaseActivity;
import cn.fenritor.android.commonly.entity.commonentity.CityContent;
import cn.fenritor.android.commonly.entity.commonentity.Contact;
import cn.fenritor.android.commonly.request.BaseRequest;
import cn.fenritor.android.commonly.utils.CheckColumn;
import cn.fenritor.android.commonly.utils.PraseUtils;
import cn.fenritor.android.commonly.utils.SetViewUtils;
import cn.fenritor.android.commonly.utils.ToastUtils;
import cn.fenritor.android.flight.entity.b2gentity.FlightCheckinAirwaysDataInfo;
import cn.fenritor.android.flight.response.b2gresponse.FlightGetCheckinAirwaysResponse;
import cn.fenritor.android.index.VeApplication;
import cn.fenritor.android.libary.customview.dialog.ProgressDialog;
import cn.fenritor.android.libary.customview.edit.ClearEditText;
import cn.fenritor.android.libary.customview.topview.TopView;
import cn.fenritor.android.libary.httputils.RequestForJson;
import cn.fenritor.vip.ui.shdm.R;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.xutils.ex.HttpException;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * 在线值机查询：航司、出发城市、航班号，乘机人姓名与证件，查出乘机人的可值机航班。
 * 从订单进入时（flag "0"）带入 airwaysRequest 与乘机人 contact。
 */
@ContentView(R.layout.act_flight_checkin_search)
public class FlightCheckInSearchActivity extends BaseActivity implements View.OnClickListener {
	@ViewInject(R.id.act_flight_checkin_search_topview)
	TopView topView;
	@ViewInject(R.id.act_flight_checkin_search_timetip)
	TextView timeTip;
	@ViewInject(R.id.act_flight_checkin_search_name)
	ClearEditText nameEdit;
	@ViewInject(R.id.act_flight_checkin_search_cardtype_lv)
	ListView cardTypeLv;
	@ViewInject(R.id.act_flight_checkin_search_cardno)
	ClearEditText cardNoEdit;
	@ViewInject(R.id.act_flight_checkin_search_btn)
	Button searchBtn;
	@ViewInject(R.id.act_flight_checkin_search_flight_lv)
	ListView flightLv;
	/** 订单带入的查询条件，面板据此预填航司、城市、航班号 */
	public FlightGetFlightFromAirwaysRequest airwaysRequest;
	/**
	 * Created in initWidget and read on every search and by the airline callback, both of which
	 * assume it exists.
	 */
	private FlightCheckinSearchHksAndStartcityFragment searchFragment;
	/**
	 * The checked entry's itp becomes the request's document type; the row click handler keeps at
	 * most one checked.
	 */
	private List<CardTypeInfo> cardTypes = new ArrayList<CardTypeInfo>();
	private FlightCheckInSearchIdCardTypeAdapter cardTypeAdapter;
	private FlightGetFlightFromAirwaysAdapter flightAdapter;

	@Override
	public void initWidget() {
		topView.setTitle("在线值机");
		// Null when the screen is opened without a prefilled request; at search time only lxsj is
		// copied from it.
		airwaysRequest = (FlightGetFlightFromAirwaysRequest) getIntent().getSerializableExtra("airwaysRequest");
		// The document type defaults to NI unless a prefilled request carries a non-blank type.
		String zjlx = "NI";
		if ("0".equals(getIntent().getStringExtra("flag")) && airwaysRequest != null) {
			Contact contact = (Contact) getIntent().getSerializableExtra("contact");
			// The passed contact's name takes precedence over the request's passenger name when
			// both are present.
			SetViewUtils.setView(nameEdit, contact != null ? contact.getName() : airwaysRequest.getCkmc());
			SetViewUtils.setView(cardNoEdit, airwaysRequest.getZjhm());
			if (StringUtils.isNotBlank(airwaysRequest.getZjlx())) {
				zjlx = airwaysRequest.getZjlx();
			}
		}
		// Builds the selectable document types in fixed order; the one equal to zjlx starts
		// checked, e.g. a prefilled PP checks the second entry.
		for (String itp : new String[] { "NI", "PP", "ID" }) {
			CardTypeInfo info = new CardTypeInfo();
			info.setItp(itp);
			info.setIscheck(itp.equals(zjlx));
			cardTypes.add(info);
		}
		cardTypeAdapter = new FlightCheckInSearchIdCardTypeAdapter(this);
		cardTypeAdapter.refreshData(cardTypes);
		cardTypeLv.setAdapter(cardTypeAdapter);
		cardTypeLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Clicking a row checks it and unchecks all others, e.g. clicking position 2
				// leaves only ID checked.
				for (int i = 0; i < cardTypes.size(); i++) {
					cardTypes.get(i).setIscheck(i == position);
				}
				cardTypeAdapter.refreshData(cardTypes);
			}
		});
		flightAdapter = new FlightGetFlightFromAirwaysAdapter(this);
		flightLv.setAdapter(flightAdapter);
		// The fragment instance exists before getCheckinAirways runs, so the airline callback
		// always has a target to hand data to.
		searchFragment = new FlightCheckinSearchHksAndStartcityFragment();
		getSupportFragmentManager().beginTransaction().replace(R.id.act_flight_checkin_search_fragment, searchFragment).commit();
		searchBtn.setOnClickListener(this);
		getCheckinAirways();
	}

	/** 值机办理时间提示，空则隐藏 */
	public void refreshTimeTipView(String text) {
		SetViewUtils.setView(timeTip, text);
		SetViewUtils.setVisible(timeTip, StringUtils.isNotBlank(text));
	}

	/** 取值机航司，交给面板 */
	private void getCheckinAirways() {
		// Sends a bare BaseRequest with no extra fields. Only a parsed, successful response
		// reaches the fragment; parse failures, error responses and network failures leave the
		// fragment without airline data and show nothing.
		new ProgressDialog(this, false).startNetWork(new RequestForJson(VeApplication.getAppTravelType()).getCheckinAirways(new BaseRequest().toXML()), new ProgressDialog.HpptRequestCallBackImpl() {
			@Override
			public String onSuccess(String result) {
				FlightGetCheckinAirwaysResponse response = PraseUtils.parseJson(result, FlightGetCheckinAirwaysResponse.class);
				if (response != null && response.isSuccess()) {
					searchFragment.refreshHkGsData(response);
				}
				return null;
			}

			@Override
			public void onFailure(HttpException error, String msg, ProgressDialog dialog) {
			}
		});
	}

	@Override
	public void onClick(View v) {
		// Reads the fragment's current selections; null means the user has not picked one yet.
		FlightCheckinAirwaysDataInfo airInfo = searchFragment.getSubmitAirInfo();
		CityContent cityInfo = searchFragment.getSubmitCityInfo();
		// Checks run in screen order and stop at the first failure, so the user sees one message
		// at a time.
		if (airInfo == null) {
			ToastUtils.Toast_default("请先选择航空公司!");
			return;
		}
		if (cityInfo == null) {
			ToastUtils.Toast_default("请选择出发城市");
			return;
		}
		// Nothing is shown here when the flight number check fails.
		if (!searchFragment.checkFlightNumber()) {
			return;
		}
		String name = nameEdit.getTextTrim();
		// A non-blank result is an error text, prefixed with the word for passenger before it is
		// shown.
		String nameError = CheckColumn.checkOrderEditName(name);
		if (StringUtils.isNotBlank(nameError)) {
			ToastUtils.Toast_default("乘机人" + nameError);
			return;
		}
		String zjhm = cardNoEdit.getTextTrim();
		if (StringUtils.isBlank(zjhm)) {
			ToastUtils.Toast_default("请输入证件号码");
			return;
		}
		// A fresh request is built for each search; of the prefilled request, only the contact
		// phone lxsj is carried over.
		FlightGetFlightFromAirwaysRequest request = new FlightGetFlightFromAirwaysRequest();
		request.setHkgs(airInfo.getHkgs());
		request.setCfcs(cityInfo.getCityCode());
		request.setHbh(searchFragment.getFlightNumber());
		request.setCkmc(name);
		// If no entry is checked, zjlx stays unset on the request.
		for (CardTypeInfo info : cardTypes) {
			if (info.isIscheck()) {
				request.setZjlx(info.getItp());
			}
		}
		request.setZjhm(zjhm);
		if (airwaysRequest != null) {
			request.setLxsj(airwaysRequest.getLxsj());
		}
		// Stored before sending, so the name is recorded even when the query then fails.
		CheckInCache.getInstance().passengerName = name;
		new ProgressDialog(this, true).startNetWork(new RequestForJson(VeApplication.getAppTravelType()).getFlightFromAirways(request.toXML()), new ProgressDialog.HpptRequestCallBackImpl() {
			@Override
			public String onSuccess(String result) {
				FlightGetFlightFromAirwaysResponse response = PraseUtils.parseJson(result, FlightGetFlightFromAirwaysResponse.class);
				// On success the list shows the returned flights; on an error response the list is
				// cleared with an empty response and the server's rtp is shown, or a generic
				// failure text when parsing returned null.
				if (response != null && response.isSuccess()) {
					flightAdapter.updateData(response);
				} else {
					flightAdapter.updateData(new FlightGetFlightFromAirwaysResponse());
					ToastUtils.Toast_default(response == null ? "查询失败" : response.getRtp());
				}
				return null;
			}

			@Override
			public void onFailure(HttpException error, String msg, ProgressDialog dialog) {
				// A network failure only shows the message; the list keeps its previous results.
				ToastUtils.Toast_default(msg);
			}
		});
	}
}
