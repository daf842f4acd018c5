/*
 * Shows airline entries as two child lists, supported and not supported, both taken from the
 * constructor. Once its view is created, it sets the not-supported container's visibility by
 * whether that list has entries, then fills both containers in one child transaction.
 */
package cn.fenritor.android.checkin.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.fenritor.android.commonly.fragment.BaseFragment;
import cn.fenritor.android.commonly.utils.SetViewUtils;
import cn.fenritor.android.flight.entity.b2gentity.FlightCheckinAirwaysDataInfo;
import cn.fenritor.vip.ui.shdm.R;

import java.util.ArrayList;

public class FlightCheckinAircompanyListFragment extends BaseFragment {
    private ArrayList<FlightCheckinAirwaysDataInfo> list;
    private ArrayList<FlightCheckinAirwaysDataInfo> noSupportList;
    LinearLayout noSupportLayout;

    public FlightCheckinAircompanyListFragment() {
    }

    /**
     * Only this constructor sets the lists. They are not stored in arguments, so an instance
     * rebuilt through the no-argument constructor has both lists null.
     */
    public FlightCheckinAircompanyListFragment(ArrayList<FlightCheckinAirwaysDataInfo> list, ArrayList<FlightCheckinAirwaysDataInfo> noSupportList) {
        this.list=list;
        this.noSupportList=noSupportList;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v=inflater.inflate(R.layout.flight_checkin_aircompany_list_fragment, container,false);
        // This container is also a replace target in initData, so hiding it hides the
        // not-supported child list too.
        noSupportLayout= v.findViewById(R.id.flight_checkin_aircompany_list_fragment_no_support_layout);
        return v;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Called after onCreateView has returned, so noSupportLayout is set before initData reads
        // it.
        initData();
    }

    private void initData() {
        // The flag is true only for a non-null list with at least one entry; a null list or size 0
        // gives false.
        SetViewUtils.setVisible(noSupportLayout,(noSupportList!=null&&noSupportList.size()>0));
        FlightCheckinAircompanyListSupportFragment supportFragment=new FlightCheckinAircompanyListSupportFragment("2",list);
        // Built even when noSupportList is null or empty; only its container's visibility differs.
        FlightCheckinAircompanyListSupportFragment noSupportFragment=new FlightCheckinAircompanyListSupportFragment("3",noSupportList);
        // Replaces both child containers in one transaction on this fragment's child manager;
        // commitAllowingStateLoss lets the commit go through after state is saved, at the cost of
        // losing it on restore.
        getChildFragmentManager().beginTransaction().replace(R.id.flight_checkin_aircompany_list_fragment_support_layout,supportFragment).replace(R.id.flight_checkin_aircompany_list_fragment_no_support_layout,noSupportFragment).commitAllowingStateLoss();
    }
}
