/*
 * Order form for the train and seat class held in CacheTrainB2GData. initWidget hosts the
 * train-info and passenger fragments, shows the seat name and price, and asks
 * TrainLogic.matchTrainBxRequest for insurance and fee data. The inner classes named *Fragment are
 * plain inner classes that work on this activity's views and fields, such as isHaveInsurance and
 * the passenger counts. The service fee from setFwf and those counts feed refreshPrice. submit
 * checks the passengers and runs identity verification but places no order.
 */
package cn.fenritor.android.train.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.fenritor.android.cache.traincache.CacheTrainB2GData;
import cn.fenritor.android.commonly.activity.BaseActivity;
import cn.fenritor.android.commonly.entity.ForceOrGivenInsuranceInfo;
import cn.fenritor.android.commonly.entity.commonentity.Contact;
import cn.fenritor.android.commonly.utils.CheckColumn;
import cn.fenritor.android.commonly.utils.SetViewUtils;
import cn.fenritor.android.commonly.utils.ToastUtils;
import cn.fenritor.android.libary.customview.edit.ClearEditText;
import cn.fenritor.android.libary.customview.topview.TopView;
import cn.fenritor.android.train.entity.b2bentity.TrainCcdx;
import cn.fenritor.android.train.entity.b2bentity.TrainIdVerificationResCkdx;
import cn.fenritor.android.train.entity.b2bentity.TrainZwdx;
import cn.fenritor.android.train.fragment.b2gfragment.TrainSelectPassengerFragment;
import cn.fenritor.android.train.fragment.b2gfragment.TrianCheciFrangment;
import cn.fenritor.android.train.logic.b2glogic.TrainAssembleListData;
import cn.fenritor.android.train.logic.b2glogic.TrainLogic;
import cn.fenritor.android.train.prot.b2gprot.TrainIdVerificationInterface;
import cn.fenritor.android.train.request.MatchTrainBxRequest;
import cn.fenritor.vip.ui.shdm.R;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * 填写订单：所选车次与座席、乘车人、联系人、保险与服务费、总价；提交前校验乘车人并做身份核验
 */
@ContentView(R.layout.act_train_write_order)
public class TrainWriteOrderActivity extends BaseActivity {
	@ViewInject(R.id.act_train_write_order_topview)
	TopView topView;
	@ViewInject(R.id.act_train_write_order_seat)
	TextView seatTv;
	@ViewInject(R.id.act_train_write_order_fwf)
	TextView fwfTv;
	@ViewInject(R.id.act_train_write_order_bx)
	TextView bxTv;
	@ViewInject(R.id.act_train_write_order_wb)
	TextView wbTv;
	@ViewInject(R.id.act_train_write_order_price)
	TextView priceTv;
	@ViewInject(R.id.act_train_write_order_lxr)
	ClearEditText lxrEt;
	@ViewInject(R.id.act_train_write_order_lxrsj)
	ClearEditText lxrsjEt;
	@ViewInject(R.id.act_train_write_order_submit)
	Button submitBtn;

	/**
	 * Public so that logic classes and the ticket-grab subclass can reach them. The passenger
	 * fragment's chengren, ertong and peopleNum counts are read for the price and insurance
	 * totals.
	 */
	public TrianCheciFrangment traincheciFragment = new TrianCheciFrangment();
	public TrainSelectPassengerFragment passengerFragment = new TrainSelectPassengerFragment();
	public InsuranceFragment insuranceFragment = new InsuranceFragment();
	public ContactFragment contactFragment = new ContactFragment();
	public TravelinfoFragment commonOrderEditTravelinfoFragment = new TravelinfoFragment();
	/** 在线选座（支持选座的车次才有），乘车人变化时清空所选座位 */
	public OnLinesChooseSeat onLinesChooseSeatFrgment;
	/** 有保险时乘客出生日期必填 */
	public boolean isHaveInsurance;
	/**
	 * Per-person service fee as a number. It stays 0 until setFwf runs, so refreshPrice called
	 * earlier prices without a fee.
	 */
	private double fwf;

	public interface OnLinesChooseSeat {
		void cleanData();
	}

	/** 订单保险：强制或赠送的保险 */
	public class InsuranceFragment {
		private ArrayList<ForceOrGivenInsuranceInfo> insuranceInfos;

		public void refreshForceOrGivenInsuranceInfos(ArrayList<ForceOrGivenInsuranceInfo> insuranceInfos) {
			this.insuranceInfos = insuranceInfos;
			// A null list and an empty list both count as "no insurance", which hides the
			// insurance line.
			isHaveInsurance = insuranceInfos != null && !insuranceInfos.isEmpty();
			refresh();
		}

		void refresh() {
			SetViewUtils.setVisible(bxTv, isHaveInsurance);
			if (isHaveInsurance) {
				// Only the first entry is used, multiplied by the passenger count. For example, 1
				// per person with 3 passengers shows "每人1份  共3份".
				ForceOrGivenInsuranceInfo info = insuranceInfos.get(0);
				SetViewUtils.setView(bxTv, "已含强制保险  每人" + info.getForceinsurancecount() + "份  共"
						+ info.getForceinsurancecount() * passengerFragment.peopleNum + "份");
			}
		}
	}

