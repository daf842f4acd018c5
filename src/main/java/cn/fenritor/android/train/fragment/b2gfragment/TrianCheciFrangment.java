/*
 * Fills the train header from the TrainCcdx passed in the arguments and the query date held in
 * CacheTrainB2GData, formatting the date and yxsj through TrainLogic. The stop button requests the
 * stop list for that train and date. getChooseTrainZwdx reads the chosen seat from the same cache,
 * not from this fragment.
 */
package cn.fenritor.android.train.fragment.b2gfragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.fenritor.android.cache.traincache.CacheTrainB2GData;
import cn.fenritor.android.commonly.fragment.BaseFragment;
import cn.fenritor.android.commonly.utils.SetViewUtils;
import cn.fenritor.android.train.entity.b2bentity.TrainCcdx;
import cn.fenritor.android.train.entity.b2bentity.TrainZwdx;
import cn.fenritor.android.train.logic.b2glogic.TrainLogic;
import cn.fenritor.vip.ui.shdm.R;

/**
 * 车次信息头部：日期、车次、起止站与时间、历时，点经停查看经停站
 */
public class TrianCheciFrangment extends BaseFragment {
	private TrainCcdx trainCcdx;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.frg_train_checi, container, false);
		// The creator must put a serialized TrainCcdx under the key trainCcdx in the arguments,
		// because every field below reads from it.
		trainCcdx = (TrainCcdx) getArguments().getSerializable("trainCcdx");
		// Read once and captured by the listener, so the stop lookup uses the same date the header
		// shows.
		final String ccrq = CacheTrainB2GData.getInstance().getQueryTime();
		SetViewUtils.setView(view.findViewById(R.id.frg_train_checi_date), TrainLogic.getDate(ccrq));
		SetViewUtils.setView(view.findViewById(R.id.frg_train_checi_cch), trainCcdx.getCch());
		SetViewUtils.setView(view.findViewById(R.id.frg_train_checi_cfsj), trainCcdx.getCfsj());
		SetViewUtils.setView(view.findViewById(R.id.frg_train_checi_cfzw), trainCcdx.getCfzw());
		SetViewUtils.setView(view.findViewById(R.id.frg_train_checi_ddsj), trainCcdx.getDdsj());
		SetViewUtils.setView(view.findViewById(R.id.frg_train_checi_ddzw), trainCcdx.getDdzw());
		SetViewUtils.setView(view.findViewById(R.id.frg_train_checi_yxsj), TrainLogic.getUseTime(trainCcdx.getYxsj()));
		TrainLogic.refreshYxts(view.findViewById(R.id.frg_train_checi_yxts), trainCcdx.getYxts());
		view.findViewById(R.id.frg_train_checi_stop).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				TrainLogic.stopInfostoprequest(getActivity(), apptraveltype, trainCcdx, ccrq);
			}
		});
		return view;
	}

	/** 所选座席 */
	public TrainZwdx getChooseTrainZwdx() {
		return CacheTrainB2GData.getInstance().getTrainZwdx();
	}
}
