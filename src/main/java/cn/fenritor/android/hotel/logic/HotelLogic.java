/*
 * Static helpers for the hotel screens, with no state of their own. They load and cache the hotel
 * filter data, look up nearby places, turn codes and numbers into display text, build dialogs and
 * dial or SMS intents, and convert filter items between the typed entity lists and the shared
 * ChildDataBrand form. getHotelBaseData sends a request through ProgressDialog, puts a checked
 * "不限" entry at the front of each non-empty filter list, and stores the result in HotelCache under
 * the domestic/international flag. All getNearPlace overloads end in one method that first asks
 * the BaseActivity for location permission, then either queries the server directly or races a
 * device location fix against a 3-second timer. The state they share lives in VeApplication and
 * HotelCache.
 */
package cn.fenritor.android.hotel.logic;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import cn.fenritor.android.cache.hotelcache.HotelCache;
import cn.fenritor.android.commonly.activity.BaseActivity;
import cn.fenritor.android.commonly.entity.commonentity.CommonInsuranceTypeInfo;
import cn.fenritor.android.commonly.entity.commonentity.Contact;
import cn.fenritor.android.commonly.inter.ResultImpl;
import cn.fenritor.android.commonly.request.B2CRequest.GetNearPlaceRequest;
import cn.fenritor.android.commonly.response.B2GResponse.GetNearPlaceResponse;
import cn.fenritor.android.commonly.utils.Arith;
import cn.fenritor.android.commonly.utils.FormatUtils;
import cn.fenritor.android.commonly.utils.PraseUtils;
import cn.fenritor.android.commonly.utils.ToastUtils;
import cn.fenritor.android.commonly.utils.VeDate;
import cn.fenritor.android.flight.logic.FlightCommonLogic;
import cn.fenritor.android.hotel.entity.BaseDataBrand;
import cn.fenritor.android.hotel.entity.BaseDataFacilitie;
import cn.fenritor.android.hotel.entity.BaseDataPrice;
import cn.fenritor.android.hotel.entity.BaseDataStar;
import cn.fenritor.android.hotel.entity.BaseDataTheme;
import cn.fenritor.android.hotel.entity.ChildDataBrand;
import cn.fenritor.android.hotel.entity.GroupDataBrand;
import cn.fenritor.android.hotel.inter.HotelInter;
import cn.fenritor.android.hotel.request.HotelgetHotelBaseDataListRequest;
import cn.fenritor.android.hotel.response.HotelBaseDataListResponse;
import cn.fenritor.android.index.VeApplication;
import cn.fenritor.android.libary.customview.dialog.CustomDialog;
import cn.fenritor.android.libary.customview.dialog.CustomEditDialog;
import cn.fenritor.android.libary.customview.dialog.ProgressDialog;
import cn.fenritor.android.libary.httputils.RequestForJson;
import cn.fenritor.android.member.logic.MemberLoginLogic;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.xutils.ex.HttpException;

public class HotelLogic{
    
    /**
     * Shorthand that loads the base data with no progress dialog and no completion callback, so
     * callers can't tell when HotelCache has been filled.
     */
    public static void getHotelBaseData(final Activity activity, final boolean isinternational){
        getHotelBaseData(activity,false,null,isinternational);
    }
    
