/*
 * Drives the airline, departure-city and flight-number inputs of the check-in search screen and
 * hands the choices back to its host activity. When the host's airways request is set,
 * onViewCreated fills in city, airline and flight number from it, then quietly fetches the
 * airline's check-in cities to refresh the activity's time tip. Otherwise it spins the location
 * icon while asking for the nearest airport. The airline row needs refreshHkGsData to have been
 * called, and the city row needs an airline to be selected. Both rows open list screens whose
 * answers come back through onActivityResult, which updates the shared currentCity and
 * hkgscurreninfo fields and the activity's time tip.
 */
package cn.fenritor.android.checkin.fragment;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.fenritor.android.cache.dbcache.CacheFlightCityCompose;
import cn.fenritor.android.checkin.activity.FlightCheckInSearchActivity;
import cn.fenritor.android.checkin.activity.FlightCheckinAircompanyListActivity;
import cn.fenritor.android.checkin.adapter.FlightGetCheckinAirwaysAdapter;
import cn.fenritor.android.checkin.entity.FlightCheckinCitysDataInfo;
import cn.fenritor.android.checkin.request.b2grequest.FlightGetCheckinCitysRequest;
import cn.fenritor.android.checkin.request.b2grequest.FlightGetFlightFromAirwaysRequest;
import cn.fenritor.android.commonly.activity.CityListActivity;
import cn.fenritor.android.commonly.entity.b2centity.Dzdx;
import cn.fenritor.android.commonly.entity.commonentity.CityContent;
import cn.fenritor.android.commonly.entity.commonentity.FlightCity;
import cn.fenritor.android.commonly.fragment.BaseFragment;
import cn.fenritor.android.commonly.request.B2CRequest.GetNearPlaceRequest;
import cn.fenritor.android.commonly.response.B2GResponse.FlightGetCheckinCitysResponse;
import cn.fenritor.android.commonly.response.B2GResponse.GetNearPlaceResponse;
import cn.fenritor.android.commonly.response.BaseResponse;
import cn.fenritor.android.commonly.utils.CheckColumn;
import cn.fenritor.android.commonly.utils.PinYinUtil;
import cn.fenritor.android.commonly.utils.PraseUtils;
import cn.fenritor.android.commonly.utils.SetViewUtils;
import cn.fenritor.android.commonly.utils.SharedPreferencesUtils;
import cn.fenritor.android.commonly.utils.ToastUtils;
import cn.fenritor.android.flight.entity.b2gentity.FlightCheckinAirwaysDataInfo;
import cn.fenritor.android.flight.logic.FlightOrderCommonLogic;
import cn.fenritor.android.flight.response.IfCheckInResponse;
import cn.fenritor.android.flight.response.b2gresponse.FlightGetCheckinAirwaysResponse;
import cn.fenritor.android.hotel.inter.HotelInter;
import cn.fenritor.android.hotel.logic.HotelLogic;
import cn.fenritor.android.libary.customview.dialog.CustomDialog;
import cn.fenritor.android.libary.customview.dialog.ProgressDialog;
import cn.fenritor.android.libary.customview.edit.ClearEditText;
import cn.fenritor.android.libary.httputils.RequestForJson;
import cn.fenritor.vip.ui.shdm.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.xutils.ex.HttpException;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * Both selector rows register this fragment as their click listener, and onClick tells them apart
 * by view id.
 */
