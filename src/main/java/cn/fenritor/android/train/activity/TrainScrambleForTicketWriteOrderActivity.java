/*
 * Extends the train order form for ticket grabbing. After the parent's setup, it retitles the page
 * and shows one checkbox per seat class of the cached train, pre-checking the class already
 * chosen. getAllZwlx joins the checked seat types with commas, for example "a,b", and returns an
 * empty string when none is checked.
 */
package cn.fenritor.android.train.activity;

import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import cn.fenritor.android.cache.traincache.CacheTrainB2GData;
import cn.fenritor.android.commonly.utils.SetViewUtils;
import cn.fenritor.android.train.entity.b2bentity.TrainZwdx;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.xutils.view.annotation.ViewInject;

import cn.fenritor.vip.ui.shdm.R;

/**
 * 抢票填写订单：与预订相同，另可勾选多个要抢的座席
 */
public class TrainScrambleForTicketWriteOrderActivity extends TrainWriteOrderActivity {
	@ViewInject(R.id.act_train_write_order_zwjh)
	LinearLayout zwjhLayout;
	private List<CheckBox> seatBoxes = new ArrayList<CheckBox>();

	@Override
	public void initWidget() {
		// The parent injects the views, adds the fragments and sets passengerFragment, all of
		// which this method uses, so its setup has to run first.
		super.initWidget();
		topView.setTitle("抢票");
		SetViewUtils.setVisible(zwjhLayout, true);
		String chosen = CacheTrainB2GData.getInstance().getTrainZwdx().getZwlx();
		for (TrainZwdx zwdx : CacheTrainB2GData.getInstance().getTrainCcdx().getZwjh()) {
			CheckBox box = new CheckBox(this);
			box.setText(zwdx.getZwmc());
			// The tag keeps the seat-type code so that getAllZwlx can read it back from the box
			// alone.
			box.setTag(zwdx.getZwlx());
			box.setChecked(zwdx.getZwlx().equals(chosen));
			// The listener is attached after setChecked, so pre-checking the chosen class does not
			// fire it during setup. Every later toggle, on or off, calls the passenger fragment's
			// getTravelStandar.
			box.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
					passengerFragment.getTravelStandar();
				}
			});
			seatBoxes.add(box);
			zwjhLayout.addView(box);
		}
	}

	/** 勾选的座席类型，逗号分隔 */
	public String getAllZwlx() {
		List<String> zwlx = new ArrayList<String>();
		for (CheckBox box : seatBoxes) {
			if (box.isChecked()) {
				zwlx.add((String) box.getTag());
			}
		}
		return StringUtils.join(zwlx, ",");
	}
}