    //获取酒店可用基础数据
    public static void getHotelBaseData(final Activity activity,final boolean isShowDialog, final MemberLoginLogic.LoginCallBack callBack, final boolean isinternational){
        HotelgetHotelBaseDataListRequest basedatarequest = new HotelgetHotelBaseDataListRequest();
        // The service gets "0" for international and "1" for domestic, which inverts the boolean,
        // so don't pass the flag straight through.
        if(isinternational){
            basedatarequest.setGngj("0"); // 1:国内,  0：国际
        }else{
            basedatarequest.setGngj("1"); // 1:国内,  0：国际
        }
        // The request body is the XML form of the request, and the reply arrives as JSON in
        // onSuccess. isShowDialog only controls whether ProgressDialog shows UI while the call is
        // running.
        new ProgressDialog(activity, isShowDialog).startNetWork(new RequestForJson(VeApplication.getAppTravelType()).getHotelBaseDataList(basedatarequest.toXML()), new ProgressDialog.HpptRequestCallBackImpl() {
            @Override
            public String onSuccess(String json) {
                if(StringUtils.isNotBlank(json)){
                    HotelBaseDataListResponse response = PraseUtils.parseJson(json, HotelBaseDataListResponse.class);
                    if(response != null){

                        // The price list gets its "不限" entry with sxh "0" only when the server
                        // sent at least one price. An empty or null list stays empty, so the
                        // screens never show a lone "不限" option.
                        if(response.getJgjh() != null && !response.getJgjh().isEmpty()){
                            BaseDataPrice price = new BaseDataPrice();
                            price.setQc("不限");
                            price.setSxh("0");
                            price.setChecked(true);
                            response.getJgjh().add(0, price);
                        }
                        // formatBand runs before the three brand sublists below are read, and only
                        // after the price entry has been inserted. Keep this order when adding
                        // steps.
                        response.formatBand();
                        // The three brand sublists are decorated only when the combined brand list
                        // ppjh is non-empty. Each one gets its own "不限" brand with ppbh "-1" and a
                        // pplb code of its own (30001, 30002, 30003), so a selection can be traced
                        // back to its sublist.
                        if(response.getPpjh() != null && !response.getPpjh().isEmpty()) {
                            if(!response.getJjppjh().isEmpty()){
                                BaseDataBrand brand = new BaseDataBrand();
                                brand.setQm("不限");
                                brand.setJc("不限");
                                brand.setChecked(true);
                                brand.setPpbh("-1");
                                brand.setPplb("30001");
                                response.getJjppjh().add(0, brand);
                            }

                            if(!response.getGjppjh().isEmpty()){
                                BaseDataBrand brand = new BaseDataBrand();
                                brand.setQm("不限");
                                brand.setJc("不限");
                                brand.setChecked(true);
                                brand.setPpbh("-1");
                                brand.setPplb("30002");
                                response.getGjppjh().add(0, brand);
                            }

                            if(response.getHhppjh() != null && !response.getHhppjh().isEmpty()) {
                                BaseDataBrand brand = new BaseDataBrand();
                                brand.setQm("不限");
                                brand.setJc("不限");
                                brand.setChecked(true);
                                brand.setPpbh("-1");
                                brand.setPplb("30003");
                                response.getHhppjh().add(0, brand);
                            }
                        }
                        // Star, facility and theme lists get the same checked "不限" first entry.
                        // Star and facility use "-1" as the entry's id. The theme entry sets no id
                        // at all.
                        if(response.getXjjh() != null && !response.getXjjh().isEmpty()){
                            BaseDataStar star = new BaseDataStar();
                            star.setChecked(true);
                            star.setSxh("-1");
                            star.setXjmc("不限");
                            response.getXjjh().add(0, star);
                        }
                        if(response.getSsjh() != null && !response.getSsjh().isEmpty()){
                            BaseDataFacilitie fac = new BaseDataFacilitie();
                            fac.setChecked(true);
                            fac.setSsbh("-1");
                            fac.setSsjc("不限");
                            response.getSsjh().add(0, fac);
                        }
                        if(response.getZtjh() != null && !response.getZtjh().isEmpty()){
                            BaseDataTheme theme = new BaseDataTheme();
                            theme.setChecked(true);
                            theme.setZtjc("不限");
                            response.getZtjh().add(0, theme);
                        }

                        // The response object is cached after the lists have been changed in
                        // place, so every later reader of HotelCache sees the "不限" entries at
                        // index 0.
                        HotelCache.getInstance().setBaseData(response,isinternational);

                        if(callBack != null){
                            callBack.execut(true);
                        }
                    }
                }
                return null;
            }

            // A network failure caches nothing and does not call callBack.
            @Override
            public void onFailure(HttpException error, String msg, ProgressDialog pd) {}
        });
    }

