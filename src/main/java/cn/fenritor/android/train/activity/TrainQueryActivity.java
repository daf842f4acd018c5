/*
 * Train-ticket search form with departure and arrival stations picked through CityListActivity and
 * a travel date. initWidget makes today the default date and the start of the booking window. It
 * moves the window end forward by TrainLogic.getYdrq() and stores the window both in
 * CacheTrainB2GData and on the date widget. onClick either opens the station picker or, for the
 * search button, validates the form and starts TrainListActivity with a TrainQueryRequst.
 * onActivityResult lets the date widget claim a result first; otherwise the result is treated as a
 * station pick.
 */
package cn.fenritor.android.train.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import cn.fenritor.android.cache.dbcache.CacheTrainCityCompose;
import cn.fenritor.android.cache.traincache.CacheTrainB2GData;
import cn.fenritor.android.commonly.activity.BaseActivity;
import cn.fenritor.android.commonly.activity.CityListActivity;
import cn.fenritor.android.commonly.entity.commonentity.CityContent;
import cn.fenritor.android.commonly.entity.commonentity.TrainCity;
import cn.fenritor.android.commonly.utils.SetViewUtils;
import cn.fenritor.android.commonly.utils.ToastUtils;
import cn.fenritor.android.commonly.utils.VeDate;
import cn.fenritor.android.libary.customview.topview.TopView;
import cn.fenritor.android.libary.customview.wheel.ChangeTimeLayout;
import cn.fenritor.android.train.logic.b2glogic.TrainLogic;
import cn.fenritor.android.train.request.TrainQueryRequst;
import cn.fenritor.vip.ui.shdm.R;

import java.util.ArrayList;

import org.apache.commons.lang.StringUtils;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * 火车票查询：出发站、到达站与乘车日期（今天起的预订期内）
 */
@ContentView(R.layout.act_train_query)
public class TrainQueryActivity extends BaseActivity implements View.OnClickListener {
	private static final int START_CODE = 1;
	private static final int END_CODE = 2;

	@ViewInject(R.id.act_train_query_topview)
	TopView topView;
	@ViewInject(R.id.act_train_query_start)
	TextView startTv;
	@ViewInject(R.id.act_train_query_end)
	TextView endTv;
	@ViewInject(R.id.act_train_query_date)
	ChangeTimeLayout dateLayout;

	private CityContent startCity;
	private CityContent endCity;
	private String ccrq;

	@Override
	public void initWidget() {
		topView.setTitle("火车票");
		CacheTrainB2GData cache = CacheTrainB2GData.getInstance();
		// ccrq holds the chosen date in VeDate's short format; the widget displays the same text.
		ccrq = VeDate.getStringDateShort();
		cache.setMinChooseDay(ccrq);
		cache.setMaxChooseDay(VeDate.getNextDay(ccrq, TrainLogic.getYdrq()));
		dateLayout.setTextContent(ccrq);
		dateLayout.setMinDate(cache.getMinChooseDay());
		dateLayout.setMaxDate(cache.getMaxChooseDay());
		// The same callback serves both the previous and next buttons. The widget passes the new
		// date text, so ccrq follows each arrow tap.
		ChangeTimeLayout.DoButton doButton = new ChangeTimeLayout.DoButton() {
			@Override
			public void execute(String showdate) {
				ccrq = showdate;
			}
		};
		dateLayout.setPreButton(doButton);
		dateLayout.setLastButton(doButton);
		startTv.setOnClickListener(this);
		endTv.setOnClickListener(this);
		findViewById(R.id.act_train_query_btn).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// The station fields open the picker. Any other registered view, which here is only the
		// search button, validates in order: departure set, arrival set, stations different. A
		// toast is shown for the first check that fails.
		if (v == startTv || v == endTv) {
			ArrayList<CityContent> stations = new ArrayList<CityContent>();
			// The picker list is rebuilt on every tap by converting each cached TrainCity to a
			// CityContent.
			for (TrainCity station : CacheTrainCityCompose.getInstance().getTrainCitys()) {
				stations.add(TrainLogic.getCityContent(station));
			}
			Intent intent = new Intent(this, CityListActivity.class);
			intent.putExtra("CHECK_IN_CITY_DATA", stations);
			startActivityForResult(intent, v == startTv ? START_CODE : END_CODE);
		} else if (startCity == null) {
			ToastUtils.Toast_default("请选择出发站");
		} else if (endCity == null) {
			ToastUtils.Toast_default("请选择到达站");
		} else if (startCity.getCityCode().equals(endCity.getCityCode())) {
			ToastUtils.Toast_default("出发站与到达站不能相同");
		} else {
			// The request carries only the date and the two station codes.
			TrainQueryRequst request = new TrainQueryRequst();
			request.setCcrq(ccrq);
			request.setCfzd(startCity.getCityCode());
			request.setDdzd(endCity.getCityCode());
			Intent intent = new Intent(this, TrainListActivity.class);
			intent.putExtra("TrainQueryRequst", request);
			startActivity(intent);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The date widget sees every result first, and a non-blank return means a date was picked,
		// so station handling is skipped. Other results with a "cityContent" extra fill the field
		// matching the request code; unknown codes are ignored.
		String date = dateLayout.onActivityResult_2(requestCode, resultCode, data);
		if (StringUtils.isNotBlank(date)) {
			ccrq = date;
		} else if (data != null && data.getSerializableExtra("cityContent") != null) {
			CityContent city = (CityContent) data.getSerializableExtra("cityContent");
			if (requestCode == START_CODE) {
				startCity = city;
				SetViewUtils.setView(startTv, city.getCityName());
			} else if (requestCode == END_CODE) {
				endCity = city;
				SetViewUtils.setView(endTv, city.getCityName());
			}
		}
	}
}
