package cn.fenritor.android.hotel.fragment;

import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.fenritor.android.cache.hotelcache.HotelCache;
import cn.fenritor.android.commonly.fragment.BaseFragment;
import cn.fenritor.android.commonly.utils.SetViewUtils;
import cn.fenritor.android.hotel.activity.HotelAgreementListActivity;
import cn.fenritor.android.hotel.activity.HotelListActivity;
import cn.fenritor.android.hotel.request.GetHotelListRequest;
import cn.fenritor.vip.ui.shdm.R;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

/**
 * Header bar of the hotel list with four filter entries; only the sort entry opens a popup here,
 * the other three layouts get the click listener but onClick ignores them.
 */
public class HotelListNewFilterFragment extends BaseFragment implements View.OnClickListener {

    private TextView sort_tv;
    private ImageView sort_img;
    private LinearLayout sort_layout;

    private TextView pricestar_tv;
    private ImageView pricestar_img;
    private LinearLayout pricestar_layout;

    private TextView hoteltype_tv;
    private ImageView hoteltype_img;
    private LinearLayout hoteltype_layout;

    private TextView hotelbrand_tv;
    private ImageView hotelbrand_img;
    private LinearLayout hotelbrand_layout;

    private PopupWindow sortDialog;
    private PopupWindow brandDialog;
    private PopupWindow typeDialog;
    private PopupWindow starDialog;
    private List<ImageView> hintimage;
    /**
     * Taken once from the HotelCache singleton when the fragment is built; sort choices write into
     * this same request object, so the list activity sees them on refresh.
     */
    private GetHotelListRequest request = HotelCache.getInstance().getHotelListRequest();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootview = inflater.inflate(R.layout.hotel_list_newfilter_fragment,container,false);
        sort_tv = rootview.findViewById(R.id.hotel_list_newfilter_sort_tv);
        sort_img = rootview.findViewById(R.id.hotel_list_newfilter_sort_img);
        pricestar_tv = rootview.findViewById(R.id.hotel_list_newfilter_pricestar_tv);
        pricestar_img = rootview.findViewById(R.id.hotel_list_newfilter_pricestar_img);
        hoteltype_tv = rootview.findViewById(R.id.hotel_list_newfilter_hoteltype_tv);
        hoteltype_img = rootview.findViewById(R.id.hotel_list_newfilter_hoteltype_img);
        hotelbrand_tv = rootview.findViewById(R.id.hotel_list_newfilter_hotelbrand_tv);
        hotelbrand_img = rootview.findViewById(R.id.hotel_list_newfilter_hotelbrand_img);

        sort_layout = rootview.findViewById(R.id.hotel_list_newfilter_sort_layout);
        sort_layout.setOnClickListener(this);
        pricestar_layout = rootview.findViewById(R.id.hotel_list_newfilter_pricestar_layout);
        pricestar_layout.setOnClickListener(this);
        hoteltype_layout = rootview.findViewById(R.id.hotel_list_newfilter_hoteltype_layout);
        hoteltype_layout.setOnClickListener(this);
        hotelbrand_layout = rootview.findViewById(R.id.hotel_list_newfilter_hotelbrand_layout);
        hotelbrand_layout.setOnClickListener(this);

        initSortDialog();

