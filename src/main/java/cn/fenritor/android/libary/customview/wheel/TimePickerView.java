/*
 * Bottom-anchored, full-width dialog with year, month and day NumberPickers that start from the
 * given date and show the given title. Changing the year or month resets the day picker's maximum
 * to that month's length. The confirm button dismisses the dialog and passes the three values,
 * zero-padded, plus two joined forms to the listener.
 */
package cn.fenritor.android.libary.customview.wheel;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Date;

import cn.fenritor.android.libary.customview.dialog.CustomDialog;
import cn.fenritor.vip.ui.shdm.R;

/**
 * 自底部弹出的年、月、日滚轮
 */
public class TimePickerView extends CustomDialog implements NumberPicker.OnValueChangeListener {
	private NumberPicker year;
	private NumberPicker month;
	private NumberPicker day;

	public enum Type {
		YEAR_MONTH_DAY
	}

	/** 选定后回调：年、月、日（月日补零），plainTime 为 yyyy-MM-dd，birthday 为 yyyyMMdd */
	public interface OnTimeSelectListener {
		void onTimeSelect(String year, String month, String day, String plainTime, String birthday);
	}

	/**
	 * @param startYear 起始年
	 * @param endYear 结束年
	 * @param cyclic 滚轮是否循环
	 */
	public TimePickerView(Context context, Type type, String title, Date date, int startYear, int endYear, boolean cyclic,
			final OnTimeSelectListener listener) {
		super(context);
		View view = LayoutInflater.from(context).inflate(R.layout.time_picker_view, null);
		((TextView) view.findViewById(R.id.time_picker_title)).setText(title);
		year = view.findViewById(R.id.time_picker_year);
		month = view.findViewById(R.id.time_picker_month);
		day = view.findViewById(R.id.time_picker_day);
		Calendar c = Calendar.getInstance();
		c.setTime(date);
		year.setMinValue(startYear);
		year.setMaxValue(endYear);
		year.setValue(c.get(Calendar.YEAR));
		month.setMinValue(1);
		month.setMaxValue(12);
		month.setValue(c.get(Calendar.MONTH) + 1);
		day.setMinValue(1);
		// Runs after the year and month are set and before the day value, so the day range already
		// matches the starting month.
		refreshDays();
		day.setValue(c.get(Calendar.DAY_OF_MONTH));
		for (NumberPicker picker : new NumberPicker[] { year, month, day }) {
			// cyclic decides whether each wheel wraps from its maximum back to its minimum.
			picker.setWrapSelectorWheel(cyclic);
			picker.setOnValueChangedListener(this);
		}
		view.findViewById(R.id.time_picker_cancel).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		view.findViewById(R.id.time_picker_sure).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
				String y = String.valueOf(year.getValue());
				// Month 3 is sent as "03", so the joined forms come out as yyyy-MM-dd and
				// yyyyMMdd; the listener runs after dismiss.
				String m = String.format("%02d", month.getValue());
				String d = String.format("%02d", day.getValue());
				listener.onTimeSelect(y, m, d, y + "-" + m + "-" + d, y + m + d);
			}
		});
		setCustomView(view);
		getWindow().getAttributes().width = WindowManager.LayoutParams.MATCH_PARENT;
		getWindow().setGravity(Gravity.BOTTOM);
	}

	/** 日的上限随年月变化 */
	private void refreshDays() {
		Calendar c = Calendar.getInstance();
		c.clear();
		// clear drops the time fields, and the month is zero-based, hence the -1; for month 2 of a
		// leap year getActualMaximum returns 29.
		c.set(year.getValue(), month.getValue() - 1, 1);
		day.setMaxValue(c.getActualMaximum(Calendar.DAY_OF_MONTH));
	}

	@Override
	public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
		// Only the year and month wheels change the number of days.
		if (picker != day) {
			refreshDays();
		}
	}
}
