/*
 * Shows the departure and arrival cities passed in the intent as one line joined by " - ", under
 * the title 机票查询.
 */
package cn.fenritor.android.flight.activity;

import android.widget.TextView;

import cn.fenritor.android.commonly.activity.BaseActivity;
import cn.fenritor.android.commonly.entity.commonentity.CityContent;
import cn.fenritor.android.commonly.utils.SetViewUtils;
import cn.fenritor.android.libary.customview.topview.TopView;
import cn.fenritor.vip.ui.shdm.R;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * 机票查询：显示带入的出发、到达城市
 */
@ContentView(R.layout.act_flight_handed_info)
public class FlightTicketSearchActivity extends BaseActivity {
	@ViewInject(R.id.act_flight_handed_info_topview)
	TopView topView;
	@ViewInject(R.id.act_flight_handed_info_tv)
	TextView infoTv;

	@Override
	public void initWidget() {
		topView.setTitle("机票查询");
		// Either extra may be missing, and a missing city contributes an empty string; with only
		// an arrival city the line is " - " followed by its name.
		CityContent start = (CityContent) getIntent().getSerializableExtra("choosestartcitycontent");
		CityContent arrive = (CityContent) getIntent().getSerializableExtra("choosearrivecitycontent");
		SetViewUtils.setView(infoTv, (start == null ? "" : start.getCityName()) + " - " + (arrive == null ? "" : arrive.getCityName()));
	}
}