public class FlightCheckinSearchHksAndStartcityFragment extends BaseFragment implements View.OnClickListener{
    @ViewInject(R.id.flightcheckinsearchhksandstartcityfragment_hkgs_lineral)
    LinearLayout hkgs_lineral ;
    @ViewInject(R.id.flightcheckinsearchhksandstartcityfragment_hkgs_tv)
    TextView hkgs_tv;
    @ViewInject(R.id.flightcheckinsearchhksandstartcityfragment_citys_lineral)
    LinearLayout citys_lineral;
    @ViewInject(R.id.flightcheckinsearchhksandstartcityfragment_citys_tv)
    TextView citys_tv;
    @ViewInject(R.id.flight_number_clearedit)
    ClearEditText flight_number_clearedit;
    @ViewInject(R.id.flight_number_lly)
    public  LinearLayout flight_number_lly;
	@ViewInject(R.id.city_list_location_load)
	ImageView  location_load;
	/**
	 * Spins the location icon. It is created only on the locating path, so on the prefilled path
	 * it stays null, which is why every cancel call checks it first.
	 */
	private  ObjectAnimator ob;
    private FlightGetCheckinAirwaysResponse airwaysResponse;
    /**
     * Position last picked in the airline pop list, with -1 meaning none yet; only
     * showHkgsPopWindow changes it.
     */
    private int hkgscurrentindex=-1;
    /**
     * Selected airline. It stays null until the prefill or a list result sets it, and
     * getRequestCityData reads its code without a check, so callers must make sure it is set.
     */
    private FlightCheckinAirwaysDataInfo hkgscurreninfo;
    /**
     * Selected departure city. It is null while locating, and the submit getter can then return
     * null.
     */
    private CityContent currentCity;
    /**
     * Request codes that onActivityResult uses to route the airline-list and city-list answers.
     */
    private final static int FilghtREQUESTCODE = 104;
    private final static int CiTYREQUESTCODE = 114;
    /**
     * Last check-in city list received. It starts empty, is replaced on each successful city
     * fetch, and is what refreshCityData matches the current city against.
     */
    List<FlightCheckinCitysDataInfo>csjh= new ArrayList<FlightCheckinCitysDataInfo>();
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is injected right after inflating, so every @ViewInject field is bound before
        // onViewCreated uses it.
        View viewall = inflater.inflate(R.layout.flightcheckinsearchhksandstartcityfragment, container,false);
        x.view().inject(this, viewall);
        return viewall;
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The host must be a FlightCheckInSearchActivity, otherwise this cast throws.
        FlightGetFlightFromAirwaysRequest airwaysRequest = ((FlightCheckInSearchActivity)(getActivity())).airwaysRequest;
        if(airwaysRequest!=null){
            //设置城市的信息
            FlightCity flightCity = CacheFlightCityCompose.getInstance().getFlightCity(airwaysRequest.getCfcs());
            // If the cache has no entry for the code, the city keeps the code but shows an empty
            // name.
            String cityName="";
            if(flightCity!=null) {
                cityName = flightCity.getCityName();
            }
            CityContent cityContent = new CityContent();
            cityContent.setCityName(cityName);
            cityContent.setCityCode(airwaysRequest.getCfcs());
            currentCity = cityContent;
            //设置航空公司的信息
           FlightCheckinAirwaysDataInfo airwaysDataInfo = new FlightCheckinAirwaysDataInfo();
           String airComp = CacheFlightCityCompose.getInstance().getAirComp(airwaysRequest.getHkgs());
            airwaysDataInfo.setHkgs(airwaysRequest.getHkgs());
            airwaysDataInfo.setHkgszw(airComp);
            // The prefilled airline is marked as checked, the same flag the pop list uses for the
            // selected row.
            airwaysDataInfo.setIschecked(true);
            hkgscurreninfo = airwaysDataInfo;
            refreHkgsViewShow();
            //设置航班号
            SetViewUtils.setView(flight_number_clearedit,airwaysRequest.getHbh());
            //获取城市数据并刷新值机时间提醒
            getRequestCityData(true);
        }else{
			//默认定位
			SetViewUtils.setView(citys_tv, "正在定位...");
			// One full turn every 500 ms, repeated without end until refreshCitysViewShow or
			// initLocalFailViewShow cancels it.
			ob = ObjectAnimator.ofFloat(location_load, "rotation", 0f, 360f);
			ob.setRepeatCount(ValueAnimator.INFINITE);
			ob.setInterpolator(new LinearInterpolator());
			ob.setDuration(500);
			ob.start();
			getLocalCity();
        }
        //刷新城市的信息
        refreshCitysViewShow();
        hkgs_lineral.setOnClickListener(this);
        citys_lineral.setOnClickListener(this);

