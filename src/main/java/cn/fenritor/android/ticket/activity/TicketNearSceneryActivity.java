/*
 * Reuses the flight handed-info layout to show a title and one city line, both taken from the
 * Intent. The title falls back to "景点" when the "Title" extra is missing. The text reads "城市："
 * plus the "CityCode" extra, which prints as "null" when absent.
 */
package cn.fenritor.android.ticket.activity;

import android.widget.TextView;

import cn.fenritor.android.commonly.activity.BaseActivity;
import cn.fenritor.android.commonly.utils.SetViewUtils;
import cn.fenritor.android.libary.customview.topview.TopView;
import cn.fenritor.vip.ui.shdm.R;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * 目的地景点：标题为城市名加“景点”，显示所查城市
 */
@ContentView(R.layout.act_flight_handed_info)
public class TicketNearSceneryActivity extends BaseActivity {
	@ViewInject(R.id.act_flight_handed_info_topview)
	TopView topView;
	@ViewInject(R.id.act_flight_handed_info_tv)
	TextView infoTv;

	@Override
	public void initWidget() {
		String title = getIntent().getStringExtra("Title");
		topView.setTitle(title == null ? "景点" : title);
		SetViewUtils.setView(infoTv, "城市：" + getIntent().getStringExtra("CityCode"));
	}
}
