/*
 * Shows the make-up-ticket trains handed over by the host. onCreateView reads the response,
 * arrival station and seat name from the arguments. It then shows either every train or only those
 * left after filtering the response by that seat, and sets the banner text. getScreenData builds
 * the one-group filter that tells doScreen to keep only the chosen seat. Tapping a row opens the
 * train detail screen, as on the main list.
 */
package cn.fenritor.android.train.fragment.b2gfragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import cn.fenritor.android.commonly.fragment.BaseFragment;
import cn.fenritor.android.commonly.utils.SetViewUtils;
import cn.fenritor.android.train.activity.TrainInfoActivity;
import cn.fenritor.android.train.adapter.b2gadapter.TrainListAdapter;
import cn.fenritor.android.train.entity.b2bentity.SCreenGroupItem;
import cn.fenritor.android.train.entity.b2bentity.ScreenChildBase;
import cn.fenritor.android.train.entity.b2bentity.TrainCcdx;
import cn.fenritor.android.train.logic.b2glogic.TrainAssembleListData;
import cn.fenritor.android.train.response.TrainListResponse;
import cn.fenritor.vip.ui.shdm.R;

import java.util.ArrayList;

import org.apache.commons.lang.StringUtils;

/**
 * 补票车次：买到前方车站的车票，上车后补票至到达站；按座席筛选，点击进入车次详情
 */
public class TrainMakeUpListTicketFragment extends BaseFragment {
	private TrainListResponse response;
	/**
	 * The final destination, shown in the banner. Tickets are bought only as far as the listed
	 * stations.
	 */
	private String arriveStation;
	private TextView tig;
	private TrainListAdapter adapter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.frg_train_make_up_list, container, false);
		tig = view.findViewById(R.id.frg_train_make_up_list_tig);
		ListView listView = view.findViewById(R.id.frg_train_make_up_list_lv);
		adapter = new TrainListAdapter(getActivity());
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
				Intent intent = new Intent(getActivity(), TrainInfoActivity.class);
				intent.putExtra("trainCcdx", adapter.getItem(position));
				startActivity(intent);
			}
		});
		Bundle bundle = getArguments();
		// The arguments must carry the response, or getCcjh below throws. The keys match the
		// extras TrainMakeUpTicketFragment puts on its Intent.
		response = (TrainListResponse) bundle.getSerializable("TrainListResponse");
		arriveStation = bundle.getString("ArriveStation");
		String seatName = bundle.getString("SeatName");
		// A blank seat name and the all-seat label both mean no filter; any other seat name runs
		// doScreen with a filter for just that seat.
		if (StringUtils.isBlank(seatName) || TrainAssembleListData.ALL_SEAT.equals(seatName)) {
			refreshDate(response.getCcjh(), TrainAssembleListData.ALL_SEAT);
		} else {
			refreshDate(response.doScreen(getScreenData(seatName)), seatName);
		}
		return view;
	}

	public TrainListResponse getResponse() {
		return response;
	}

	/**
	 * Public, so the host can swap the list. The banner is rebuilt on each call: seat "S" and
	 * station "T" give "S：购买至以下车站的车票，上车后补票至T".
	 */
	public void refreshDate(ArrayList<TrainCcdx> list, String seatName) {
		adapter.setData(list);
		SetViewUtils.setView(tig, seatName + "：购买至以下车站的车票，上车后补票至" + arriveStation);
	}

	/** 座席筛选条件：只选该座席 */
	public ArrayList<SCreenGroupItem> getScreenData(String seatName) {
		SCreenGroupItem group = new SCreenGroupItem("座席", SCreenGroupItem.TYPE_ZW);
		// The leading all-seat option is unchosen with an empty value, so it does not select
		// everything.
		group.getChildata().add(new ScreenChildBase(TrainAssembleListData.ALL_SEAT, "", false));
		// The seat name serves as both label and match value, and this option is the only one
		// chosen.
		group.getChildata().add(new ScreenChildBase(seatName, seatName, true));
		ArrayList<SCreenGroupItem> screenGroupJh = new ArrayList<SCreenGroupItem>();
		screenGroupJh.add(group);
		return screenGroupJh;
	}
}
