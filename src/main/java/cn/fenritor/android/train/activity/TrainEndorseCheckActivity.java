/*
 * Endorsement confirmation screen whose whole content is one TextView created in initWidget.
 * setBottomPriceInfoAttribute writes the first fee entry's service fee there, or clears the text
 * for a null or empty list, so initWidget must have run first.
 */
package cn.fenritor.android.train.activity;

import android.widget.TextView;

import cn.fenritor.android.commonly.activity.BaseActivity;
import cn.fenritor.android.train.response.MatchTrainBxResponse;

import java.util.ArrayList;

/**
 * 改签确认：底部显示服务费
 */
public class TrainEndorseCheckActivity extends BaseActivity {
	private TextView priceTv;

	@Override
	public void initWidget() {
		priceTv = new TextView(this);
		setContentView(priceTv);
	}

	/** 底部价格：费用集合中的服务费，没有为空 */
	public void setBottomPriceInfoAttribute(ArrayList<MatchTrainBxResponse.Fydx> fyjh) {
		priceTv.setText(fyjh == null || fyjh.isEmpty() ? "" : "服务费 ¥" + fyjh.get(0).getFwf());
	}
}
