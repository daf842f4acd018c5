/*
 * Holds static helpers for the hotel room-list screen that keep the query dates and the HotelCache
 * singleton in step, and that style list rows. formatRequestDay writes the chosen check-in into
 * the RoomListRequest and the cache, then sets the check-out and night count from the gap to the
 * old check-out. getServiceAdapter shows the short name of each facility entry. formatRoomTypeShow
 * turns two status codes into the look of a room-type row.
 */
package cn.fenritor.android.hotel.logic;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.fenritor.android.cache.hotelcache.HotelCache;
import cn.fenritor.android.commonly.utils.SetViewUtils;
import cn.fenritor.android.commonly.utils.VeDate;
import cn.fenritor.android.hotel.entity.BaseDataFacilitie;
import cn.fenritor.android.hotel.request.RoomListRequest;
import cn.fenritor.vip.ui.shdm.R;

import java.util.ArrayList;

public class HotelRoomListLogic {

    public static void formatRequestDay(RoomListRequest request, String chooseDay) {
        // The new check-in is compared with the check-out: only a check-in before it keeps the stay.
        boolean isRefresh = HotelLogic.isRoomListRefreshData(chooseDay,request.getLdrq());//判断房间是否需要重新查询
        // When true, the old check-out in the request is kept and only the night count is
        // recomputed from it; when false, the stay is reset to one night.
        if (isRefresh) {
            request.setRzrq(chooseDay);
            HotelCache.getInstance().setCheckInDay(chooseDay);
            // result is chooseDay minus check-out, so negative: its opposite is the night count. A
            // result below -15 is treated as a stay over 15 nights, so the check-out date is moved
            // to chooseDay plus 15 and the night count is capped at 15.
            String result=VeDate.getTwoDay(chooseDay,request.getLdrq());
            // An empty gap string still sets one night but leaves the old check-out date in place;
            // a non-numeric string would make parseInt throw NumberFormatException.
            if(!TextUtils.isEmpty(result)){
                // Example: a check-out 20 days after chooseDay gives "-20" and takes this branch;
                // a gap of "-3" takes the else branch and stores 3 nights.
                if(Integer.parseInt(result) < -15){
                    request.setLdrq(VeDate.getNextDay(chooseDay,"15"));
                    HotelCache.getInstance().setNightCount(15);
                }
                else{
                    HotelCache.getInstance().setNightCount(-Integer.parseInt(result));
                }
            }
            else{
                HotelCache.getInstance().setNightCount(1);
            }
        } else {
            request.setRzrq(chooseDay);
            // Check-out becomes one day after the new check-in, matching the night count of 1
            // stored below.
            request.setLdrq(VeDate.getNextDay(chooseDay,"1"));
            HotelCache.getInstance().setCheckInDay(chooseDay);
            HotelCache.getInstance().setNightCount(1);
        }
    }



    /**
     * Builds an adapter over hfls whose rows reuse a recycled view when one is passed in and
     * otherwise inflate hotel_service_item; each row reads its item straight from hfls by position
     * and writes only the facility short name into the name TextView.
     */
    public static ArrayAdapter<BaseDataFacilitie> getServiceAdapter(final Context context, final ArrayList<BaseDataFacilitie> hfls) {
        ArrayAdapter<BaseDataFacilitie> adapter = new ArrayAdapter<BaseDataFacilitie>(context, R.layout.hotel_service_item, hfls) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                if (convertView == null) {
                    convertView = LayoutInflater.from(context).inflate(R.layout.hotel_service_item, null);
                }
                TextView title = convertView.findViewById(R.id.hotel_service_item_name);
                ImageView view = convertView.findViewById(R.id.hotel_service_item_icon);
                BaseDataFacilitie item=hfls.get(position);
                if(item!=null){
                    SetViewUtils.setView(title,item.getSsjc());
                }
                return convertView;
            }
        };
        return adapter;
    }

    public static void formatRoomTypeShow(Context context,String ifs,String fst,TextView item_submit,TextView item_type,ImageView
                                          isweibeiimg){
        // fst equal to "2" greys out the button and the row, labels the button 满房 and hides
        // isweibeiimg; any other fst, including null, gives the yellow bookable style.
        if("2".equals(fst)){//已订完
            item_submit.setBackgroundResource(R.drawable.border_shendark_top5);
            item_type.setBackgroundResource(R.drawable.border_wither_bottom_shendark_stroke);
            item_type.setTextColor(context.getResources().getColor(R.color.text_dark_gray));
            SetViewUtils.setView(item_submit,"满房");
            SetViewUtils.setVisible(isweibeiimg,false);
        }
        else{
            item_type.setBackgroundResource(R.drawable.border_wither_bottom_yellow_stroke);
            item_type.setTextColor(context.getResources().getColor(R.color.price_color));
            // Both branches set the same background and 预订 label; ifs only decides whether
            // isweibeiimg is shown, and only the exact string "1" shows it.
            if("1".equals(ifs)){
                item_submit.setBackgroundResource(R.drawable.border_yellow_top5);
                SetViewUtils.setView(item_submit,"预订");
                SetViewUtils.setVisible(isweibeiimg,true);
            }else{
                item_submit.setBackgroundResource(R.drawable.border_yellow_top5);
                SetViewUtils.setView(item_submit,"预订");
                SetViewUtils.setVisible(isweibeiimg,false);
            }
        }
    }

}