	/** 联系人 */
	public class ContactFragment {
		public boolean checkInput(boolean isShowToast) {
			// checkOrderEditName returns a message that is blank when the name is valid. The phone
			// is checked only after the name passes, so at most one message results, prefixed with
			// "联系人" for a name error.
			String msg = CheckColumn.checkOrderEditName(lxrEt.getTextTrim());
			if (StringUtils.isBlank(msg) && !CheckColumn.checkPhone(lxrsjEt.getTextTrim())) {
				msg = "联系人手机号格式错误";
			} else if (StringUtils.isNotBlank(msg)) {
				msg = "联系人" + msg;
			}
			// Passing false for isShowToast lets callers validate silently. The method returns
			// true only when no message was produced.
			if (StringUtils.isNotBlank(msg) && isShowToast) {
				ToastUtils.Toast_default(msg);
			}
			return StringUtils.isBlank(msg);
		}
	}

	/** 出行信息：违背差标时提示 */
	public class TravelinfoFragment {
		public void setIswebei(boolean iswebei) {
			SetViewUtils.setVisible(wbTv, iswebei);
		}
	}

	@Override
	public void initWidget() {
		topView.setTitle("填写订单");
		TrainCcdx trainCcdx = CacheTrainB2GData.getInstance().getTrainCcdx();
		TrainZwdx zwdx = CacheTrainB2GData.getInstance().getTrainZwdx();
		Bundle bundle = new Bundle();
		// The train reaches the train-info fragment through its arguments, which must be set
		// before the fragment is added, so this comes before the transaction.
		bundle.putSerializable("trainCcdx", trainCcdx);
		traincheciFragment.setArguments(bundle);
		// Both fragments are placed in one transaction; commit runs asynchronously, so they are
		// not yet attached when this line returns.
		getSupportFragmentManager().beginTransaction().replace(R.id.act_train_write_order_checi, traincheciFragment)
				.replace(R.id.act_train_write_order_passenger, passengerFragment).commit();
		SetViewUtils.setView(seatTv, zwdx.getZwmc() + "  ¥" + TrainAssembleListData.formatPrice(zwdx.getPj()));
		// The insurance and fee query is keyed by train number, cached query date, seat type and
		// price.
		MatchTrainBxRequest request = new MatchTrainBxRequest();
		request.setCch(trainCcdx.getCch());
		request.setCcrq(CacheTrainB2GData.getInstance().getQueryTime());
		request.setZwlx(zwdx.getZwlx());
		request.setPj(String.valueOf(zwdx.getPj()));
		TrainLogic.matchTrainBxRequest(this, request);
		submitBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				submit();
			}
		});
	}

	/** 校验乘车人与联系人，再做 12306 身份核验；未通过的乘车人显示核验状态（下单不在此） */
	private void submit() {
		// A false result from calculatenumber stops the submit before any verification request is
		// made.
		if (!passengerFragment.calculatenumber()) {
			return;
		}
		TrainLogic.idVerificationRequest(this, passengerFragment.getChoose(), new TrainIdVerificationInterface() {
			@Override
			public void action(boolean isSuccess, boolean canOrder, List<Contact> ckjh, ArrayList<TrainIdVerificationResCkdx> unCkjh) {
				// On failure only a toast is shown. On success the chosen passengers are redrawn,
				// and any unverified ones are listed in a dialog.
				if (!isSuccess) {
					ToastUtils.Toast_default("身份核验失败");
					return;
				}
				passengerFragment.addView(passengerFragment.getChoose());
				if (unCkjh != null && !unCkjh.isEmpty()) {
					TrainLogic.TextTipDialog(TrainWriteOrderActivity.this, "身份核验", TrainLogic.getIdverificationNote(unCkjh));
				}
			}
		});
	}

	/** 服务费，空则不显示 */
	public void setFwf(String fwf) {
		// A blank fee becomes 0 and hides the text; "5" shows "服务费 ¥5/人". Non-numeric text throws
		// NumberFormatException.
		this.fwf = StringUtils.isBlank(fwf) ? 0 : Double.parseDouble(fwf);
		SetViewUtils.setView(fwfTv, StringUtils.isBlank(fwf) ? "" : "服务费 ¥" + fwf + "/人");
		refreshPrice();
	}

	/** 总价：成人全价，儿童半价，每人加服务费 */
	public void refreshPrice() {
		double pj = CacheTrainB2GData.getInstance().getTrainZwdx().getPj();
		// For example, with a ticket price of 100, 2 adults, 1 child, peopleNum 3 and a fee of 5,
		// the total is 200 + 50 + 15 = 265. Children pay half the ticket price but the full
		// service fee.
		double price = passengerFragment.chengren * pj + passengerFragment.ertong * pj / 2 + passengerFragment.peopleNum * fwf;
		SetViewUtils.setView(priceTv, "总价 ¥" + TrainAssembleListData.formatPrice(price));
	}

	/** 乘车人变化后刷新依赖乘车人的部分：保险总份数 */
	public void refreshFragmentData(ArrayList<Contact> choose) {
		// Only the insurance totals are refreshed here; the total price is not recomputed by this
		// method.
		insuranceFragment.refresh();
	}
}
