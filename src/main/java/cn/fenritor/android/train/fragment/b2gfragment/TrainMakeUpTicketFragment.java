/*
 * Lists each seat of the current train that has no tickets left. Tapping one queries trains where
 * a ticket can be bought to an earlier station and topped up on board. The train comes from the
 * host activity's Intent. queryMakeUp sends the departure and arrival station codes with the
 * cached date. On a non-empty result it opens the make-up list, passing the response, the seat
 * names built for filtering, the chosen seat and the arrival station. The host must be a
 * TrainInfoActivity, because the callback reads its assembleListData.
 */
package cn.fenritor.android.train.fragment.b2gfragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.fenritor.android.cache.traincache.CacheTrainB2GData;
import cn.fenritor.android.commonly.fragment.BaseFragment;
import cn.fenritor.android.commonly.utils.PraseUtils;
import cn.fenritor.android.commonly.utils.SetViewUtils;
import cn.fenritor.android.commonly.utils.ToastUtils;
import cn.fenritor.android.libary.customview.dialog.ProgressDialog;
import cn.fenritor.android.libary.httputils.RequestForJson;
import cn.fenritor.android.train.activity.TrainInfoActivity;
import cn.fenritor.android.train.activity.TrainListMakeUpTicketActivity;
import cn.fenritor.android.train.entity.b2bentity.TrainCcdx;
import cn.fenritor.android.train.entity.b2bentity.TrainZwdx;
import cn.fenritor.android.train.logic.b2glogic.TrainAssembleListData;
import cn.fenritor.android.train.request.TrainQueryRequst;
import cn.fenritor.android.train.response.TrainListResponse;
import cn.fenritor.vip.ui.shdm.R;

import org.xutils.ex.HttpException;

/**
 * 可补票：到达站无票的座席，点补票查询可买前方车站车票、上车补票的车次
 */
public class TrainMakeUpTicketFragment extends BaseFragment {
	/**
	 * Set in onCreateView. Rows, and therefore clicks that reach queryMakeUp, exist only when it
	 * is non-null.
	 */
	private TrainCcdx trainCcdx;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.frg_train_make_up, container, false);
		LinearLayout layout = view.findViewById(R.id.frg_train_make_up_ll);
		trainCcdx = (TrainCcdx) getActivity().getIntent().getSerializableExtra("trainCcdx");
		// With no train or no seat list, the container stays empty.
		if (trainCcdx == null || trainCcdx.getZwjh() == null) {
			return view;
		}
		for (final TrainZwdx zwdx : trainCcdx.getZwjh()) {
			// Seats with tickets are skipped, so only a count of 0 or below gets a row: counts 5,
			// 0 and 3 give one row, for the second seat.
			if (zwdx.getYpsl() > 0) {
				continue;
			}
			View item = inflater.inflate(R.layout.item_train_seat, layout, false);
			SetViewUtils.setView(item.findViewById(R.id.item_train_seat_name), zwdx.getZwmc());
			SetViewUtils.setView(item.findViewById(R.id.item_train_seat_price), "¥" + TrainAssembleListData.formatPrice(zwdx.getPj()));
			// The label names the arrival station, e.g. "到T无票".
			SetViewUtils.setView(item.findViewById(R.id.item_train_seat_count), "到" + trainCcdx.getDdzw() + "无票");
			TextView book = item.findViewById(R.id.item_train_seat_book);
			book.setText("补票");
			book.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// zwdx is final per iteration, so each button queries its own seat name.
					queryMakeUp(zwdx.getZwmc());
				}
			});
			layout.addView(item);
		}
		return view;
	}

	private void queryMakeUp(final String seatName) {
		TrainQueryRequst request = new TrainQueryRequst();
		// Uses the same cached date as the main train list.
		request.setCcrq(CacheTrainB2GData.getInstance().getQueryTime());
		request.setCfzd(trainCcdx.getCfzd());
		request.setDdzd(trainCcdx.getDdzd());
		new ProgressDialog(getActivity()).startNetWork(new RequestForJson(apptraveltype).TRAIN_B2C_queryMakeUpTrain(request.toXML()), new ProgressDialog.HpptRequestCallBackImpl() {
			@Override
			public String onSuccess(String json) {
				TrainListResponse response = PraseUtils.parseJson(json, TrainListResponse.class);
				// The short-circuit order keeps the later checks from running on a null response.
				// An empty train list shows the server's rtp as a toast and opens nothing.
				if (response == null || !response.isSuccess() || response.getCcjh().isEmpty()) {
					ToastUtils.Toast_default(response == null ? getString(R.string.serviceerror) : response.getRtp());
					return null;
				}
				Intent intent = new Intent(getActivity(), TrainListMakeUpTicketActivity.class);
				intent.putExtra("TrainListResponse", response);
				// The "TrainZwdx" extra holds whatever getScreenZwmc builds from the returned
				// trains. The cast requires the host to be a TrainInfoActivity.
				intent.putExtra("TrainZwdx", ((TrainInfoActivity) getActivity()).assembleListData.getScreenZwmc(response.getCcjh()));
				intent.putExtra("SeatName", seatName);
				intent.putExtra("ArriveStation", trainCcdx.getDdzw());
				startActivity(intent);
				return null;
			}

			@Override
			public void onFailure(HttpException error, String msg, ProgressDialog dialog) {
				// A network failure only shows a toast and does not navigate.
				ToastUtils.Toast_default(msg);
			}
		});
	}
}
