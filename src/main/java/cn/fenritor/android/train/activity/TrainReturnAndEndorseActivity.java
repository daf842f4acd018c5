package cn.fenritor.android.train.activity;

import cn.fenritor.android.commonly.activity.BaseActivity;
import cn.fenritor.android.train.response.MatchTrainBxResponse;

/**
 * 退票改签
 */
public class TrainReturnAndEndorseActivity extends BaseActivity {
	private MatchTrainBxResponse priceInfo;

	@Override
	public void initWidget() {
	}

	/** 底部价格：保险及服务费 */
	public void setBottomPriceInfoAttribute(MatchTrainBxResponse priceInfo) {
		this.priceInfo = priceInfo;
	}
}
