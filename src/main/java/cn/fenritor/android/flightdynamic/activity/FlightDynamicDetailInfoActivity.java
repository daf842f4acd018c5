/*
 * Shows the flight number, departure date and phone of the flight-dynamic query passed in the
 * intent as "flightData", one per line, under the title 航班动态.
 */
package cn.fenritor.android.flightdynamic.activity;

import android.widget.TextView;

import cn.fenritor.android.commonly.activity.BaseActivity;
import cn.fenritor.android.commonly.utils.SetViewUtils;
import cn.fenritor.android.flightdynamic.entity.FlightData;
import cn.fenritor.android.libary.customview.topview.TopView;
import cn.fenritor.vip.ui.shdm.R;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * 航班动态：显示所查的航班号、起飞日期
 */
@ContentView(R.layout.act_flight_handed_info)
public class FlightDynamicDetailInfoActivity extends BaseActivity {
	@ViewInject(R.id.act_flight_handed_info_topview)
	TopView topView;
	@ViewInject(R.id.act_flight_handed_info_tv)
	TextView infoTv;

	@Override
	public void initWidget() {
		topView.setTitle("航班动态");
		// The extra is dereferenced directly, so the caller must pass it.
		FlightData data = (FlightData) getIntent().getSerializableExtra("flightData");
		SetViewUtils.setView(infoTv, "航班号：" + data.getHbh() + "\n起飞日期：" + data.getQfrq() + "\n联系电话：" + data.getSjh());
	}
}
