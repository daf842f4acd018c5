package cn.fenritor.android.hotel.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.fenritor.android.cache.hotelcache.HotelCache;
import cn.fenritor.android.commonly.utils.HotelListTopSpaceItemDecoration;
import cn.fenritor.android.hotel.adapter.HotelListTopFilterAdapter;
import cn.fenritor.android.hotel.inter.HotelListTopFilterCallBack;
import cn.fenritor.android.hotel.logic.HotelSearchLogic;
import cn.fenritor.vip.ui.shdm.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Horizontal strip showing the screening choices currently held in HotelCache, one item per value.
 */
public class HotelListTopFilterFragment extends Fragment{

    private RecyclerView hotel_list_top_filter_rl;
    private HotelCache dataCatch = HotelCache.getInstance();
    private HotelListTopFilterCallBack topFilterCallBack;
    private HotelListTopFilterAdapter filterAdapter;

    /**
     * Must be called before onCreateView, since initData hands the callback to the adapter once
     * and never reads this field again.
     */
    public void setHotelListTopFilterInterface(HotelListTopFilterCallBack listTopFilterCallBack) {
        this.topFilterCallBack = listTopFilterCallBack;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.hotel_list_top_filter_layout, null);
        hotel_list_top_filter_rl = rootView.findViewById(R.id.hotel_list_top_filter_rl);
        initData();
        return rootView;
    }

    private void initData() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        hotel_list_top_filter_rl.setLayoutManager(layoutManager);

        List<String> filterData = getTopFilterData();//请求条件集合
        filterAdapter = new HotelListTopFilterAdapter(filterData, topFilterCallBack);
        // The decoration is added only in initData, so it is not stacked on refresh.
        hotel_list_top_filter_rl.addItemDecoration(new HotelListTopSpaceItemDecoration(12));
        hotel_list_top_filter_rl.setAdapter(filterAdapter);
    }

    /**
     * 刷新Recycleview数据
     */
    public void refreshRecycleViewData() {
        // Needs onCreateView to have run first; until then filterAdapter is null.
        filterAdapter.refresh(getTopFilterData());
    }

    /**
     * 获取RecycleView的筛选条件集合
     */
    public List<String> getTopFilterData() {
        List<String> list = new ArrayList<String>();
        String screenValue = HotelSearchLogic.formatScreenChooseShowValue(dataCatch.getBaseData(false));
        // A null value or "不限" gives an empty list, so the strip shows no items.
        if (screenValue != null && !"不限".equals(screenValue)) {
            // Comma-separated; for example "A,B" yields two items. Empty segments between commas
            // are kept, but trailing empty segments are dropped by split.
            String[] scrValueList = screenValue.split(",");
            for (int i = 0; i < scrValueList.length; i++) {
                list.add(scrValueList[i]);
            }
        }
        return list;
    }
}
