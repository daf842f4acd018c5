/*
 * Static helpers for the train-ticket screens: they read booking limits from cached login
 * parameters, send requests through ProgressDialog and RequestForJson, and hand parsed results
 * back to the calling activity or to a callback. Most prompts are built on CustomDialog, with a
 * grey "提示" title and "确定？" message when the caller passes none. Identity checks use two requests,
 * queryVerificationStatusRequest and idVerificationRequest; when some passengers fail the second,
 * an end time goes into CacheTrainB2GData and showOtherVerificationDialog later prints it. Request
 * builders strip spaces from certificate numbers, and the response handlers compare against that
 * same stripped form. The only mutable static state is the CountDownTimer shared by the
 * verification dialogs.
 */
package cn.fenritor.android.train.logic.b2glogic;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.CountDownTimer;
import android.telephony.PhoneNumberUtils;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.fenritor.android.cache.dbcache.CacheTrainCityCompose;
import cn.fenritor.android.cache.traincache.CacheTrainB2GData;
import cn.fenritor.android.commonly.entity.ForceOrGivenInsuranceInfo;
import cn.fenritor.android.commonly.entity.b2centity.ZJDX;
import cn.fenritor.android.commonly.entity.b2gentity.ParaComp;
import cn.fenritor.android.commonly.entity.commonentity.CityContent;
import cn.fenritor.android.commonly.entity.commonentity.CommonInsuranceTypeInfo;
import cn.fenritor.android.commonly.entity.commonentity.Contact;
import cn.fenritor.android.commonly.entity.commonentity.TrainCity;
import cn.fenritor.android.commonly.logic.OrderLogic;
import cn.fenritor.android.commonly.utils.DateUtils;
import cn.fenritor.android.commonly.utils.PraseUtils;
import cn.fenritor.android.commonly.utils.ScreenUtils;
import cn.fenritor.android.commonly.utils.SetViewUtils;
import cn.fenritor.android.commonly.utils.SharedPreferencesUtils;
import cn.fenritor.android.commonly.utils.SortUtils;
import cn.fenritor.android.commonly.utils.ToastUtils;
import cn.fenritor.android.commonly.utils.VeDate;
import cn.fenritor.android.index.VeApplication;
import cn.fenritor.android.libary.customview.dialog.CustomDialog;
import cn.fenritor.android.libary.customview.dialog.ProgressDialog;
import cn.fenritor.android.libary.httputils.RequestForJson;
import cn.fenritor.android.train.activity.TrainEndorseCheckActivity;
import cn.fenritor.android.train.activity.TrainReturnAndEndorseActivity;
import cn.fenritor.android.train.activity.TrainWriteOrderActivity;
import cn.fenritor.android.train.adapter.b2gadapter.TrainStopInfoAdapter;
import cn.fenritor.android.train.entity.b2bentity.AgainStanderdTrainTicket;
import cn.fenritor.android.train.entity.b2bentity.QueryVerificationStatusCkdx;
import cn.fenritor.android.train.entity.b2bentity.QueryVerificationStatusRequest;
import cn.fenritor.android.train.entity.b2bentity.QueryVerificationStatusResCkjh;
import cn.fenritor.android.train.entity.b2bentity.QueryVerificationStatusResponse;
import cn.fenritor.android.train.entity.b2bentity.TRAIN_B2G_idVerificationRequest;
import cn.fenritor.android.train.entity.b2bentity.TRAIN_B2G_idVerificationResponse;
import cn.fenritor.android.train.entity.b2bentity.TrainCcdx;
import cn.fenritor.android.train.entity.b2bentity.TrainCreatOrderInsuranceInfo;
import cn.fenritor.android.train.entity.b2bentity.TrainIdVerificationCkdx;
import cn.fenritor.android.train.entity.b2bentity.TrainIdVerificationResCkdx;
import cn.fenritor.android.train.entity.b2bentity.ViolateInfo;
import cn.fenritor.android.train.prot.b2gprot.DialogInterface;
import cn.fenritor.android.train.prot.b2gprot.TrainIdVerificationInterface;
import cn.fenritor.android.train.prot.b2gprot.TrainQueryVerificationStatusImpl;
import cn.fenritor.android.train.request.AgainStanderdTrainTicketRequest;
import cn.fenritor.android.train.request.MatchTrainBxRequest;
import cn.fenritor.android.train.request.b2grequest.GetPassStationRequestB2G;
import cn.fenritor.android.train.response.GetPassStationResponse;
import cn.fenritor.android.train.response.MatchTrainBxResponse;
import cn.fenritor.vip.ui.shdm.R;

import com.baidu.mapapi.BMapManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.xutils.ex.HttpException;

@SuppressLint("CutPasteId")
public class TrainLogic {
	//订单类型
	public static String[] orderTypeValueItems = new String[]{"机票", "火车票", "酒店", "值机订单", "航班动态", "签证", "旅游", "门票"};
	//火车票乘客类型
	public static String[] trainPassagerValueItems = new String[]{"成人票", "儿童票", "残军票"};
	
	/**验证证件类型*/
	public static String getFlightCertType(String cert) {
		// The match ignores case, so "ni" and "NI" both give the ID-card label; blank or
		// unrecognised codes fall through to an empty string.
		if(StringUtils.isNotBlank(cert)) {
			String s = cert.toUpperCase();
			if ("1".equals(s) || "NI".equals(s)) {
				return "身份证";
			} else if("PP".equals(s)) {
				return "护照";
			} else if("TN".equals(s)) {
				return "其他";
			}
		} 
		return "";
	}
    
    //填充 Spinner适配器
    public static ArrayAdapter<String> get_spinner_adatper(Activity activity,String[] SpinnerItem) {
    	// Delegates with the app's spinner_text layout for the closed spinner.
    	return get_spinner_adatper(activity, SpinnerItem, R.layout.spinner_text);
	}
    
    //填充 Spinner适配器
    public static ArrayAdapter<String> get_spinner_adatper(Activity activity,String[] SpinnerItem, int resource) {
    	// The caller's layout only draws the closed spinner; the dropdown rows always use the
    	// platform simple_spinner_dropdown_item layout set below.
    	ArrayAdapter<String> myAdapter = new ArrayAdapter<String>(activity, resource, SpinnerItem);
        myAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        return myAdapter;
	}
    
