package cn.fenritor.android.train.activity;

import cn.fenritor.android.commonly.activity.BaseActivity;
import cn.fenritor.android.train.response.MatchTrainBxResponse;

import java.util.ArrayList;

/**
 * 改签确认
 */
public class TrainEndorseCheckActivity extends BaseActivity {
	private ArrayList<MatchTrainBxResponse.Fydx> fyjh;

	@Override
	public void initWidget() {
	}

	/** 底部价格：费用集合 */
	public void setBottomPriceInfoAttribute(ArrayList<MatchTrainBxResponse.Fydx> fyjh) {
		this.fyjh = fyjh;
	}
}
