/*
 * Shows insurance details of the cached train order by hosting an OrderDetailInsuranceFragment.
 * initWidget builds a request from the order number of the order held in CacheTrainB2GData and the
 * type code for "火车票正常单", sets it as the fragment's argument, and commits one transaction.
 */
package cn.fenritor.android.train.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.widget.LinearLayout;

import cn.fenritor.android.cache.traincache.CacheTrainB2GData;
import cn.fenritor.android.commonly.activity.BaseActivity;
import cn.fenritor.android.commonly.fragment.OrderDetailInsuranceFragment;
import cn.fenritor.android.commonly.logic.OrderLogic;
import cn.fenritor.android.commonly.request.OrderDetailInsuranceRequest;
import cn.fenritor.android.libary.customview.topview.TopView;
import cn.fenritor.vip.ui.shdm.R;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 *
 * 原保险信息
 *
 */
@ContentView(R.layout.act_train_insurance_info)
public class TrainInsuranceInfoActivity extends BaseActivity {

    @ViewInject(R.id.act_train_insurance_info_topview)
    TopView info_topview;
    @ViewInject(R.id.act_train_insurance_info_layout)
    LinearLayout info_layout;

    private OrderDetailInsuranceFragment insuranceFragment = new OrderDetailInsuranceFragment();

    @Override
    public void initWidget() {
        info_topview.setTitle("原保险信息");

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();

        OrderDetailInsuranceRequest insuranceRequest = new OrderDetailInsuranceRequest();
        final Bundle bundle = new Bundle();
        // Needs the cache to hold a train order with its ddxx set; this getter chain runs on both.
        insuranceRequest.setDdbh(CacheTrainB2GData.getInstance().getTrainOrder().getDdxx().getDdbh());

        insuranceRequest.setDdlx(OrderLogic.getOrderDetailOrderTypeCode("火车票正常单"));

        bundle.putSerializable("OrderDetailInsuranceRequest", insuranceRequest);
        // The arguments are set before the transaction commits, so the request is attached before
        // the fragment is added.
        insuranceFragment.setArguments(bundle);

        if (!insuranceFragment.isAdded()) {
            if (info_layout.getChildCount() > 0) {
                info_layout.removeAllViews();
            }
            fragmentTransaction.replace(R.id.act_train_insurance_info_layout, insuranceFragment);
        }

        // The commit runs even when the fragment is already added; the transaction then holds no
        // operation.
        fragmentTransaction.commit();
    }


}