	//获取预订火车日期
	public static String getYdrq(){
		// Default used when the login cache is missing, has no "1001" entry, or that entry's csz1
		// is blank.
		String ydrq ="30";
        List<ParaComp> list = SharedPreferencesUtils.getObject("CACHE_LOGIN_INFO", null);
        if(list != null && !list.isEmpty()){
        	// The loop does not stop at the first "1001" entry, so if the list holds several, the
        	// last one decides.
        	for(int i=0;i<list.size();i++){
        		if("1001".equals(list.get(i).getCsbh())) {
        			if( StringUtils.isNotBlank(list.get(i).getCsz1())) {
        				ydrq = list.get(i).getCsz1();
        			} else {
        				ydrq = "30";
        			}
        		}
        	}
        }
        try {
        	// The result is one less than the configured value, e.g. csz1 "60" returns "59" and
        	// the default returns "29"; if the value is not an integer the parse fails and the raw
        	// text is returned unchanged.
        	ydrq = String.valueOf(Integer.parseInt(ydrq) - 1);
		} catch (Exception e) {
			e.printStackTrace();
		}
        return ydrq;
	}
	
	//获取退改限制时间
	public static int getTgxzsj(){
		int tgxzsj =30;
        // Reads the same cached parameter list as getYdrq, this time looking for csbh "1017", with
        // 30 as the default.
        List<ParaComp> list = SharedPreferencesUtils.getObject("CACHE_LOGIN_INFO", null);
        if(list != null && !list.isEmpty()){
        	for(int i=0;i<list.size();i++){
        		if("1017".equals(list.get(i).getCsbh())){
        			// A non-numeric csz1 throws inside this try, so tgxzsj keeps its earlier value
        			// (30 or an earlier match) instead of failing the call.
        			try {
            			if( StringUtils.isNotBlank(list.get(i).getCsz1())) {
            				tgxzsj = Integer.parseInt(list.get(i).getCsz1());
            			} else {
            				tgxzsj = 30;
            			}
        			} catch (Exception e) {
						e.printStackTrace();
					}
        		}
        	}
        }
        return tgxzsj;
	}
	
	/**
     * 网络获取经停站
     */
    public static void stopInfostoprequest(final Context context, String apptraveltype, final TrainCcdx trainCcdx, String time) {
		// The request carries the train identifiers and the start and end stations from trainCcdx,
		// plus the caller's departure time string.
		GetPassStationRequestB2G request = new GetPassStationRequestB2G();
		request.setCch(trainCcdx.getCch());
		request.setLch(trainCcdx.getLch());
		request.setSfsj(time);
		request.setSfzd(trainCcdx.getCfzd());
		request.setZdzd(trainCcdx.getDdzd());
		new ProgressDialog(context, true).startNetWork(new RequestForJson(
				apptraveltype).TRAIN_B2C_getPassStation(request.toXML()),
				new ProgressDialog.HpptRequestCallBackImpl() {
					@Override
					public String onSuccess(String json) {
						GetPassStationResponse response = PraseUtils.parseJson(
								json, GetPassStationResponse.class);
						// On success the stop list is shown in a dialog; otherwise the server's
						// rtp text is shown as a toast.
						if (response.isSuccess()) {
							View view = LayoutInflater.from(context).inflate(R.layout.act_stop_info, null);
							ListView listview = view.findViewById(R.id.lv_train_stop_info);
							ImageView ivfinsn =view.findViewById(R.id.ivfinsn);
							// With an empty or missing stop list the dialog still opens, just with
							// an unfilled ListView.
							if(response != null && response.getJtjh() != null && !response.getJtjh().isEmpty()){
								TrainStopInfoAdapter adapter= new TrainStopInfoAdapter(context, response.getJtjh());
								// Marks which rows lie between the passenger's departure and
								// arrival stations by matching station names; if a name appears
								// twice, the later index wins.
								for(int i=0;i<response.getJtjh().size();i++){
									if (trainCcdx.getCfzw().equals(response.getJtjh().get(i).getZdmc())) {
										adapter.setStart(i);//从出发站开始加载
									}
									if (trainCcdx.getDdzw().equals(response.getJtjh().get(i).getZdmc())) {
										adapter.setEnd(i);//到到达站结束
									}
	                        	}
								listview.setAdapter(adapter);
							}
							final CustomDialog customDialog = new CustomDialog(context);
							customDialog.setTitle("经停信息");
							customDialog.setContentView(view);
							// The dialog is sized to two thirds of the screen height, taken
							// through the map SDK's context rather than the caller's.
							customDialog.getWindow().getAttributes().height = ScreenUtils.getScreenHeight(BMapManager.getContext())*2 / 3;
							customDialog.show();
							// The close icon sits inside the inflated layout, so its listener can
							// only be attached once the dialog object exists.
							ivfinsn.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									customDialog.dismiss();
								}
							});
						} else {
							ToastUtils.Toast_default(response.getRtp());
						}
						return null;
					}

