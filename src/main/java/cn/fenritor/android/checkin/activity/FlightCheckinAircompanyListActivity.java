/*
 * Shows the airlines available for flight check-in, taken from a serialized list passed in the
 * launching intent. The list is split by each entry's support code into two pages: a page of
 * system-supported airlines and a page that gets both the website check-in airlines and the
 * airlines marked as not supported. Tab titles and pages are handed to the horizontal tool bar
 * together.
 */
package cn.fenritor.android.checkin.activity;

import android.support.v4.app.Fragment;

import cn.fenritor.android.checkin.fragment.FlightCheckinAircompanyListFragment;
import cn.fenritor.android.checkin.fragment.FlightCheckinAircompanyListStystmSupportFragment;
import cn.fenritor.android.commonly.activity.BaseActivity;
import cn.fenritor.android.commonly.adapter.CommonFragmentAdapter;
import cn.fenritor.android.flight.entity.b2gentity.FlightCheckinAirwaysDataInfo;
import cn.fenritor.android.libary.customview.topview.TopView;
import cn.fenritor.android.libary.scrolltool.HorizontalScrollToolButtom;
import cn.fenritor.vip.ui.shdm.R;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.act_flight_checkin_aircompany_list)
public class FlightCheckinAircompanyListActivity extends BaseActivity{
	@ViewInject(R.id.act_flight_checkin_aircompany_list_tpview)
	TopView topView;
	@ViewInject(R.id.act_flight_checkin_aircompany_list_toolbutton)
	HorizontalScrollToolButtom toolButtom;
	private List<FlightCheckinAirwaysDataInfo> hkgsjh;
	@Override
	public void initWidget() {
		// This must run before initViewPager, because the split loop reads hkgsjh, which is only
		// set here from the intent extra.
		initData();
		initViewPager();
	}

	private void initData() {
		topView.setTitle("航空公司");
		hkgsjh = (List<FlightCheckinAirwaysDataInfo>) getIntent().getSerializableExtra("hkgsjh");
	}

	/** 初始化横向滑动菜单 */
	private void initViewPager() {
		ArrayList<FlightCheckinAirwaysDataInfo> systemSupport = new ArrayList<FlightCheckinAirwaysDataInfo>();
		ArrayList<FlightCheckinAirwaysDataInfo> flightSupport = new ArrayList<FlightCheckinAirwaysDataInfo>();
		ArrayList<FlightCheckinAirwaysDataInfo> flightSupportNoUrl = new ArrayList<FlightCheckinAirwaysDataInfo>();
		ArrayList<FlightCheckinAirwaysDataInfo> allNotSupport = new ArrayList<FlightCheckinAirwaysDataInfo>();
		// Codes "1", "2" and "3" pick the list; an entry with any other code or a null code lands
		// in no list and is not shown. Comparing against the literal keeps a null code from
		// throwing.
		for (FlightCheckinAirwaysDataInfo gsjh : hkgsjh) {
			if("1".equals(gsjh.getHssfzc())){
				systemSupport.add(gsjh);
			}else if("2".equals(gsjh.getHssfzc())){
				// isNotBlank treats null, empty and whitespace-only links as having no link.
				if(StringUtils.isNotBlank(gsjh.getUrl_wxzj())){
					flightSupport.add(gsjh);//前往官网值机
				}else{
					flightSupportNoUrl.add(gsjh);//只支持为第二种，区分是否有链接
				}
			}else if("3".equals(gsjh.getHssfzc())){
				allNotSupport.add(gsjh);//都不支持
			}
		}
		// On the second page, airlines with a check-in link come first, followed by those without
		// one.
		flightSupport.addAll(flightSupportNoUrl);
		ArrayList<String> topTitle = new ArrayList<String>();
		topTitle.add("系统支持的航司");
		topTitle.add("前往官网值机的航司");
		ArrayList<Fragment> pageArray = new ArrayList<Fragment>();
        FlightCheckinAircompanyListStystmSupportFragment stystmSupportView =  new FlightCheckinAircompanyListStystmSupportFragment(systemSupport);
        FlightCheckinAircompanyListFragment notProcessingView =  new FlightCheckinAircompanyListFragment(flightSupport,allNotSupport);
        pageArray.add(stystmSupportView);
        pageArray.add(notProcessingView);
        // Titles and pages are paired by position, so the two lists must stay in the same order.
        toolButtom.setNoScrollAdapger(topTitle, new CommonFragmentAdapter(getSupportFragmentManager(),pageArray),0);
	}

}
