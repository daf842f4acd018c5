/*
 * Return-and-endorse screen whose content is one TextView created in initWidget.
 * setBottomPriceInfoAttribute writes the first fee entry's service fee and, when bdbx is "1",
 * appends the insurance count, for example "服务费 ¥5  含保险2份".
 */
package cn.fenritor.android.train.activity;

import android.widget.TextView;

import cn.fenritor.android.commonly.activity.BaseActivity;
import cn.fenritor.android.train.response.MatchTrainBxResponse;

/**
 * 退票改签：底部显示保险与服务费
 */
public class TrainReturnAndEndorseActivity extends BaseActivity {
	private TextView priceTv;

	@Override
	public void initWidget() {
		priceTv = new TextView(this);
		setContentView(priceTv);
	}

	/** 底部价格：服务费，绑定保险时加保险份数 */
	public void setBottomPriceInfoAttribute(MatchTrainBxResponse priceInfo) {
		priceTv.setText("服务费 ¥" + priceInfo.getFyjh().get(0).getFwf() + ("1".equals(priceInfo.getBdbx()) ? "  含保险" + priceInfo.getBxfs() + "份" : ""));
	}
}