					@Override
					public void onFailure(HttpException error, String msg,ProgressDialog dialog) {
						ToastUtils.Toast_default(msg);
					}
				});
	}
    
	/**网络确认通过*/
	public static void requestNet(Context context, List<Contact> list, String ywcs, String zwlx, String sqdh, ProgressDialog.HpptRequestCallBackImpl callBack) {
		// Nothing is sent and the callback never fires for a null or empty passenger list.
		if (list == null || list.isEmpty()) {
			return;
		}
		// Train number and departure time come from the cached train, so this must run after that
		// train has been stored in CacheTrainB2GData.
		TrainCcdx trainCcdx = CacheTrainB2GData.getInstance().getTrainCcdx();
		AgainStanderdTrainTicketRequest request = new AgainStanderdTrainTicketRequest();
		ArrayList<AgainStanderdTrainTicket> tickets = new ArrayList<AgainStanderdTrainTicket>();
		for (int i = 0; i < list.size(); i++) {
			AgainStanderdTrainTicket bean = new AgainStanderdTrainTicket();
			// The erk value is sent as cxrzj only when ywcs is "1"; in all other cases that field
			// stays unset.
			if ("1".equals(ywcs) && StringUtils.isNotBlank(list.get(i).getErk())) {
				bean.setCxrzj(list.get(i).getErk());
			}
			bean.setCc(trainCcdx.getCch());
			bean.setZwbm(zwlx);
			bean.setCfsj(trainCcdx.getCfsj());
			// A blank employee id is sent as an empty string rather than null.
			bean.setCxrid(StringUtils.isNotBlank(list.get(i).getEmpId())? list.get(i).getEmpId() : "");
			tickets.add(bean);
		}
		request.setCxrjh(tickets);
		request.setYwcs(ywcs);
		request.setSqdh(sqdh);
		new ProgressDialog(context).startNetWork(new RequestForJson(VeApplication.getAppTravelType()).againStanderdTrainTicket(request.toXML()), callBack);
	}
	
	//使用默认按钮文字的提示dialog
	public static void TextDialog(Context context, String title, String text, DialogInterface dia) {
		// Passes an empty right-button label and no left callback, so whatever default labels
		// CustomDialog applies for empty text decide the buttons.
		TextDialog(context, title, text, "", dia);
	}
	
	//自定义右按钮文字的提示dialog
	public static void TextDialog(Context context, String title, String text, String rightText, DialogInterface dia){
		TextDialog(context, title, text, "", rightText, null, dia);
	}
	
	//显示带左右按钮的提示dialog
	public static void TextDialog(Context context, String title, String text, String leftText, String rightText, final DialogInterface leftdia, final DialogInterface rightdia) {
		// Both buttons run their callback, when one is given, before dismissing, so a callback can
		// still read dialog state.
		final CustomDialog dialog = new CustomDialog(context);
		dialog.setTitle(StringUtils.isEmpty(title) ? "提示" : title);
		dialog.setMessage(StringUtils.isEmpty(text) ? "确定？" : text);
		dialog.setRightButton(rightText, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(rightdia != null){
					rightdia.execute();
				}
				dialog.dismiss();
			}
		});
		dialog.setLeftButton(leftText, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(leftdia != null){
					leftdia.execute();
				}
				dialog.dismiss();
			}
		});
		// Back-key cancel closes the dialog without running either callback.
		dialog.setCancelable(true);
		dialog.showDialog();
	}
	
	/*
     * 违背差旅标准提示框
     */
    public static void travleViolationPromotDialog(Context context, String title, ViolateInfo violateInfo, boolean isHaveTicket, final DialogInterface dia){
    	final CustomDialog dialog = new CustomDialog(context);
    	dialog.setTitle(StringUtils.isEmpty(title)?"提示":title);
    	
    	// The message always begins with the violation header followed by wbsxsm; gkfs "4" also
    	// appends that only online payment is allowed.
    	String msg = "违背事项:\n" +violateInfo.getWbsxsm();
    	if("4".equals(violateInfo.getGkfs())) {
    		msg += ",只允许在线支付";
    	}
    	
    	dialog.setMessage(msg);
    	String button = "";
    	// The right-button label is chosen in this order: gkfs "2" gives "确定"; otherwise an
    	// endorsement in progress gives "改签"; otherwise available tickets give "预订" or "代购"
    	// depending on TrainBookLogic.isShowOrder(); with no tickets it gives "抢票".
    	if("2".equals(violateInfo.getGkfs())) {
    		button = "确定";
    	} else if (CacheTrainB2GData.getInstance().isEndorse()) {
    		button = "改签";
    	} else if (isHaveTicket) {
    		button = TrainBookLogic.isShowOrder() ? "预订" : "代购";
    	} else {
    		button = "抢票";
    	}
    	dialog.setRightButton(button, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(dia != null) dia.execute();
				dialog.dismiss();
			}
		});
        // With gkfs "2" there is no left button, so the only choice is to confirm; every other
        // gkfs value also offers a left button that just dismisses without running dia.
        if(!"2".equals(violateInfo.getGkfs())) {
        	dialog.setLeftButton(new View.OnClickListener(){
    			@Override
    			public void onClick(View v) {
    				dialog.dismiss();
    			}
    		});
        }
    	dialog.setCancelable(true);
    	dialog.showDialog();
    }
    
    /*
     * 违背差旅标准提示框，只有一个确定按钮
     */
    public static void travleViolationPromotDialog(Context context, String title, String text){
    	// A single right button that only dismisses; no callback is run.
    	final CustomDialog dialog = new CustomDialog(context);
    	dialog.setTitle(StringUtils.isEmpty(title)?"提示":title);
    	dialog.setMessage(StringUtils.isEmpty(text)?"确定？":text);
    	dialog.setRightButton(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
    	dialog.setCancelable(true);
    	dialog.showDialog();
    }
	
    /*
     * 只有一个确定按钮
     */
    public static void TextTipDialog(Context context, String title, String text) {
    	// Delegates with an empty button label and no callback, so the button only closes the
    	// dialog.
    	TextTipDialog(context, title, text, "", null);
    }
    
    /*
     * 只要一个自定义按钮
     */
    public static void TextTipDialog(Context context, String title, String text, String rightText, final DialogInterface dia) {
    	final CustomDialog dialog = new CustomDialog(context);
    	dialog.setTitle(StringUtils.isEmpty(title)?"提示":title);
    	// Uses the two-argument setMessage with true, unlike the other dialogs in this class.
    	dialog.setMessage(StringUtils.isEmpty(text)?"确定？":text, true);
    	dialog.setRightButton(rightText, new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				if(dia != null) {
					dia.execute();
				}
				dialog.dismiss();
			}
		});
    	dialog.setCancelable(true);
    	dialog.showDialog();
    }
    
	/**只需要一个按钮及关闭*/
	public static void TextOnlySureDialog(Context context, String title, String text, final DialogInterface dia) {
		final CustomDialog dialog = new CustomDialog(context);
		dialog.setTitle(StringUtils.isEmpty(title) ? "提示" : title);
        // Unlike the other dialogs, the content is centred, and setCancelable(false) below means
        // the back key cannot close it, so the single button is the only way out.
        dialog.setGravity(Gravity.CENTER);
		dialog.setMessage(StringUtils.isEmpty(text) ? "确定？" : text);
		dialog.setRightButton(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (dia != null) {
					dia.execute();
				}
				dialog.dismiss();
			}
		});
		dialog.setCancelable(false);
		dialog.showDialog();
	}
	
	/**刷新跨天天数标识*/
	public static void refreshYxts(TextView widget, String yxts) {
		try {
			// yxts is the number of extra days; a non-numeric value throws here and is caught
			// below, leaving the widget as it was.
			int intArd = Integer.parseInt(yxts);
			if (intArd > 0) {
				SetViewUtils.setVisible(widget, true);
				// 1 and 2 show "+1" and "+2"; anything larger shows "N" plus the number, e.g. 3
				// becomes "N3".
				switch (intArd) {
					case 1:
						SetViewUtils.setView(widget, "+1");
						break;
					case 2:
						SetViewUtils.setView(widget, "+2");
						break;
					default:
						SetViewUtils.setView(widget, "N" + intArd);
						break;
				}
			} else {
				// Zero or a negative count hides the marker.
				SetViewUtils.setVisible(widget, false);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**获取保险及服务费用*/
	public static void matchTrainBxRequest(final Context context, MatchTrainBxRequest request) {
		// Failures are ignored silently, so the screen keeps whatever fee and insurance values it
		// already had.
		new ProgressDialog(context, true, true).startNetWork(new RequestForJson(VeApplication.getAppTravelType()).TRAIN_B2C_matchTrainBx(request.toXML()), new ProgressDialog.HpptRequestCallBackImpl() {
			@Override
			public void onFailure(HttpException error, String msg, ProgressDialog dialog) {}
			@Override
			public String onSuccess(String json) {
				MatchTrainBxResponse response = PraseUtils.parseJson(json, MatchTrainBxResponse.class);
				if (response.isSuccess()) {
					// The result is delivered by checking which activity launched the request; any
					// other context receives nothing.
					if (context instanceof TrainWriteOrderActivity) {
						if (response.getFyjh() != null && !response.getFyjh().isEmpty() && response.getFyjh().get(0) != null) {
							// Only the first fee entry is read; a zero or negative service fee is
							// shown as an empty string.
							double fwf = response.getFyjh().get(0).getFwf();
							((TrainWriteOrderActivity) context).setFwf(fwf > 0 ? String.valueOf(fwf) : "");
						} else {
							((TrainWriteOrderActivity) context).setFwf("");
						}
						
						//火车票默认使用强制保险
						if("1".equals(response.getBdbx()) && StringUtils.isNotBlank(response.getBxid())) {
							ArrayList<ForceOrGivenInsuranceInfo> insuranceInfos = new ArrayList<ForceOrGivenInsuranceInfo>();
							ForceOrGivenInsuranceInfo info = new ForceOrGivenInsuranceInfo();
							info.setBxlx(response.getBxid());
							info.setType(1);//强制保险类型
							// bxfs must be an integer string here; a forced insurance is only
							// added when bdbx is "1" and bxid is set.
							info.setForceinsurancecount(Integer.parseInt(response.getBxfs()));
							insuranceInfos.add(info);
							((TrainWriteOrderActivity) context).insuranceFragment.refreshForceOrGivenInsuranceInfos(insuranceInfos);
						}
					} else if (context instanceof TrainReturnAndEndorseActivity) {
						// The return/endorse screen is only updated when the fee list is
						// non-empty, while the endorse-check screen receives the list even when it
						// is null or empty.
						if (response.getFyjh() != null && !response.getFyjh().isEmpty()) {
							((TrainReturnAndEndorseActivity)context).setBottomPriceInfoAttribute(response);
						}
					} else if (context instanceof TrainEndorseCheckActivity) {
						((TrainEndorseCheckActivity) context).setBottomPriceInfoAttribute(response.getFyjh());
					}
				}
				return null;
			}
		});
	}
	
	/**
	 * 验证一个类的所有属性是否都为空
	 * 如果全部为空返回true 反则false
	 */
	
	public static boolean checkFieldValueNull(Object bean){
		// Starts as true and only a non-null, non-empty getter result turns it false, so a null
		// bean counts as all-empty.
		boolean flag = true;
		if(bean == null) {
			return flag;
		}
		Class<?> cls = bean.getClass();
		// Only fields and methods declared on the bean's own class are checked; inherited fields
		// are ignored.
		Method[] methods = cls.getDeclaredMethods();
		Field[] fields = cls.getDeclaredFields();
		for(Field field : fields){
			Object fieldVal = null;
			try {
				String fieldGetName = parGetName(field.getName());
				// A field is only checked when a same-named getter is declared; boolean fields
				// with "is" getters are skipped, so they never affect the result.
				if ( !checkGetMet(methods, fieldGetName) )
					continue;
				// getMethod finds only public, no-argument methods; a private getter throws here
				// and the exception is swallowed, so that field is skipped.
				Method fieldGetMet = cls.getMethod(fieldGetName);
				fieldVal = fieldGetMet.invoke(bean);
				// Primitive fields come back boxed and never null, so any int field with a public
				// getter, even holding 0, makes the result false.
				if (null != fieldVal) {
					if(!"".equals(fieldVal)){
						flag = false;
					}
				}
			} catch (Exception e) {
			}
		}
		return flag;
	}
	
	
	/** 
	 * 拼接某属性的 get方法
	 * @param fieldName
	 * @return String
	 */
	
	public static String parGetName(String fieldName) {
	    // Returns null for an empty name; checkFieldValueNull then hits an exception in
	    // checkGetMet, which its catch absorbs.
	    if (StringUtils.isEmpty(fieldName)) {
	        return null;
	    }
	    
	    int startIndex = 0;
	    // One leading underscore is dropped before capitalising, e.g. "_name" and "name" both give
	    // "getName".
	    if (fieldName.charAt(0) == '_')
	        startIndex = 1;
	    return "get" + fieldName.substring(startIndex, startIndex + 1).toUpperCase()
	            + fieldName.substring(startIndex + 1);
	}
	
	/**
	 * 判断方法集合中是否存在指定名称的get方法
	 * @param methods
	 * @param fieldGetMet
	 * @return
	 */
	
	public static boolean checkGetMet(Method[] methods, String fieldGetMet) {
	    // Compares names only, so any overload with that name counts, whatever its parameters.
	    for (Method met : methods) {
	        if (fieldGetMet.equals(met.getName())) {
	            return true;
	        }
	    }
	    return false;
	}
    
	//获取预计用时
	public static String getUseTime(String yxsj){
		String time =null;
		int iRtm =0;
		// yxsj is a duration in minutes; a blank value counts as 0, while non-numeric text throws
		// NumberFormatException to the caller.
		iRtm = Integer.parseInt(StringUtils.isBlank(yxsj)?"0":yxsj);
		if(iRtm>0){
			// For example 135 gives 2 hours and 15 minutes, shown as "2时15分"; zero or negative
			// values give an empty string.
			int hours =iRtm /60  ;
	    	int minutes =iRtm % 60  ;
	    	time = hours +"时"+minutes+"分";
		}else{
			time ="";
		}
		return time;
		
	}
	
	//转换保险信息壳子
	public static ArrayList<TrainCreatOrderInsuranceInfo> formatInsuranceInfo(ArrayList<CommonInsuranceTypeInfo> insuranceinsos){
		ArrayList<TrainCreatOrderInsuranceInfo> result =new ArrayList<TrainCreatOrderInsuranceInfo>();
		// A null input list gives an empty result rather than null.
		if(insuranceinsos!=null){
			for(int i=0;i<insuranceinsos.size();i++){
				TrainCreatOrderInsuranceInfo info =new TrainCreatOrderInsuranceInfo();
				info.setBxlx(insuranceinsos.get(i).getBxbh());
				info.setBxfs(String.valueOf(insuranceinsos.get(i).getInsurancechooseCount()));
				// Type 2 entries are flagged as gift insurance with sfzsbx "1"; every other type
				// is sent as "0".
				if(2==insuranceinsos.get(i).getType()) {
					info.setSfzsbx("1");
				} else {
					info.setSfzsbx("0");
				}
				result.add(info);
			}
		}
		return result;
	}
	
	// 保险的价格
	public static double getInsurancePrice(
			ArrayList<CommonInsuranceTypeInfo> insuranceinsos) {
		double allInsurancePrice = 0;
		if (insuranceinsos != null) {
			for (CommonInsuranceTypeInfo item : insuranceinsos) {// 所有保险的价格和
				// bxjg must parse as a number; for example prices "20" ×2 and "5" ×1 add up to
				// 45.0.
				allInsurancePrice += Double.parseDouble(item.getBxjg())
						* item.getInsurancechooseCount();
			}
		}
		return allInsurancePrice;
	}
	
	
	/**
	 * 比较当前时间和开车时间的时间差是否小于限制时间
	 * 参数hours：限制时间，小时为单位
	 * 参数date：开车日期
	 * 参数time：开车时间
	 * @param context
	 */
	public static boolean isContainHour(Context context, double hours, String date, String time){
		boolean isContainHour = false;
		if(StringUtils.isNotBlank(date) && StringUtils.isNotBlank(time)){
			try {
				// The departure moment is built as "date time:00", so time is expected as HH:mm,
				// and compared with the current time by VeDate.getTwoDayTypeHour.
				String result = VeDate.getTwoDayTypeHour(date + " " +  time + ":00", VeDate.getStringDate());
				double hour = Double.parseDouble(result);
				// True only when the returned difference is at least 0 and strictly below the
				// limit; a negative difference or any parse failure leaves the result false.
				if(0 <= hour && hours > hour){
					isContainHour = true;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return isContainHour;
	}
	
	/*
	 * 格式化日期
	 */
	public static String getDate(String date){
		String datetime="";
		if(StringUtils.isNotBlank(date)) {
			// The result is the date followed by DateUtils' weekday text and VeDate's day text,
			// separated by spaces; a blank date gives "".
			datetime = date + " " + DateUtils.getWeekz(date)+" " + VeDate.getDay(date);
		}
		return datetime;
	}
	
	/**
	 * Builds, from a comma-separated list of station codes, a map from city name to that city's
	 * stations; a blank input returns null, not an empty map.
	 */
	public static Map<String, List<CityContent>> formatCity(String content){
		if (StringUtils.isBlank(content)) {
			return null;
		}
		Map<String, List<CityContent>> map = new HashMap<String, List<CityContent>>();
		List<TrainCity> result = new ArrayList<TrainCity>();
		String[] strings = content.split(",");
		for (int i = 0; i < strings.length; i++) {
			// Codes that the station cache does not know are skipped.
			TrainCity trainCity = CacheTrainCityCompose.getInstance().getTrainCity(strings[i]);
			if (trainCity != null) {
				result.add(trainCity);
			}
		}
		// Stations with a blank city name are left out of the map.
		for(TrainCity item : result) {
			if (StringUtils.isNotBlank(item.getCityName())) {
				List<CityContent> cityArrayList = map.get(item.getCityName());
				if (cityArrayList == null) {
					cityArrayList = new ArrayList<CityContent>();
					cityArrayList.add(getCityContent(item));
				} else {
					cityArrayList.add(getCityContent(item));
				}
				// The group is re-sorted after every addition, so each list is in SortUtils order
				// once this loop ends.
				SortUtils.quickSortByList(cityArrayList, 0, cityArrayList.size() - 1);
				map.put(item.getCityName(), cityArrayList);
			}
		}
		// Second pass: inside each city's list, stations whose name contains the city name are
		// moved to the front, keeping their sorted order, e.g. a station named after the city plus
		// a suffix comes before a differently named one.
		for(String key : map.keySet()) {
			List<CityContent> haveFirst = new ArrayList<CityContent>();
			List<CityContent> cityArrayList = map.get(key);
			// map.get(key) is the same list as cityArrayList, so its size shrinks as stations are
			// removed, and the i-- keeps the index on the element that moved into the freed slot.
			for (int i = 0; i < map.get(key).size(); i++) {
				CityContent station = cityArrayList.get(i);
				if(station.getCityName().contains(key)) {
					cityArrayList.remove(station);
					haveFirst.add(station);
					i--;
				}
			}
			cityArrayList.addAll(0, haveFirst);
			map.put(key, cityArrayList);
			haveFirst.clear();
		}
		return map;
	}
	
	public static CityContent getCityContent(TrainCity trainCity) {
		CityContent cityContent = new CityContent();
		// A null station gives an empty CityContent instead of null.
		if (trainCity != null) {
			cityContent.setCityName(trainCity.getTrainName());
			cityContent.setCityCode(trainCity.getTrainCode());
			cityContent.setCityEName(trainCity.getTraineName());
			cityContent.setProvinceName(trainCity.getProvincename());
		}
		return cityContent;
	}
	
	//显示正在比价中的提示dialog
	public static CustomDialog showCompareDialog(final Context context, String content) {
		
		// Returns the dialog so the caller can dismiss it once the comparison finishes; the user
		// can close it only through the delete icon, since back-key and outside taps are disabled.
		final CustomDialog customDialog = new CustomDialog(context);
		
		View view = LayoutInflater.from(context).inflate(R.layout.compare_dialog, null);
		
		TextView tv = view.findViewById(R.id.compare_dialo_tv);
		ImageView img = view.findViewById(R.id.pb_compare_dialog);
		ImageView delete_img = view.findViewById(R.id.delete_compare_dialog);
		delete_img.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				customDialog.dismiss();
			}
		});
		customDialog.setCustomView(view);
		customDialog.setCancelable(false);
		customDialog.setTitleGone();
		customDialog.setRootViewBg(context.getResources().getColor(R.color.transparent));
		customDialog.setCanceledOnTouchOutside(false);
		// The progress image spins endlessly, one full turn every 2000 ms at constant speed.
		ObjectAnimator ob = ObjectAnimator.ofFloat(img, "rotation", 0.0F, 360.0F);
		ob.setRepeatCount(ValueAnimator.INFINITE);
		ob.setInterpolator(new LinearInterpolator());
		ob.setDuration(2000);
		ob.start();
		SpannableString sp = new SpannableString(content);
		// Colours the text from index 6 up to 9 characters before the end; content must be at
		// least 15 characters long, or setSpan rejects the range.
		sp.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.topview_bg)), 6, content.length()-9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		tv.setText(sp);
		customDialog.show();
		
		return customDialog;
	}
	
	/**查询身份核验状态*/
	public static void queryVerificationStatusRequest(Context context, List<Contact> personArr,TrainQueryVerificationStatusImpl callBack) {
		QueryVerificationStatusRequest request = new QueryVerificationStatusRequest();
		// Each passenger is sent with name, phone, email and the space-free number of the
		// certificate in use.
		request.setCkjh(changeStatusCkjhByTrainckjh(personArr));
		new ProgressDialog(context, true, true).startNetWork(new RequestForJson(VeApplication.getAppTravelType()).queryVerificationStatus(request.toXML()), new ProgressDialog.HpptRequestCallBackImpl() {
			@Override
			public void onFailure(HttpException error, String msg, ProgressDialog dialog) {
				// Both a network failure and a failed or empty response report (false, null, true)
				// to the callback.
				callBack.action(false, null, true);
			}
			@Override
			public String onSuccess(String json) {
				QueryVerificationStatusResponse response = PraseUtils.parseJson(json, QueryVerificationStatusResponse.class);
				if(response.isSuccess()){
					if(response.getCkjh()!=null&&response.getCkjh().size()>0){
						int passedNum = 0;
						// Every response entry is compared with every passenger, and passedNum
						// counts the matches.
						for (int i = 0; i < response.getCkjh().size(); i++) {
							QueryVerificationStatusResCkjh ckdx = response.getCkjh().get(i);	
							for (int j = 0; j < personArr.size(); j++) {
								Contact person = personArr.get(j);
								String certNumber = "";
								ZJDX showZjdx = TrainBookLogic.getUseZJDX(person);
								if (showZjdx != null) {
									certNumber = showZjdx.getZjhm().replace(" ", "");
								}
								// A passenger counts as passed only when name, certificate number
								// (as sent, without spaces) and passed = "true" all match one
								// response entry.
								if (person.getName().equals(ckdx.getCkmc())&&certNumber.equals(ckdx.getZjhm())&&"true".equals(ckdx.getPassed())) {
									// A passed passenger has earlier result text and SMS code
									// cleared, so stale verification prompts disappear.
									person.setHyjg("");
									person.setHyjgZw("");
									person.setDxyzm("");
									passedNum++;
								}
							}
						}
						boolean isPassed = true;
						// The group passes only when the number of matches reaches the passenger
						// count; the callback then receives the same list, updated in place.
						if(passedNum<personArr.size()){//有验证没过的
							isPassed = false;
						} 
						callBack.action(true, personArr, isPassed);
					}else{
						callBack.action(false, null, true);
					}
				}else{
					callBack.action(false, null, true);
				}
				return null;
			}
		});
	}
	
	/**
	 * Builds one request entry per passenger, in list order; a passenger without a usable
	 * certificate is sent with no certificate number.
	 */
	private static ArrayList<QueryVerificationStatusCkdx> changeStatusCkjhByTrainckjh(List<Contact> personArr) {
		ArrayList<QueryVerificationStatusCkdx> ckjh = new ArrayList<QueryVerificationStatusCkdx>();
		if(personArr!=null&&personArr.size()>0){
			for (int i = 0; i < personArr.size(); i++) {
				Contact contact = personArr.get(i);
				QueryVerificationStatusCkdx ckdx = new QueryVerificationStatusCkdx();
				ckdx.setCkmc(contact.getName());
				ckdx.setCksj(contact.getPhone());
				ckdx.setCkyx(contact.getEml());
				ZJDX showZjdx = TrainBookLogic.getUseZJDX(contact);
				if (showZjdx != null) {
					ckdx.setZjhm(showZjdx.getZjhm().replace(" ", ""));
				}
				ckjh.add(ckdx);
			}
		}
		return ckjh;
	}
	
	/**请求验证结果*/
	public static void idVerificationRequest(Context context, List<Contact> personArr,TrainIdVerificationInterface callBack) {
		TRAIN_B2G_idVerificationRequest request = new TRAIN_B2G_idVerificationRequest();
		// Unlike the status query, this request also sends sex, birthday, formatted certificate
		// type, issuing country and validity.
		request.setCkjh(changeCkjhByTrainckjh(personArr));
		new ProgressDialog(context, true, true).startNetWork(new RequestForJson(VeApplication.getAppTravelType()).idVerification(request.toXML()), new ProgressDialog.HpptRequestCallBackImpl() {
			@Override
			public void onFailure(HttpException error, String msg, ProgressDialog dialog) {
				callBack.action(false, true, null, null);
			}
			@Override
			public String onSuccess(String json) {
				TRAIN_B2G_idVerificationResponse response = PraseUtils.parseJson(json, TRAIN_B2G_idVerificationResponse.class);
				if(response.isSuccess()){
					if(response.getCkjh()!=null&&response.getCkjh().size()>0){
						// This pass copies each matching entry's result back onto the passenger,
						// so the caller sees per-person results in personArr.
						for (int i = 0; i < response.getCkjh().size(); i++) {
							TrainIdVerificationResCkdx ckdx = response.getCkjh().get(i);	
							for (int j = 0; j < personArr.size(); j++) {
								Contact person = personArr.get(j);
								String certType = "";
								String certNumber = "";
								ZJDX showZjdx = TrainBookLogic.getUseZJDX(person);
								if (showZjdx != null) {
									certNumber = showZjdx.getZjhm().replace(" ", "");
									certType = OrderLogic.formatCardTypeByNew(showZjdx.getZjlx());
								}
								// Name, formatted certificate type and number (as sent, without
								// spaces) must all match.
								// Results other than "1" keep the server's result and code, while
								// a pass clears them.
								if (person.getName().equals(ckdx.getCkmc()) && certType.equals(ckdx.getZjlx()) && certNumber.equals(ckdx.getZjhm())) {
									if(!"1".equals(ckdx.getHyjg())){//非验证通过
										person.setHyjg(ckdx.getHyjg());
										person.setHyjgZw(ckdx.getHyjgZw());
										person.setDxyzm(ckdx.getDxyzm());
									} else {
										person.setHyjg("");
										person.setHyjgZw("");
										person.setDxyzm("");
									}
								}
							}
						}
						// Second pass over the response alone: passed entries are counted, and
						// failed entries with a blank SMS code are collected for the caller.
						ArrayList<TrainIdVerificationResCkdx> hyjgArr = new ArrayList<TrainIdVerificationResCkdx>();//验证通过的人员集合
						ArrayList<TrainIdVerificationResCkdx> noYzmhyjgArr = new ArrayList<TrainIdVerificationResCkdx>();//未收到验证码
						for (int i = 0; i < response.getCkjh().size(); i++) {
							TrainIdVerificationResCkdx ckdx = response.getCkjh().get(i);	
							if("1".equals(ckdx.getHyjg())){//验证通过
								hyjgArr.add(ckdx);
							}else{
								if(StringUtils.isBlank(ckdx.getDxyzm())){
									noYzmhyjgArr.add(ckdx);
								}
							}
						}
						// Any entry not marked "1" makes the whole group fail; the end time stored
						// here is later shown by showOtherVerificationDialog.
						if(hyjgArr.size()<response.getCkjh().size()){
							CacheTrainB2GData.getInstance().setEndTime(getEndTime());
							callBack.action(true, false, personArr, noYzmhyjgArr);//有验证没过的回调
						}else{
							callBack.action(true, true, personArr, null);//全部验证通过的回调
						}
					}else{
						callBack.action(false, true, null, null);
					}
				}else{
					callBack.action(false, true, null, null);
				}
				return null;
			}
		});
	}

	private static String getEndTime() {
		// Computed by VeDate from the current time to the minute and the number 30.
		return VeDate.getPreTime(VeDate.getStringDateMinute(), 30);
	}
	
	private static ArrayList<TrainIdVerificationCkdx> changeCkjhByTrainckjh(List<Contact> personArr) {
		ArrayList<TrainIdVerificationCkdx> ckjh = new ArrayList<TrainIdVerificationCkdx>();
		if(personArr!=null&&personArr.size()>0){
			for (int i = 0; i < personArr.size(); i++) {
				Contact contact = personArr.get(i);
				TrainIdVerificationCkdx ckdx = new TrainIdVerificationCkdx();
				ckdx.setCkmc(contact.getName());
				ckdx.setCksj(contact.getPhone());
				ckdx.setCkyx(contact.getEml());
				ckdx.setCkxb(contact.getSex());
				ckdx.setCsrq(contact.getBirthday());
				ZJDX showZjdx = TrainBookLogic.getUseZJDX(contact);
				if (showZjdx != null) {
					// Spaces are removed from the number so it matches the form
					// idVerificationRequest compares against.
					String certNumber = showZjdx.getZjhm();
					String certType = OrderLogic.formatCardTypeByNew(showZjdx.getZjlx());
					ckdx.setZjlx(certType);
					ckdx.setZjhm(certNumber.replace(" ", ""));
					ckdx.setCkgj(showZjdx.getZjqfg());
					ckdx.setYxqx(showZjdx.getZjyxq());
				}
				ckjh.add(ckdx);
			}
		}
		return ckjh;
	}
	
	public static void doSendSMSTo(Context context, String phoneNumber, String message) {       
		// Numbers that PhoneNumberUtils does not accept are ignored silently, with no message to
		// the user.
		if (PhoneNumberUtils.isGlobalPhoneNumber(phoneNumber)) {       
			// The smsto: intent opens the messaging app with the number and body filled in; the
			// user still has to send it.
			Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + phoneNumber));
			intent.putExtra("sms_body", message);       
			context.startActivity(intent);       
		}
	}
	
	//验证身份乘客的批注
	public static String getIdverificationNote(ArrayList<TrainIdVerificationResCkdx> personArr) {
		String result = "";
		if(personArr!=null&&personArr.size()>0){
			ArrayList<String> noteArr = new ArrayList<String>();
			// Each entry becomes its name followed by its note, and the entries are joined with a
			// full-width semicolon, e.g. two people give "A身份信息未通过；B手机号/邮箱待核验".
			for (int i = 0; i < personArr.size(); i++) {
				TrainIdVerificationResCkdx person = personArr.get(i);
				String name = person.getCkmc();
				String note = getNoteByCode(person.getHyjg());
				noteArr.add(name + note);
			}
			result = StringUtils.join(noteArr,"；");
		}
		return result;
	}
	
	//根据核验结果代码获取批注
	public static String getNoteByCode(String code) {
		// Null and unknown codes fall back to the same text as code "0".
		String note = "身份信息待核验";
		if("-3".equals(code)){
			note = "身份信息请报验";
		}else if("-2".equals(code)){
			note = "身份信息被冒用";
		}else if("-1".equals(code)){
			note = "身份信息未通过";
		}else if("0".equals(code)){
			note = "身份信息待核验";
		}else if("2".equals(code)){
			note = "手机号/邮箱待核验";
		}
		return note;
	}
	
	/**
	 * Shared by every verification dialog; each call with a positive total replaces it with a new
	 * timer.
	 */
	static CountDownTimer timer;

	/**
	 * 手机验证非本人
	 * @param context
	 */
	public static void showOtherVerificationDialog(final Context context,final ClipboardManager cm, final Contact contact,long total) {
		
		final CustomDialog customDialog = new CustomDialog(context);
		
		View view = LayoutInflater.from(context).inflate(R.layout.train_verification_other_dialog, null);
		
		TextView countdown_tv = view.findViewById(R.id.verification_other_countdown_tv);
		TextView content_tv = view.findViewById(R.id.verification_other_content_tv);
		Button send_btn = view.findViewById(R.id.verification_other_send_btn);
		if(total>0){
			// Ticks once a second for total milliseconds; total of zero or less starts no
			// countdown and leaves the label as the layout defines it.
			timer = new CountDownTimer(total, 1000) {
				@Override
				public void onTick(long millisUntilFinished) {
					// Under one second left, the timer cancels itself and shows "0分0秒" instead of
					// waiting for onFinish, which does nothing.
					if(millisUntilFinished>=1000){
						SetViewUtils.setView(countdown_tv, formatLongToTimeNoHourStr(millisUntilFinished));
					}else{
						cancel();
						SetViewUtils.setView(countdown_tv, "0分0秒");
					}
				}
				@Override
				public void onFinish() {
				}
			}.start();
		}
		StringBuffer sb = new StringBuffer();
		// With a null contact neither the message nor the send button is set up, so the button
		// does nothing.
		if(contact!=null){
			sb.append("我正在帮你买火车票，需使用你手机");
			sb.append(contact.getPhone());
			sb.append("发送验证码至12306完成手机验证，验证码是【");
			sb.append(contact.getDxyzm());
			// The deadline is the time part of the stored end time ("yyyy-MM-dd HH:mm").
			sb.append("】，需在" + StringUtils.substringAfter(CacheTrainB2GData.getInstance().getEndTime(), " ") + "前尽快完成，否则影响买票");
			SetViewUtils.setView(content_tv,sb.toString());
			
			send_btn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The same text is copied to the clipboard before opening the SMS app, so it
					// stays available if the SMS intent is not sent.
					ClipData mClipData = ClipData.newPlainText("Label", sb.toString());
					cm.setPrimaryClip(mClipData);
					doSendSMSTo(context, contact.getPhone(), sb.toString());
					customDialog.dismiss();
				}
			});
		}
		customDialog.setCustomView(view);
		customDialog.setCancelable(true);
		customDialog.setTitleGone();
		customDialog.setCanceledOnTouchOutside(true);
		// The countdown ends with its dialog; a later dialog's timer in the shared field is left alone.
		final CountDownTimer ownTimer = total > 0 ? timer : null;
		customDialog.setOnDismissListener(new android.content.DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(android.content.DialogInterface dialog) {
				if (ownTimer != null) {
					ownTimer.cancel();
				}
			}
		});
		customDialog.show();
		
	}
	
	public static String formatLongToTimeNoHourStr(Long mss) {
		long minutes = 0;
		long hours = 0;
		// Whole seconds only; the remainder under 1000 ms is dropped.
		long seconds = mss/1000;
		// The strict > means exactly 60 s stays as "60秒" and exactly 60 minutes is not split into
		// hours.
		if (seconds > 60) {
			minutes = seconds / 60;
			seconds = seconds % 60;
		}
		if (minutes > 60) {
			hours = minutes/60;
			minutes = minutes % 60;
		}
		// Hours are split off but never printed, so 3725 s (62 min 5 s) shows as "2分5秒"; with no
		// minutes the result is just seconds, e.g. 45000 ms gives "45秒".
		if(hours ==0 && minutes == 0){
			return seconds + "秒";
		}else{
			return minutes + "分" + seconds + "秒";
		}
	}
	
	/**
	 * Returns false when two passengers with ticket type "1", ID-card documents and an age of 60
	 * or more share a phone number; otherwise true, including for a null or empty list.
	 */
	public static boolean phoneRepeatCheck(List<Contact> contacts) {
		if (contacts != null && contacts.size() > 0) {
			List<Contact> checkPerson = new ArrayList<Contact>();
			for (int i = 0; i < contacts.size(); i++) {
				Contact con = contacts.get(i);
				if (null != con) {
					if (null != con.getZjjh()) {
						if (!con.getZjjh().isEmpty()) {
							String certNumber = "";// 验证证件号
							String certType = "";// 验证证件类型
							String strYear = "";// 年
							String strMonth = "";// 月
							String strDay = "";// 日
							String ticketType = "";// 购票类型
							ZJDX showZjdx = TrainBookLogic.getUseZJDX(con);
							// getUseZJDX must return a certificate here, because its type is read
							// without a null check.
							certType = showZjdx.getZjlx();
							if("1003401".equals(certType)&&StringUtils.length(showZjdx.getZjhm())>=14){//身份证
								certNumber = showZjdx.getZjhm();
								// For an ID card (type 1003401) with at least 14 characters,
								// characters 6 to 13 are read as the birth date yyyyMMdd. For
								// example, "110101195001011234" gives 1950-01-01.
								strYear = certNumber.substring(6, 10);
								strMonth = certNumber.substring(10,12);
								strDay = certNumber.substring(12, 14);
								StringBuffer stringBuffer = new StringBuffer();
								stringBuffer.append(strYear + "-" + strMonth + "-" + strDay);
								// Age is worked out from the extracted birth date against today's
								// date and compared as a number.
								String age = DateUtils.getAge(stringBuffer.toString(),DateUtils.formatDate(new Date(), "yyyy-MM-dd"));
								ticketType = con.getTicketType();
								if("1".equals(ticketType)){
									if(Double.parseDouble(age)>=60){
										checkPerson.add(con);
									}
								}
							}
						}
					}
				}
			}
			// Compares every pair once; the first shared phone stops the check.
			for (int i = 0; i < checkPerson.size(); i++) {
				Contact check = checkPerson.get(i);
				for (int j = i + 1; j < checkPerson.size() ; j++) {
					if(check.getPhone().equals(checkPerson.get(j).getPhone())){
						return false;
					}
				}
			}
		}
		return true;
	}
	
	/**
	 * Returns the first pair of ticket type "1" ID-card passengers under 60 who share a phone
	 * number, or an empty list when there is none.
	 */
	public static List<Contact> getPhoneRepeatContacts(List<Contact> contacts) {
		List<Contact> repeatPerson = new ArrayList<Contact>();
		if (contacts != null && contacts.size() > 0) {
			List<Contact> checkPerson = new ArrayList<Contact>();
			for (int i = 0; i < contacts.size(); i++) {
				Contact con = contacts.get(i);
				if (null != con) {
					if (null != con.getZjjh()) {
						if (!con.getZjjh().isEmpty()) {
							String certType = "";// 验证证件类型
							String strYear = "";// 年
							String strMonth = "";// 月
							String strDay = "";// 日
							String ticketType = "";// 购票类型
							ZJDX showZjdx = TrainBookLogic.getUseZJDX(con);
							String certNumber = showZjdx.getZjhm();
							certType = showZjdx.getZjlx();
							// Entries that are not ID cards, or that have no number or one shorter
							// than the 14 characters the substring calls need, are skipped.
							if(!"1003401".equals(certType)||!StringUtils.isNotBlank(certNumber)||certNumber.length()<14){//只检查身份证
								continue;
							}
							strYear = certNumber.substring(6, 10);
							strMonth = certNumber.substring(10,12);
							strDay = certNumber.substring(12, 14);
							ticketType = con.getTicketType();
							StringBuffer stringBuffer = new StringBuffer();
							stringBuffer.append(strYear + "-" + strMonth + "-" + strDay);
							String age = DateUtils.getAge(stringBuffer.toString(),DateUtils.formatDate(new Date(), "yyyy-MM-dd"));
							if("1".equals(ticketType)){
								if(Double.parseDouble(age)<60){
									checkPerson.add(con);
								}
							}
						}
					}
				}
			}
			
			// The outer loop stops one short because the last passenger has no later partner; only
			// the first matching pair is returned, even if more exist.
			for (int i = 0; i < checkPerson.size()-1; i++) {
				Contact check = checkPerson.get(i);
				for (int j = i+1; j < checkPerson.size() ; j++) {
					if(check.getPhone().equals(checkPerson.get(j).getPhone())){
						repeatPerson.add(check);
						repeatPerson.add(checkPerson.get(j));
						return repeatPerson;
					}
				}
			}
		}
		return repeatPerson;
	}
	
}