        flight_number_clearedit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The listener is detached while the text is rewritten in upper case, because
                // setText would otherwise fire afterTextChanged again without end. The cursor is
                // then put back at the end, so typing "ca1" shows "CA1".
                flight_number_clearedit.removeTextChangedListener(this);
                flight_number_clearedit.setText(s.toString().toUpperCase());
                flight_number_clearedit.setSelection(s.length());
                flight_number_clearedit.addTextChangedListener(this);
            }
        });
    }
    /**
     * Returns the trimmed flight number, or "" when the flight-number row is not visible on
     * screen, including when a parent of the row is hidden.
     */
    public String getFlightNumber(){
    	String hbh="";
    	if(flight_number_lly.isShown()){
	    	hbh = flight_number_clearedit.getTextTrim();
    	}
    	return hbh;
    }

	/**
	 * Asks for the nearest place with type "1" and uses the airport code of the first address it
	 * gets back. If the address has an airport code that is found in the flight-city cache, that
	 * city becomes currentCity; every other outcome shows the failure text.
	 */
	protected void getLocalCity() {
		GetNearPlaceRequest getNearPlaceRequest=new GetNearPlaceRequest();
		getNearPlaceRequest.setYwlx("1");
		HotelLogic.getNearPlace(
				getActivity(),
				getNearPlaceRequest,
				new HotelInter.LocationCallBack() {

					@Override
					public void requestSuccess(BaseResponse result) {
						if(result instanceof GetNearPlaceResponse){
							GetNearPlaceResponse nearplaceresponse = (GetNearPlaceResponse)result;
							List<Dzdx> dzjh = nearplaceresponse.getDzjh();
							if(dzjh!=null&&!dzjh.isEmpty()){
								Dzdx dzdx = dzjh.get(0);
								CacheFlightCityCompose flighCache = new CacheFlightCityCompose();
								String acd = dzdx.getJcbm();
								// An empty airport code, a code that is missing from the cache or an
								// answer without addresses counts as location failure.
								if (!TextUtils.isEmpty(acd)) {
									FlightCity flightCity = flighCache.getFlightCity(acd);
									if(flightCity!=null) {
										// Turns the cached flight city into the CityContent form
										// that the rest of this fragment uses.
										currentCity = flightCity.changeTo();
										refreshCitysViewShow();
										return;
									}
								}
							}
						}
						initLocalFailViewShow();
					}

					@Override
					public void requestFail() {
						initLocalFailViewShow();
					}

					@Override
					public void loading() {
					}
				});

	}
	/**
	 * Stops the spinner, hides the icon and puts the failure message in the city field, while
	 * currentCity stays null.
	 */
	protected void initLocalFailViewShow() {
		if(ob!=null)ob.cancel();
		location_load.setVisibility(View.GONE);
		SetViewUtils.setView(citys_tv,"定位失败!");
	}
	/**
	 * Stores the airline list that the airline row passes on to the list screen. Until this is
	 * called, tapping that row only shows a toast.
	 */
	public void refreshHkGsData(FlightGetCheckinAirwaysResponse airwaysResponse){
        this.airwaysResponse = airwaysResponse;
    }
    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch(id){
            case R.id.flightcheckinsearchhksandstartcityfragment_hkgs_lineral:
                if(airwaysResponse==null){
                    ToastUtils.Toast_default("航空公司数据接收失败!");break;
                }
                // The list from the response goes into the intent as a Serializable extra, and the
                // chosen airline comes back under request code FilghtREQUESTCODE.
                startActivityForResult(new Intent(getActivity(), FlightCheckinAircompanyListActivity.class).putExtra("hkgsjh",(Serializable) airwaysResponse.getHkgsjh()), FilghtREQUESTCODE);
                break;
            case R.id.flightcheckinsearchhksandstartcityfragment_citys_lineral:
                if(hkgscurreninfo==null){
                    ToastUtils.Toast_default("请先选择航空公司!");break;
                }
                // With false, a successful fetch opens the city list instead of refreshing the
                // time tip.
                getRequestCityData(false);
                break;
        }

    }
	/**
	 * Returns true without checking anything when the flight-number row is hidden. Otherwise it
	 * removes every "*" and requires at least 5 characters, an airline name in the cache for the
	 * first two, and digits for the rest. For example, "CA*123" becomes "CA123", "CA" is looked
	 * up, and "123" must be digits, while "CA12" fails on length.
	 */
	public boolean checkFlightNumber(){
		if(flight_number_lly.isShown()){
			if(StringUtils.isBlank(flight_number_clearedit.getText().toString())){
				ToastUtils.Toast_default("请输入航班号");
				return false;
			} 
			//航班号的过滤
            String hbh = flight_number_clearedit.getText().toString();
            if(hbh.contains("*")){
                hbh = hbh.replace("*","");
            }
			if(hbh.length()<5){
			    ToastUtils.Toast_default("您输入的航班号格式不正确");
			    return false;
			}
			String hkgsmc = CacheFlightCityCompose.getInstance().getAirComp(hbh.substring(0, 2));
			if(StringUtils.isBlank(hkgsmc)){
				ToastUtils.Toast_default("您输入的航班号格式不正确");
				return false;
			}
            String hbhdetails = hbh.substring(2,hbh.length());
			if(!CheckColumn.isDigit(hbhdetails)){
				ToastUtils.Toast_default("您输入的航班号格式不正确");
				return false;
			}
		}
		return true;
	}
    /**
     * The flag picks what a successful fetch does: true refreshes the time tip for the current
     * city, false opens the city list. The airline code comes from hkgscurreninfo, so that field
     * must be set before this call.
     */
    private void getRequestCityData(final boolean isOrderDetails) {
        FlightGetCheckinCitysRequest checkinCitysRequest = new FlightGetCheckinCitysRequest();
        checkinCitysRequest.setHkgs(hkgscurreninfo.getHkgs());
        new ProgressDialog(getActivity(),true).startNetWork(new RequestForJson(apptraveltype).getCheckinCitys(checkinCitysRequest.toXML()), new ProgressDialog.HpptRequestCallBackImpl(){
            @Override
            public String onSuccess(String result) {
                FlightGetCheckinCitysResponse parseJson = PraseUtils.parseJson(result, FlightGetCheckinCitysResponse.class);
                // A failed response or request is only shown when the user tapped the city row; the
                // time tip fetch on opening stays silent.
                if(parseJson.isSuccess()){
                    // The list is stored on both paths, so that a city picked later in the list
                    // screen can be matched by refreshCityData without a new fetch.
                    csjh =  parseJson.getCsjh();
                    if(isOrderDetails){
                        //当前页面获取到有效提醒
                        refreshCityData();
                    }else {
                        jumpToCityActivity(parseJson);
                    }
                }else if(!isOrderDetails){
                    ToastUtils.Toast_default(parseJson.getRtp());
                }
                return null;
            }
            @Override
            public void onFailure(HttpException error, String msg, ProgressDialog pdialog) {
                if(!isOrderDetails)ToastUtils.Toast_default(msg);
            }
        });
    }

    /**
     * Finds the entry whose airport code equals the current city code; when several match, the
     * last one wins. If none matches, the activity's tip is left as it was. The method reads
     * currentCity, so that field must be set before it is called.
     */
    private void refreshCityData() {
        FlightCheckinCitysDataInfo dataInfo = null;
        if(csjh!=null&& csjh.size()>0){
            for (FlightCheckinCitysDataInfo item:csjh){
                if(StringUtils.isNotBlank(item.getJcbm())&&item.getJcbm().equals(currentCity.getCityCode())){
                    dataInfo = item;
                }
            }
        }
        if(dataInfo!=null){
            // The matching entry's timing fields are copied into an IfCheckInResponse so that the
            // shared check-in time logic can format the tip text for this city code.
            IfCheckInResponse response = new IfCheckInResponse();
            response.setLx(dataInfo.getLx());
            response.setTzblsj(dataInfo.getTzblsj());
            response.setTqsj(dataInfo.getTqsj());
            response.setJgts(dataInfo.getJgts());
            response.setBlsj(dataInfo.getBlsj());
            String result = FlightOrderCommonLogic.getInstance().getCheckinTimeAtten(response, currentCity.getCityCode());
            ((FlightCheckInSearchActivity) getActivity()).refreshTimeTipView(result);
        }
    }

    /**
     * Does nothing when the response has no cities. Otherwise each entry becomes a CityContent,
     * with null text fields replaced by "".
     */
    private void jumpToCityActivity(FlightGetCheckinCitysResponse parseJson) {
        List<FlightCheckinCitysDataInfo> ctys = parseJson.getCsjh();
        if(ctys !=null&&ctys.size() >0){
            Intent intent = new Intent(getActivity(), CityListActivity.class);
            ArrayList<CityContent> cityContents = new ArrayList<>();
            for(int i=0;i<ctys.size();i++){
                FlightCheckinCitysDataInfo flightCheckinCitysDataInfo = ctys.get(i);
                CityContent cityContent = new CityContent();
                String cnm = flightCheckinCitysDataInfo.getCsmc();
                if(cnm == null) {
					cnm = "";
				}
                cityContent.setCityName(cnm);
                String snm = flightCheckinCitysDataInfo.getJcjp();
                if(snm == null){
                    snm = "";}
                cityContent.setCityJanpin(snm);
                String jcyw = flightCheckinCitysDataInfo.getJcyw();
				if(jcyw == null) {
					jcyw = "";
				}
                cityContent.setCityEName(jcyw);
                // The index letter is the first character of the entry's Jcjp value when that
                // value is present. Otherwise it is the first letter of the pinyin of the city
                // name.
                String substring = TextUtils.isEmpty(snm)?"":snm.substring(0,1);
                if(!TextUtils.isEmpty(substring)){
                    if(substring == null) {
						substring = "";
					}
                    cityContent.setFirstLetter(substring);
                }else{
                    String subping = PinYinUtil.getPinYin(flightCheckinCitysDataInfo.getCsmc()).substring(0, 1);
                    if(subping == null) {
						subping = "";
					}
                    cityContent.setFirstLetter(subping);
                }
                String ccd = flightCheckinCitysDataInfo.getJcbm();
                if(ccd == null) {
					ccd = "";
				}
                cityContent.setCityCode(ccd);
                cityContent.setGngj("");
                cityContent.setAirport(flightCheckinCitysDataInfo.getJczw());
                cityContents.add(cityContent);
            }
            Bundle bundle = new Bundle();
            // The mode value 3, the current city and the converted list are passed to the city
            // list, whose pick comes back under CiTYREQUESTCODE.
            bundle.putInt("MODEL",3);
            bundle.putSerializable("CURRENT_CITY",currentCity);
            bundle.putSerializable("CHECK_IN_CITY_DATA",cityContents);
            intent.putExtras(bundle);
            startActivityForResult(intent,CiTYREQUESTCODE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result without data, such as leaving the list screen with back, changes nothing. The
        // result code is not checked, so any result that carries data is applied.
        if(data!=null){
            switch(requestCode){
                case CiTYREQUESTCODE:
                    currentCity = (CityContent)data.getSerializableExtra("cityContent");
                    // The picked city is also saved in shared preferences under this key before
                    // the view and the time tip are refreshed from the stored city list.
                    SharedPreferencesUtils.putObject("flightCheckinCitysDataInfo",currentCity);
                    refreshCitysViewShow();
                    refreshCityData();
                    break;
                case FilghtREQUESTCODE:
                    // The chosen airline replaces the old one, and the time tip is cleared because
                    // it was worked out from the earlier airline's city list.
                    hkgscurreninfo = (FlightCheckinAirwaysDataInfo)data.getSerializableExtra("FlightCheckinAirwaysDataInfo");
                    refreHkgsViewShow();
                    ((FlightCheckInSearchActivity)(getActivity())).refreshTimeTipView("");
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
    /**
     * Shows the city name and stops and hides the location spinner. When no city is set, it leaves
     * the locating text and the spinner as they are.
     */
    private void refreshCitysViewShow() {
        if(currentCity!=null){
            SetViewUtils.setView(citys_tv,currentCity.getCityName());
			if(ob!=null)ob.cancel();
			location_load.setVisibility(View.GONE);
        }
    }
    /**
     * Single-choice airline list in a bottom dialog. Picking a position other than the last one
     * clears the checked flag on every airline, then the picked one is marked, stored, redrawn,
     * and the dialog is closed.
     */
    private void showHkgsPopWindow() {
        final  List<FlightCheckinAirwaysDataInfo> airs = airwaysResponse.getHkgsjh();
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.flightcheckinsearchairwaysdata_pop, null);
        ListView pop_lv = view.findViewById(R.id.flightcheckinsearchairwaysdata_pop_lv);
        final FlightGetCheckinAirwaysAdapter   airwaysAdapter = new FlightGetCheckinAirwaysAdapter(getActivity(),airs);
        pop_lv.setAdapter(airwaysAdapter);
        final  CustomDialog dialog = new CustomDialog(getActivity());
        dialog.setContentView(view);
        pop_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if(hkgscurrentindex!=position){
                    for(int i=0;i<airs.size();i++){
                        FlightCheckinAirwaysDataInfo flightCheckinAirwaysDataInfo = airs.get(i);
                        if(flightCheckinAirwaysDataInfo.isIschecked()){
                            flightCheckinAirwaysDataInfo.setIschecked(false);
                        }
                    }
                }
                hkgscurrentindex = position;
                hkgscurreninfo = airs.get(position);
                hkgscurreninfo.setIschecked(true);
                airwaysAdapter.notifyDataSetChanged();
                dialog.dismiss();
                refreHkgsViewShow();
            }
        });
        dialog.setType(1);
        dialog.showDialogBottom();
    }
    @SuppressLint("NewApi")
	protected void refreHkgsViewShow() {
        if(hkgscurreninfo!=null){
            // The drawable name is built from the lower-cased airline code, so "CA" looks up
            // "air_line_ca". A missing icon is caught and clears the old icon; the text is still set.
            String twozima = hkgscurreninfo.getHkgs()==null?"":hkgscurreninfo.getHkgs();
            String xiaoxie = twozima.toLowerCase();
            String flighticonname = "air_line_"+xiaoxie;
            try{
                int resourceId = SetViewUtils.getResourceId(flighticonname);
                Drawable  drawable = getActivity().getResources().getDrawable(resourceId); /// 要调整的图片
                drawable.setBounds(0, 0,drawable.getMinimumWidth(), drawable.getMinimumHeight());
                hkgs_tv.setCompoundDrawablePadding(14);
                hkgs_tv.setCompoundDrawables(drawable, null, null, null);
            }catch(Exception e){
                hkgs_tv.setCompoundDrawables(null, null, null, null);
            }
            // The row text is the airline code followed directly by its Hkgszw value. The icon
            // sits to the left with 14 px of padding.
            SetViewUtils.setView(hkgs_tv,twozima+hkgscurreninfo.getHkgszw());
        }
    }
    /**
     * Returns the selected airline, which can be null if none was prefilled or picked.
     */
    public FlightCheckinAirwaysDataInfo getSubmitAirInfo() {
        return hkgscurreninfo;
    }
    /**
     * Returns the selected departure city, which is null while locating or after a failed location
     * lookup with no city picked since.
     */
    public CityContent getSubmitCityInfo() {
        return currentCity;
    }
}