        return rootview;
    }
    private void initSortDialog() {
        View sortView = View
                .inflate(getActivity(), R.layout.hotel_list_sort_popwindow, null);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // Full screen size so the popup covers the list and any tap outside the option rows lands
        // on the popup itself.
        sortDialog = new PopupWindow(sortView, dm.widthPixels, dm.heightPixels);
        initDialogview(sortView);

        sortDialog.setTouchable(true);

        sortDialog.setFocusable(true);

        // PopupWindow needs a background drawable for outside touches and the back key to dismiss
        // it; without one setOutsideTouchable has no effect.
        sortDialog.setBackgroundDrawable(new BitmapDrawable());
        sortDialog.setOutsideTouchable(true);
        // The back key dismisses without a touch, so the arrow is reset here as well.
        sortDialog.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                refreshFilters("sort");
            }
        });

        sortDialog.setTouchInterceptor(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // 这里如果返回true的话，touch事件将被拦截
                // 拦截后 PopupWindow的onTouchEvent不被调用，这样点击外部区域无法dismiss
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    sortDialog.dismiss();
                    refreshFilters("sort");
                    return true;
                }

                // Any touch inside the popup also resyncs the arrow; returning false lets the
                // touch reach the option rows.
                refreshFilters("sort");

                return false;
            }
        });
    }
    /**
     * Builds the sort options. hintList and hintimage must stay in the same order, because
     * refreshChooseShow selects both by one index: 0 unlimited, 1 price up, 2 price down, 3 rating
     * down, 4 star up, 5 star down.
     */
    private void initDialogview(View pop) {
        final List<TextView> hintList = new ArrayList<>();
        hintimage = new ArrayList<>();
        RelativeLayout sort_layout = pop
                .findViewById(R.id.hotel_list_sort_layout);
        RelativeLayout unlimited_layout = pop
                .findViewById(R.id.hotel_list_sort_popwind_unlimited_layout);
        TextView unlimited_hint = pop
                .findViewById(R.id.hotel_list_sort_popwind_unlimited_hint);

        ImageView unlimited_hint_img = pop
                .findViewById(R.id.hotel_list_sort_popwind_unlimited_hint_img);

        // When the request carries both Bdjd and Bdwd, the default entry shows the distance label
        // instead of its layout text.
        if (StringUtils.isNotBlank(request.getBdjd())
                && StringUtils.isNotBlank(request.getBdwd())) {

            SetViewUtils.setView(unlimited_hint, getString(R.string.hotel_destance));
        }
        hintList.add(unlimited_hint);
        hintimage.add(unlimited_hint_img);

        RelativeLayout price_up_layout = pop
                .findViewById(R.id.hotel_list_sort_popwind_price_up_layout);
        TextView price_up_hint = pop
                .findViewById(R.id.hotel_list_sort_popwind_price_up_hint);
        ImageView price_up_img = pop
                .findViewById(R.id.hotel_list_sort_popwind_price_up_img);
        hintList.add(price_up_hint);
        hintimage.add(price_up_img);

        RelativeLayout price_down_layout = pop
                .findViewById(R.id.hotel_list_sort_popwind_price_down_layout);
        TextView price_down_hint = pop
                .findViewById(R.id.hotel_list_sort_popwind_price_down_hint);
        ImageView price_down_hint_img = pop
                .findViewById(R.id.hotel_list_sort_popwind_price_down_hint_img);
        hintList.add(price_down_hint);
        hintimage.add(price_down_hint_img);

        RelativeLayout pingfen_down_layout = pop
                .findViewById(R.id.hotel_list_sort_popwind_pinfen_down_layout);
        TextView pingfen_down_hint = pop
                .findViewById(R.id.hotel_list_sort_popwind_pingfen_down_hint);
        ImageView pingfen_down_hint_img = pop
                .findViewById(R.id.hotel_list_sort_popwind_pingfen_down_hint_img);
        hintList.add(pingfen_down_hint);
        hintimage.add(pingfen_down_hint_img);


        // +2 表示星级升序排列
        RelativeLayout star_up_layout = pop
                .findViewById(R.id.hotel_list_sort_popwind_star_up_layout);
        TextView star_up_hint = pop
                .findViewById(R.id.hotel_list_sort_popwind_star_up_hint);
        ImageView star_up_hint_img = pop
                .findViewById(R.id.hotel_list_sort_popwind_star_up_hint_img);
        hintList.add(star_up_hint);
        hintimage.add(star_up_hint_img);

        // -2 表示星级降序排列
        RelativeLayout star_down_layout = pop
                .findViewById(R.id.hotel_list_sort_popwind_star_down_layout);
        TextView star_down_hint = pop
                .findViewById(R.id.hotel_list_sort_popwind_star_down_hint);
        ImageView star_down_hint_img = pop
                .findViewById(R.id.hotel_list_sort_popwind_star_down_hint_img);
        hintList.add(star_down_hint);
        hintimage.add(star_down_hint_img);

        // Marks the option that matches the request's current Pxgz before the popup is first
        // shown.
        refreshChooseShow(hintList);

        // Tapping the full-screen background closes the popup without changing the sort.
        sort_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sortDialog.dismiss();
                refreshFilters("sort");
            }
        });

        View.OnClickListener ocl_pop = new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Each case writes Pxgz and refreshes the list first, then repaints the highlight
                // from the new value, then dismisses and resets the arrow; refreshChooseShow reads
                // Pxgz, so it has to run after hotelSorting.
                switch (view.getId()) {
                    // 不限
                    case R.id.hotel_list_sort_popwind_unlimited_layout:
                        // The default entry sends "+3" when both Bdjd and Bdwd are set and "-5"
                        // otherwise; it stays at index 0 either way.
                        if (StringUtils.isNotBlank(request.getBdjd())
                                && StringUtils.isNotBlank(request.getBdwd())) {
                            hotelSorting("+3");
                        } else {
                            hotelSorting("-5");
                        }
                        refreshChooseShow(hintList);
                        sortDialog.dismiss();
                        refreshFilters("sort");
                        break;
                    // 价格升序
                    case R.id.hotel_list_sort_popwind_price_up_layout:
                        hotelSorting("+1");
                        refreshChooseShow(hintList);
                        sortDialog.dismiss();
                        refreshFilters("sort");
                        break;
                    // 价格降序
                    case R.id.hotel_list_sort_popwind_price_down_layout:
                        hotelSorting("-1");
                        refreshChooseShow(hintList);
                        sortDialog.dismiss();
                        refreshFilters("sort");
                        break;
                    // 评分降序
                    case R.id.hotel_list_sort_popwind_pinfen_down_layout:
                        hotelSorting("-4");
                        refreshChooseShow(hintList);
                        sortDialog.dismiss();
                        refreshFilters("sort");
                        break;
                    // 星级升序排列
                    case R.id.hotel_list_sort_popwind_star_up_layout:
                        hotelSorting("+2");
                        refreshChooseShow(hintList);
                        sortDialog.dismiss();
                        refreshFilters("sort");
                        break;
                    // 星级降序排列
                    case R.id.hotel_list_sort_popwind_star_down_layout:
                        hotelSorting("-2");
                        refreshChooseShow(hintList);
                        sortDialog.dismiss();
                        refreshFilters("sort");
                        break;
                }
            }


        };

        unlimited_layout.setOnClickListener(ocl_pop);
        price_up_layout.setOnClickListener(ocl_pop);
        price_down_layout.setOnClickListener(ocl_pop);
        pingfen_down_layout.setOnClickListener(ocl_pop);
        star_up_layout.setOnClickListener(ocl_pop);
        star_down_layout.setOnClickListener(ocl_pop);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.hotel_list_newfilter_sort_layout:
                // Arrow refresh comes after showAsDropDown so isShowing is already true and the up
                // arrow is set.
                sortDialog.showAsDropDown(sort_layout);
                refreshFilters("sort");
                break;
            default:
                break;
        }
    }

    private void refreshFilters(String type) {
        // Compares references, not content; it works only because every caller passes the literal
        // "sort", which is interned.
        if ("sort" == type) {
            if (sortDialog.isShowing()) {
                sort_img.setImageResource(R.mipmap.arrow_top);
            } else {
                sort_img.setImageResource(R.mipmap.arrow_down);
            }
        }
    }
    /**
     * Stores the sort code in the shared request and asks the host activity to reload; under any
     * other host the value is stored but nothing reloads.
     */
    private void hotelSorting(String orderBy) {
        request.setPxgz(orderBy);
        if (getActivity() instanceof HotelListActivity) {
            ((HotelListActivity) getActivity()).refreshView(false,0);
        } else if (getActivity() instanceof HotelAgreementListActivity) {
            ((HotelAgreementListActivity) getActivity()).refreshView(false,0);
        }

    }

    /**
     * Maps Pxgz back to an option index and header label; "+3", "-5", blank or unknown codes all
     * fall through to index 0.
     */
    private void refreshChooseShow(List<TextView> hintList) {
        if ("+1".equals(request.getPxgz())) {
            initSelecd(1, getString(R.string.hotel_price_up), hintList);
        } else if ("-1".equals(request.getPxgz())) {
            initSelecd(2, getString(R.string.hotel_price_down), hintList);
        } else if ("+2".equals(request.getPxgz())) {
            initSelecd(4, getString(R.string.hotel_star_up), hintList);
        } else if ("-2".equals(request.getPxgz())) {
            initSelecd(5, getString(R.string.hotel_star_down), hintList);
        } else if ("-4".equals(request.getPxgz())) {
            initSelecd(3, getString(R.string.hotel_pingfen_down), hintList);
        } else if (StringUtils.isNotBlank(HotelCache.getInstance()
                .getHotelListRequest().getBdwd())
                && StringUtils.isNotBlank(HotelCache.getInstance()
                .getHotelListRequest().getBdjd())) {
            initSelecd(0, getString(R.string.hotel_destance), hintList);
        } else {
            initSelecd(0, "推荐排序", hintList);
        }

    }
    /**
     * pos must be a valid index into both hintList and hintimage (0 to 5).
     */
    private void initSelecd(int pos, String titelview,
                            List<TextView> hintList) {
        for (TextView view : hintList) {
            view.setTextColor(Color.BLACK);
        }
        for (int i = 0; i < hintimage.size(); i++) {
            hintimage.get(i).setVisibility(View.INVISIBLE);
        }
        hintList.get(pos).setTextColor(getActivity().getResources().getColor(R.color.topview_bg_color));
        SetViewUtils.setView(sort_tv, titelview);
        // Identity compare against the same literal used by refreshChooseShow; only that default
        // label goes back to the layout's grey.
        if ("推荐排序" != titelview) {
            sort_tv.setTextColor(getResources().getColor(R.color.topview_bg_color));
        } else {
            sort_tv.setTextColor(getResources().getColor(R.color.text_dark_grey));
        }
        hintimage.get(pos).setVisibility(View.VISIBLE);
    }
}