    //最近的地理位置信息
    public static void getNearPlace(final Activity activity,final GetNearPlaceRequest request, final HotelInter.LocationCallBack locationCallBack){
        if(activity instanceof  BaseActivity){
            getNearPlace((BaseActivity)activity,false,request,locationCallBack);
        }else{
            if(locationCallBack != null){
                locationCallBack.requestFail();
            }
        }

    }
    //最近的地理位置信息
    public static void getNearPlace(final BaseActivity activity,final boolean isShowDialog,final GetNearPlaceRequest request, final HotelInter.LocationCallBack locationCallBack){
        getNearPlace( activity, false,isShowDialog, request, locationCallBack);
    }
    //最近的地理位置信息
    public static void getNearPlace(final BaseActivity activity,final boolean isNeedLocation,final boolean isShowDialog,final GetNearPlaceRequest request, final HotelInter.LocationCallBack locationCallBack){
        if(locationCallBack != null){
            locationCallBack.loading();
        }
        activity.checkLocalPermission(new MemberLoginLogic.RequestCallBack() {
            @Override
            public void execut(boolean isSuccess) {
                if(isSuccess){
                    // Since && binds tighter than ||, this reads as: no location forced, and
                    // either ywlx is not "1" or both stored coordinates are non-zero. For example,
                    // ywlx "1" with mlontitude 0 goes to the location branch, while ywlx "2"
                    // queries straight away whatever the coordinates are.
                    if(!isNeedLocation && (!"1".equals(request.getYwlx()) || 0 != VeApplication.mlontitude && 0 != VeApplication.mlatitude)) {
                        new ProgressDialog(activity,isShowDialog).startNetWork(new RequestForJson(VeApplication.getAppTravelType()).getNearPlace(request.toXML()), new ProgressDialog.HpptRequestCallBackImpl() {
                            @Override
                            public String onSuccess(String json) {
                                // The parsed response goes to requestSuccess without a null check,
                                // so a body that fails to parse reaches the callback as whatever
                                // parseJson returned.
                                GetNearPlaceResponse response = PraseUtils.parseJson(json, GetNearPlaceResponse.class);
                                if (locationCallBack != null) {
                                    locationCallBack.requestSuccess(response);
                                }
                                return null;
                            }

                            @Override
                            public void onFailure(HttpException error, String msg, ProgressDialog pd) {
                                if (locationCallBack != null) {
                                    locationCallBack.requestFail();
                                }
                            }
                        });
                    }else{
                        // These are one-element arrays because the anonymous Runnable and
                        // ResultImpl can only capture effectively final locals but must still flip
                        // these flags. The first flag records that the location result arrived.
                        // The second records that the 3-second timer has fired.
                        final boolean[] isloactionsuccess = {false};
                        final boolean[] isloactionyanshicomplete = {false};
                        // Fallback timer. If no location result has arrived after 3000 ms, it
                        // reports the cached VeApplication.nearPlaceResponse or requestFail. It
                        // skips the callback if the activity is finishing.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                isloactionyanshicomplete[0] = true;
                                if(!isloactionsuccess[0]){
                                    if(locationCallBack != null && activity != null && !activity.isFinishing()){
                                        if(VeApplication.nearPlaceResponse != null){
                                            locationCallBack.requestSuccess(VeApplication.nearPlaceResponse);
                                        }else{
                                            locationCallBack.requestFail();
                                        }
                                    }
                                }
                            }
                        },3000);
                        // A location result that arrives after the timer has fired is dropped,
                        // because the timer has already answered. One that arrives first sets
                        // isloactionsuccess, so the timer then does nothing. This keeps the number
                        // of answers per call to at most one.
                        VeApplication.doLocation(new ResultImpl() {
                            @Override
                            public void onResult(boolean isSuccess) {
                                if(!isloactionyanshicomplete[0]){
                                    // On success it hands over VeApplication.nearPlaceResponse as
                                    // it is. On failure it still prefers that cached response, and
                                    // uses requestFail only when the cache is null.
                                    if (isSuccess) {
                                        isloactionsuccess[0] = true;
                                        if (locationCallBack != null  && !isloactionyanshicomplete[0]) {
                                            if (activity != null && !activity.isFinishing()) {
                                                locationCallBack.requestSuccess(VeApplication.nearPlaceResponse);
                                            }
                                        }
                                    }else{
                                        isloactionsuccess[0] = true;
                                        if(locationCallBack != null && !isloactionyanshicomplete[0]){
                                            if (activity != null && !activity.isFinishing()) {
                                                if(VeApplication.nearPlaceResponse != null){
                                                    locationCallBack.requestSuccess(VeApplication.nearPlaceResponse);
                                                }else{
                                                    locationCallBack.requestFail();
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        });
                    }
                }else{
                    ToastUtils.Toast_default("定位权限拒绝，请开启定位权限");
                }
            }
        });

    }

    public static void GetNearPlaceRequest(){
    }

    /**
     * Builds the distance label for a seek bar from the product of rangs and stand, read as
     * metres. For example, 3 × 200 = 600 gives "600米", while 3 × 500 = 1500 goes through
     * formatSeek and gives "1.5公里".
     */
    public static String formtaSeekbarShow(int rangs,int stand){
        StringBuilder sb_show = new StringBuilder();
        if(Arith.mul(rangs,stand) < 1000){
            sb_show.append((int)Arith.mul(rangs,stand));
            sb_show.append("米");
        }else{
            sb_show.append(formatSeek(rangs,stand));
            sb_show.append("公里");
        }
        return sb_show.toString();
    }

    public static String formatSeek(int rangs,int stand){
        // Divides the metre product by 1000.0 to get kilometres and turns it into a string by
        // concatenation, so the decimal text is whatever Arith.div returns.
        return Arith.div(Arith.mul(rangs,stand),1000.0)+"";
    }

    //判断酒店的星级
    public static float getHotelStarF(String star){
        float hotelstar = 0;
        if(StringUtils.isNotBlank(star)){
            if("5".equals(star) || "5A".equals(star)){
                hotelstar = 5;
            }else if("4".equals(star) || "4A".equals(star)){
                hotelstar = 4;
            }else if("3".equals(star) || "3A".equals(star)){
                hotelstar = 3;
            }else if("2".equals(star) || "2A".equals(star)){
                hotelstar = 2;
            }else if("1".equals(star) || "1A".equals(star)){
                hotelstar = 1;
            }
        }
        return hotelstar;
    }
    //酒店距离判断显示逻辑
    public static String getDestances(String des){
        StringBuilder sb = new StringBuilder();
        if(StringUtils.isNotBlank(des) && !"0".equals(des)) {
            if(Double.parseDouble(des) >= 1){
                sb.append("距离约"+(Math.ceil(Double.parseDouble(des)*10)/10)+"公里 ");
            }else{
                sb.append("距离约"+(Math.round(Double.parseDouble(des)*1000))+"米 ");
            }
        }
        return sb.toString();
    }

    /**
     * Returns an empty string for any code other than "0" or "1", so callers can hide the label.
     */
    public static String getHotelPayType(String code){
        if("0".equals(code)){
            return "到店付";
        }else if("1".equals(code)){
            return "在线付";
        }
        return "";
    }
    /**
     * Any code other than "2" or "1", including null, falls through to the third status.
     * getRoomStatusColor uses the same three branches, so the text and its colour stay in step.
     */
    public static String getRoomStatus(String code){
        if("2".equals(code)){
            return "满房";
        }else if("1".equals(code)){
            return "紧张";
        }else{
            return "充足";
        }
    }
    public static String getRoomStatusColor(String code){
        if("2".equals(code)){
            return "#333333";
        }else if("1".equals(code)){
            return "#F95505";
        }else{
            return "#92D26E";
        }
    }
    /**
     * Only "0" and "1" have a label. Every other code, null included, gives an empty string.
     */
    public static String getRoomFpsmShow(String code){
        if("0".equals(code)){
            return "酒店开票";
        }else if("1".equals(code)){
            return "服务商开票";
        }else{
            return "";
        }
    }
    /**
     * Codes 11–13 are the guarantee rules and 21–24 the cancellation rules. "13" and any unknown
     * code give an empty string, and "21" and "24" share the same text.
     */
    public static String getRoomGzShow(String code){
        if("11".equals(code)){
            return "必须担保";
        }else if("12".equals(code)){
            return "限时担保";
        }else if("13".equals(code)){
            return "";
        }else if("21".equals(code)){
            return "不可取消";
        }else if("22".equals(code)){
            return "限时取消";
        }else if("23".equals(code)){
            return "免费取消";
        }else if("24".equals(code)){
            return "不可取消";
        }else{
            return "";
        }
    }

    /**
     * Returns true only when both dates are present and VeDate.getTwoDay returns a number below
     * zero. A blank result gives false. A result that isn't a number makes parseDouble throw.
     */
    public static boolean isRoomListRefreshData(String in,String out){
        if(!StringUtils.isBlank(in) && !StringUtils.isBlank(out)){
            String result = VeDate.getTwoDay(in,out);
            if(StringUtils.isNotBlank(result)){
                if(Double.parseDouble(result) < 0){
                    return  true;
                }
            }
        }
        return  false;
    }

    /**
     * Removes hyphens before building the tel: URI. ACTION_DIAL only opens the dialer with the
     * number filled in and does not place the call. A null activity or blank phone does nothing.
     */
    public static void callPhone(Activity context,String phone){
        if(context != null && StringUtils.isNotBlank(phone)){
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + phone.replace("-", "")));
            context.startActivity(intent);
        }
    }

    /**
     * Opens an SMS composer addressed to phone, with message preset through the sms_body extra. It
     * does nothing when phone is blank.
     */
    public static void callMessage(Activity context,String phone,String message){
        if(StringUtils.isNotBlank(phone)) {
            Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + phone));
            intent.putExtra("sms_body", message);
            context.startActivity(intent);
        }
    }
    /**
     * The left button only closes the dialog. The right button opens the dialer but leaves the
     * dialog on screen.
     */
    public static void callPhonePromoDialog(final Activity context, final String phone, String msg) {
        final CustomDialog dialog = new CustomDialog(context);
        dialog.setMessage(msg);
        dialog.setLeftButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setRightButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callPhone(context,phone);
            }
        });
        dialog.show();
    }
    //单个右边按钮的dialog
    public static void callSimplePormoDialog(Activity context,String msg,String rightvalue,final HotelInter.SimpleDialogCallBack right) {
        callSimplePormoDialog(context,"提示",msg,"取消",rightvalue,right);
    }

    public static void callSimplePormoDialog(Activity context,String title,String msg,String leftvalue,String rightvalue,final HotelInter.SimpleDialogCallBack right) {
        callSimplePormoDialog(context,title,msg,leftvalue,rightvalue,null,right);
    }

    /**
     * The left button is added only when leftvalue isn't blank. Its callback runs before dismiss.
     * The right button dismisses first and then runs its callback, so the right callback receives
     * a dialog that has already been dismissed.
     */
    public static void callSimplePormoDialog(Activity context,String title,String msg,String leftvalue,String rightvalue,final HotelInter.SimpleDialogCallBack left,final HotelInter.SimpleDialogCallBack right) {
        final CustomDialog dialog = new CustomDialog(context);
        dialog.setMessage(msg);
        dialog.setTitle(title);
        if(StringUtils.isNotBlank(leftvalue)) {
            dialog.setLeftButton(leftvalue, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(left != null){
                        left.execut(dialog);
                    }
                    dialog.dismiss();
                }
            });
        }
        dialog.setRightButton(rightvalue, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if(right != null){
                    right.execut(dialog);
                }
            }
        });
        dialog.show();
    }

    //拼接dialog
    public static void callSimplePormoDialog(Activity context,String title,String msg,String key1,String key2,int color ,int leftTextColor,int rightTextColor,String leftvalue,String rightvalue,final HotelInter.SimpleDialogCallBack left,final HotelInter.SimpleDialogCallBack right) {
        final CustomDialog dialog = new CustomDialog(context);
        dialog.setTitle(title);
        dialog.setButnTextColor(leftTextColor,rightTextColor);
        dialog.formatShow(msg,  key1,  key2,  color) ;
        if(StringUtils.isNotBlank(leftvalue)) {
            dialog.setLeftButton(leftvalue, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(left != null){
                        left.execut(dialog);
                    }
                    dialog.dismiss();
                }
            });
        }
        dialog.setRightButton(rightvalue, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if(right != null){
                    right.execut(dialog);
                }
            }
        });
        dialog.show();
    }

    //单个右边按钮的dialog
    public static void callSimplePormoEditDialog(Activity context,String title,String promot,String editcontent,String leftvalue,String rightvalue,final HotelInter.SimpleDialogCallBack right) {
        final CustomEditDialog dialog = new CustomEditDialog(context);
        dialog.setTitle(title);
        dialog.setPormot(promot);
        if(!TextUtils.isEmpty(editcontent)){
            dialog.setEidtContent(editcontent);
        }
        if(StringUtils.isNotBlank(leftvalue)) {
            dialog.setLeftButton(leftvalue, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }
        dialog.setRightButton(rightvalue, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                right.execut(dialog);
            }
        });
        dialog.show();
    }
    //入离日期字段共用
    public static String setCheckDate(String start, String end){
        StringBuilder sb_shwo = new StringBuilder();
        if(StringUtils.isNotBlank(start)){
            sb_shwo.append(FormatUtils.formatDateShwo(start,false,false,false));
        }
        if(StringUtils.isNotBlank(end)){
            sb_shwo.append("/");
            sb_shwo.append(FormatUtils.formatDateShwo(end,false,false,false));
        }
        return sb_shwo.toString();
    }
    //O点到6点判断，如果是返回true
    public static boolean isMorning(){
        // Calendar.getInstance uses the device's default time zone, so hours 0 to 5 local time
        // give true.
        int hour  = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        return hour >= 0 && hour < 6;
    }

    /**
     * Scans the contact list of each insurance type and returns true as soon as
     * FlightCommonLogic.booleanTheSameContact matches the given contact. A null contact, a null or
     * empty insurance list, or no match gives false.
     */
    public static boolean booleanIsNeedInsuranceThisContact(Contact contact, ArrayList<CommonInsuranceTypeInfo> insuranceinsos){
        boolean isneed = false;
        if(contact != null && insuranceinsos != null && !insuranceinsos.isEmpty()){
            for(int j = 0; j < insuranceinsos.size(); j ++){
                List<Contact> contactList = insuranceinsos.get(j).getContactList();
                if(contactList != null && !contactList.isEmpty()){
                    for (int i = 0; i < contactList.size(); i++) {
                        isneed = FlightCommonLogic.booleanTheSameContact(contact, contactList.get(i));
                        if(isneed){
                            return true;
                        }
                    }
                }
            }
        }
        return isneed;
    }
    /**
     * Returns {group index, child index} for the first checked child brand whose jc isn't "不限". If
     * nothing matches, the zero-filled array is returned, which looks the same as a real match at
     * group 0, child 0.
     */
    public static int[] findChooseIndex(List<GroupDataBrand> databrandlist){
        int[] indexsz = new int[2];
        if(databrandlist != null && !databrandlist.isEmpty()){
            for (int i = 0; i < databrandlist.size(); i++) {
                List<ChildDataBrand> titleBrands = databrandlist.get(i).getChildBrands();
                if(titleBrands != null && !titleBrands.isEmpty()){
                    for (int j = 0; j < titleBrands.size(); j++) {
                        ChildDataBrand baseDataBrand = titleBrands.get(j);
                        String jc = baseDataBrand.getJc();
                        boolean checked = baseDataBrand.isChecked();
                        if(checked && !"不限".equals(jc)){
                            indexsz[0] = i;
                            indexsz[1] = j;
                            return indexsz;
                        }
                    }
                }
            }
        }
        return indexsz;
    }

    /**
     * Copies each child item into a new BaseDataBrand, mapping bh to ppbh and keeping jc, pplb,
     * checked and current. A null or empty input gives an empty list.
     */
    public static ArrayList<BaseDataBrand> changeShowToBrandData(List<ChildDataBrand> brandData){
        ArrayList<BaseDataBrand> array = new ArrayList<BaseDataBrand>();
        if(brandData != null && brandData.size() > 0){
            for (int i = 0; i < brandData.size(); i++) {
                BaseDataBrand brand = new BaseDataBrand();
                brand.setPpbh(brandData.get(i).getBh());
                brand.setJc(brandData.get(i).getJc());
                brand.setPplb(brandData.get(i).getPplb());
                brand.setChecked(brandData.get(i).isChecked());
                brand.setCurrent(brandData.get(i).isCurrent());
                array.add(brand);
            }
        }
        return array;
    }
    /**
     * Maps bh and jc to the facility's ssbh and ssjc and keeps current and checked. The child's
     * pplb is not carried over.
     */
    public static ArrayList<BaseDataFacilitie> changeShowToSheshiData(List<ChildDataBrand> brandData){
        ArrayList<BaseDataFacilitie> array = new ArrayList<BaseDataFacilitie>();
        if(brandData != null && brandData.size() > 0){
            for (int i = 0; i < brandData.size(); i++) {
                BaseDataFacilitie sheshi = new BaseDataFacilitie();
                sheshi.setSsbh(brandData.get(i).getBh());
                sheshi.setSsjc(brandData.get(i).getJc());
                sheshi.setCurrent(brandData.get(i).isCurrent());
                sheshi.setChecked(brandData.get(i).isChecked());
                array.add(sheshi);
            }
        }
        return array;
    }
    /**
     * Maps bh and jc to ztbh and ztjc and keeps only checked. The current flag does not survive
     * the conversion to a theme.
     */
    public static ArrayList<BaseDataTheme> changeShowToThemeData(List<ChildDataBrand> brandData){
        ArrayList<BaseDataTheme> array = new ArrayList<BaseDataTheme>();
        if(brandData != null && brandData.size() > 0){
            for (int i = 0; i < brandData.size(); i++) {
                BaseDataTheme theme = new BaseDataTheme();
                theme.setZtbh(brandData.get(i).getBh());
                theme.setZtjc(brandData.get(i).getJc());
                theme.setChecked(brandData.get(i).isChecked());
                array.add(theme);
            }
        }
        return array;
    }



    /**
     * Reverse of changeShowToBrandData. It maps ppbh back to bh and keeps jc, pplb, checked and
     * current, so a brand list survives a round trip with these fields intact.
     */
    public static ArrayList<ChildDataBrand> changeBrandDataToShow(ArrayList<BaseDataBrand> brandData){
        ArrayList<ChildDataBrand> datas = new ArrayList<ChildDataBrand>();
        if(brandData != null && brandData.size() > 0){
            for (int i = 0; i < brandData.size(); i++) {
                ChildDataBrand child= new ChildDataBrand();
                child.setBh(brandData.get(i).getPpbh());
                child.setJc(brandData.get(i).getJc());
                child.setPplb(brandData.get(i).getPplb());
                child.setChecked(brandData.get(i).isChecked());
                child.setCurrent(brandData.get(i).isCurrent());
                datas.add(child);
            }
        }
        return datas;
    }

    /**
     * Reverse of changeShowToSheshiData. pplb is left unset on the resulting child items.
     */
    public static ArrayList<ChildDataBrand> changeSheshiDataToShow(ArrayList<BaseDataFacilitie> brandData){
        ArrayList<ChildDataBrand> datas = new ArrayList<ChildDataBrand>();
        if(brandData != null && brandData.size() > 0){
            for (int i = 0; i < brandData.size(); i++) {
                ChildDataBrand child= new ChildDataBrand();
                child.setBh(brandData.get(i).getSsbh());
                child.setJc(brandData.get(i).getSsjc());
                child.setChecked(brandData.get(i).isChecked());
                child.setCurrent(brandData.get(i).isCurrent());
                datas.add(child);
            }
        }
        return datas;
    }
    /**
     * Reverse of changeShowToThemeData. Only id, name and checked are copied, so current stays at
     * ChildDataBrand's default.
     */
    public static ArrayList<ChildDataBrand> changeZhutiDataToShow(ArrayList<BaseDataTheme> brandData){
        ArrayList<ChildDataBrand> datas = new ArrayList<ChildDataBrand>();
        if(brandData != null && brandData.size() > 0){
            for (int i = 0; i < brandData.size(); i++) {
                ChildDataBrand child= new ChildDataBrand();
                child.setBh(brandData.get(i).getZtbh());
                child.setJc(brandData.get(i).getZtjc());
                child.setChecked(brandData.get(i).isChecked());
                datas.add(child);
            }
        }
        return datas;
    }

}
