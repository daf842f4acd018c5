package cn.fenritor.android.train.activity;

import android.os.Bundle;
import android.widget.TextView;

import cn.fenritor.android.cache.traincache.CacheTrainB2GData;
import cn.fenritor.android.commonly.activity.BaseActivity;
import cn.fenritor.android.commonly.entity.ForceOrGivenInsuranceInfo;
import cn.fenritor.android.commonly.utils.SetViewUtils;
import cn.fenritor.android.libary.customview.topview.TopView;
import cn.fenritor.android.train.entity.b2bentity.TrainZwdx;
import cn.fenritor.android.train.fragment.b2gfragment.TrianCheciFrangment;
import cn.fenritor.android.train.logic.b2glogic.TrainAssembleListData;
import cn.fenritor.vip.ui.shdm.R;

import java.util.ArrayList;

import org.apache.commons.lang.StringUtils;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * 填写订单：所选车次与座席、服务费
 */
@ContentView(R.layout.act_train_write_order)
public class TrainWriteOrderActivity extends BaseActivity {
	@ViewInject(R.id.act_train_write_order_topview)
	TopView topView;
	@ViewInject(R.id.act_train_write_order_seat)
	TextView seatTv;
	@ViewInject(R.id.act_train_write_order_fwf)
	TextView fwfTv;

	public TrianCheciFrangment traincheciFragment = new TrianCheciFrangment();
	public InsuranceFragment insuranceFragment = new InsuranceFragment();

	/** 订单保险：强制或赠送的保险 */
	public static class InsuranceFragment {
		private ArrayList<ForceOrGivenInsuranceInfo> insuranceInfos;

		public void refreshForceOrGivenInsuranceInfos(ArrayList<ForceOrGivenInsuranceInfo> insuranceInfos) {
			this.insuranceInfos = insuranceInfos;
		}
	}

	@Override
	public void initWidget() {
		topView.setTitle("填写订单");
		Bundle bundle = new Bundle();
		bundle.putSerializable("trainCcdx", CacheTrainB2GData.getInstance().getTrainCcdx());
		traincheciFragment.setArguments(bundle);
		getSupportFragmentManager().beginTransaction().replace(R.id.act_train_write_order_checi, traincheciFragment).commit();
		TrainZwdx zwdx = CacheTrainB2GData.getInstance().getTrainZwdx();
		SetViewUtils.setView(seatTv, zwdx.getZwmc() + "  ¥" + TrainAssembleListData.formatPrice(zwdx.getPj()));
	}

	/** 服务费，空则不显示 */
	public void setFwf(String fwf) {
		SetViewUtils.setView(fwfTv, StringUtils.isBlank(fwf) ? "" : "服务费 ¥" + fwf);
	}
}
