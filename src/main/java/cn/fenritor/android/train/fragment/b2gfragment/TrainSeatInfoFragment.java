/*
 * Builds one row per seat of the train passed in the arguments, showing name, price,
 * remaining-ticket text and a button. A tap first stores the train and seat in the shared cache.
 * It then goes straight to ordering when the user is logged in, or starts login for a result
 * otherwise; onActivityResult resumes with toOrder only once the user is logged in. toOrder reads
 * the cached seat back and opens the normal order screen when tickets remain, or the grab-ticket
 * order screen otherwise.
 */
package cn.fenritor.android.train.fragment.b2gfragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.fenritor.android.cache.commoncache.CacheLoginMemberInfo;
import cn.fenritor.android.cache.traincache.CacheTrainB2GData;
import cn.fenritor.android.commonly.fragment.BaseFragment;
import cn.fenritor.android.commonly.utils.SetViewUtils;
import cn.fenritor.android.index.VeApplication;
import cn.fenritor.android.train.activity.TrainScrambleForTicketWriteOrderActivity;
import cn.fenritor.android.train.activity.TrainWriteOrderActivity;
import cn.fenritor.android.train.entity.b2bentity.TrainCcdx;
import cn.fenritor.android.train.entity.b2bentity.TrainZwdx;
import cn.fenritor.android.train.logic.b2glogic.TrainAssembleListData;
import cn.fenritor.vip.ui.shdm.R;

/**
 * 车次座席：名称、票价、余票；有票的座席可预订，无票的可抢票，记下车次与座席后进入填写订单或抢票，未登录时先登录
 */
public class TrainSeatInfoFragment extends BaseFragment {
	/**
	 * Request code that pairs the login launch with its onActivityResult.
	 */
	private static final int LOGIN = 1;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.frg_train_seat_info, container, false);
		LinearLayout layout = view.findViewById(R.id.frg_train_seat_info_ll);
		// The arguments must carry "TrainCcdx". There is no null check, so a missing train throws
		// on the next line.
		final TrainCcdx trainCcdx = (TrainCcdx) getArguments().getSerializable("TrainCcdx");
		boolean empty = trainCcdx.getZwjh() == null || trainCcdx.getZwjh().isEmpty();
		// The empty placeholder is shown only when there are no seats, and hidden otherwise.
		SetViewUtils.setVisible(view.findViewById(R.id.frg_train_seat_info_empty), empty);
		if (empty) {
			return view;
		}
		for (final TrainZwdx zwdx : trainCcdx.getZwjh()) {
			View item = inflater.inflate(R.layout.item_train_seat, layout, false);
			SetViewUtils.setView(item.findViewById(R.id.item_train_seat_name), zwdx.getZwmc());
			SetViewUtils.setView(item.findViewById(R.id.item_train_seat_price), "¥" + TrainAssembleListData.formatPrice(zwdx.getPj()));
			SetViewUtils.setView(item.findViewById(R.id.item_train_seat_count), TrainAssembleListData.getYpslText(zwdx.getYpsl()));
			TextView book = item.findViewById(R.id.item_train_seat_book);
			// 无票的座席可抢票
			book.setText(zwdx.getYpsl() > 0 ? "预订" : "抢票");
			book.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The cache is written before login so the choice survives the login round
					// trip. toOrder reads the seat from the cache, not from this listener.
					CacheTrainB2GData.getInstance().setTrainCcdx(trainCcdx);
					CacheTrainB2GData.getInstance().setTrainZwdx(zwdx);
					if (CacheLoginMemberInfo.isLogin()) {
						toOrder();
					} else {
						startActivityForResult(new Intent(getActivity(), VeApplication.getInitLoginClass()), LOGIN);
					}
				}
			});
			layout.addView(item);
		}
		return view;
	}

	/** 登录回来后进入所选座席的订单 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Login state decides, not resultCode, so coming back without logging in does nothing.
		if (LOGIN == requestCode && CacheLoginMemberInfo.isLogin()) {
			toOrder();
		}
	}

	private void toOrder() {
		// Uses the same threshold as the button label: a count above 0 opens the order screen, and
		// 0 or below opens the grab-ticket screen.
		boolean hasTicket = CacheTrainB2GData.getInstance().getTrainZwdx().getYpsl() > 0;
		startActivity(new Intent(getActivity(), hasTicket ? TrainWriteOrderActivity.class : TrainScrambleForTicketWriteOrderActivity.class));
	}
}
