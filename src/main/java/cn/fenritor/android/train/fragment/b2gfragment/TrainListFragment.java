/*
 * Shows the trains for one query. onActivityCreated reads the query from the arguments and calls
 * updateList, which sets the date from the shared cache, sends the query behind a progress dialog,
 * and hands the outcome to refresh. refresh stores the response, which getResponse exposes, sets
 * the host activity's message, and calls doSortAndScreen on its sort fragment. showList is the
 * entry point that puts a list on screen and updates the title count. Tapping a row opens the
 * train detail screen with that train.
 */
package cn.fenritor.android.train.fragment.b2gfragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import cn.fenritor.android.cache.traincache.CacheTrainB2GData;
import cn.fenritor.android.commonly.fragment.BaseFragment;
import cn.fenritor.android.commonly.utils.PraseUtils;
import cn.fenritor.android.libary.customview.dialog.ProgressDialog;
import cn.fenritor.android.libary.httputils.RequestForJson;
import cn.fenritor.android.train.activity.TrainInfoActivity;
import cn.fenritor.android.train.activity.TrainListActivity;
import cn.fenritor.android.train.adapter.b2gadapter.TrainListAdapter;
import cn.fenritor.android.train.entity.b2bentity.TrainCcdx;
import cn.fenritor.android.train.request.TrainQueryRequst;
import cn.fenritor.android.train.response.TrainListResponse;
import cn.fenritor.vip.ui.shdm.R;

import java.util.ArrayList;

import org.xutils.ex.HttpException;

/**
 * 车次列表：按缓存的查询日期查询车次，经排序栏排序筛选后显示，点击进入车次详情
 */
public class TrainListFragment extends BaseFragment {
	private TrainListAdapter adapter;
	/**
	 * Comes from the arguments and is reused on every updateList call, with only its date
	 * overwritten.
	 */
	private TrainQueryRequst request;
	/**
	 * Null until the first result arrives, and set back to null after any failure.
	 */
	private TrainListResponse response;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.frg_train_list, container, false);
		ListView listView = view.findViewById(R.id.frg_train_list_lv);
		adapter = new TrainListAdapter(getActivity());
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
				Intent intent = new Intent(getActivity(), TrainInfoActivity.class);
				// TrainCcdx is Serializable, so it can travel in the Intent. The detail screen's
				// fragments read it back under this key.
				intent.putExtra("trainCcdx", adapter.getItem(position));
				startActivity(intent);
			}
		});
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The host must pass the request under this key; without it, updateList throws on
		// request.setCcrq.
		request = (TrainQueryRequst) getArguments().getSerializable("TrainQueryRequst");
		updateList();
	}

	/** 按缓存的查询日期重新查询 */
	public void updateList() {
		// The date is reread from the cache on each call, so a retry picks up a date changed
		// elsewhere.
		request.setCcrq(CacheTrainB2GData.getInstance().getQueryTime());
		new ProgressDialog(getActivity()).startNetWork(new RequestForJson(apptraveltype).TRAIN_B2C_queryTrain(request.toXML()), new ProgressDialog.HpptRequestCallBackImpl() {
			@Override
			public String onSuccess(String json) {
				TrainListResponse result = PraseUtils.parseJson(json, TrainListResponse.class);
				if (result == null || !result.isSuccess()) {
					// On failure the message is the service-error string when parsing gave null,
					// or else the server's rtp.
					refresh(null, result == null ? getString(R.string.serviceerror) : result.getRtp());
				} else {
					// A success with an empty ccjh still stores the response but shows its rtp as
					// the message. A non-empty result clears the message with "".
					refresh(result, result.getCcjh().isEmpty() ? result.getRtp() : "");
				}
				return null;
			}

			@Override
			public void onFailure(HttpException error, String msg, ProgressDialog dialog) {
				// A network failure also clears the stored response.
				refresh(null, msg);
			}
		});
	}

	private void refresh(TrainListResponse result, String tig) {
		// The callback can arrive after the fragment is detached. getActivity would then return
		// null, so the method returns early.
		if (!isAdded()) {
			return;
		}
		response = result;
		// The host must be a TrainListActivity, or this cast throws.
		TrainListActivity activity = (TrainListActivity) getActivity();
		activity.setTig(tig);
		activity.trainSortFragment.doSortAndScreen();
	}

	public TrainListResponse getResponse() {
		return response;
	}

	/** 显示车次，标题下显示条数 */
	public void showList(ArrayList<TrainCcdx> list) {
		// Callers must pass a non-null list, because its size is read for the title on the next
		// line.
		adapter.setData(list);
		((TrainListActivity) getActivity()).setTitleCount(String.valueOf(list.size()));
	}
}
