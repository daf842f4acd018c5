package cn.fenritor.android.hotel.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.fenritor.android.commonly.fragment.BaseFragment;
import cn.fenritor.android.commonly.utils.SetViewUtils;
import cn.fenritor.android.hotel.response.HotelOrderInfoResponse;
import cn.fenritor.vip.ui.shdm.R;

import org.apache.commons.lang.StringUtils;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * Shows either the guarantee rule or the cancellation rule of an order, and stays hidden until
 * refreshViewShow finds text to display.
 */
public class HotelNoticeInformationFragment extends BaseFragment {
    @ViewInject(R.id.hotelnoticeinformationfragment_layout_title)
    TextView fragment_layout_title;//标题

    @ViewInject(R.id.hotelnoticeinformationfragment_layout_content)
    TextView layout_content;//内容

    private View allview;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        allview = inflater.inflate(R.layout.hotelnoticeinformationfragment_layout, container, false);
        x.view().inject(this, allview);
        // Hidden from the start so an empty box never shows before the order data arrives.
        allview.setVisibility(View.GONE);
        return allview;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    /**
     * Must be called after onCreateView; allview and the injected views are null before then.
     */
    public void refreshViewShow(HotelOrderInfoResponse infoResponse) {

        allview.setVisibility(View.VISIBLE);
        // Zflx "0" with Sfdb "1" shows Qxgz under the guarantee title, and Zflx "1" shows it under
        // the cancellation title; every other pair, or blank Qxgz, hides the whole view.
        if ("0".equals(infoResponse.getZflx()) && "1".equals(infoResponse.getSfdb())) {
            //担保规则
            if (StringUtils.isNotBlank(infoResponse.getQxgz())) {
                SetViewUtils.setView(fragment_layout_title, "担保规则");
                SetViewUtils.setView(layout_content, infoResponse.getQxgz());
            } else {
                allview.setVisibility(View.GONE);
            }

        } else if ("1".equals(infoResponse.getZflx())) {
            //取消规则
            if (StringUtils.isNotBlank(infoResponse.getQxgz())) {
                SetViewUtils.setView(fragment_layout_title, "取消规则");
                SetViewUtils.setView(layout_content, infoResponse.getQxgz());
            } else {
                allview.setVisibility(View.GONE);
            }

        } else {
            allview.setVisibility(View.GONE);
        }

    }

}
