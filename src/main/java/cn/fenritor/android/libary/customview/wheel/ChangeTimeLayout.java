/*
 * Date stepper that holds the shown date and optional lower and upper bounds as yyyy-MM-dd
 * strings. Each setter stores its value and recolours the arrows. An arrow tap moves one day only
 * when the bounds allow, updates the text and then reports the new date to its DoButton. Tapping
 * the date starts CalendarActivity for a result, so the hosting Activity must pass its
 * onActivityResult arguments to onActivityResult_2.
 */
package cn.fenritor.android.libary.customview.wheel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;

import org.apache.commons.lang.StringUtils;

import cn.fenritor.android.commonly.utils.CalendarActivity;
import cn.fenritor.android.commonly.utils.DateUtils;
import cn.fenritor.android.commonly.utils.VeDate;
import cn.fenritor.android.libary.calender.DayData;
import cn.fenritor.vip.ui.shdm.R;

/**
 * 前一天、当前日期、后一天；不越过最小、最大日期。点日期打开日历，结果经 onActivityResult_2 取回
 */
public class ChangeTimeLayout extends LinearLayout implements View.OnClickListener {
	/**
	 * Request code that onActivityResult_2 checks to pick out the calendar's result.
	 */
	private static final int REQUEST_CALENDAR = 1101;
	private TextView last;
	private TextView content;
	private TextView next;
	private String showdate;
	private String minDate;
	private String maxDate;
	private DoButton lastButton;
	private DoButton preButton;

	/** 日期改变后回调新日期 yyyy-MM-dd */
	public interface DoButton {
		void execute(String showdate);
	}

	public ChangeTimeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		setBackgroundResource(R.color.title_bg);
		LayoutInflater.from(context).inflate(R.layout.change_time_layout, this, true);
		last = findViewById(R.id.change_time_last);
		content = findViewById(R.id.change_time_content);
		next = findViewById(R.id.change_time_next);
		last.setOnClickListener(this);
		content.setOnClickListener(this);
		next.setOnClickListener(this);
	}

	/** 当前日期 yyyy-MM-dd */
	public void setTextContent(String date) {
		showdate = date;
		// A blank date shows empty text and also disables both arrows through canLast and canNext.
		content.setText(StringUtils.isBlank(date) ? "" : date + " " + DateUtils.getWeekz(date));
		refreshButtons();
	}

	public void setMinDate(String minDate) {
		this.minDate = minDate;
		refreshButtons();
	}

	public void setMaxDate(String maxDate) {
		this.maxDate = maxDate;
		refreshButtons();
	}

	/** 前一天 */
	public void setLastButton(DoButton button) {
		lastButton = button;
	}

	/** 后一天 */
	public void setPreButton(DoButton button) {
		preButton = button;
	}

	private boolean canLast() {
		// Plain string comparison orders zero-padded yyyy-MM-dd values the same way as the days
		// they name. A shown date equal to minDate blocks the step back, and a blank bound means
		// no limit.
		return StringUtils.isNotBlank(showdate) && (StringUtils.isBlank(minDate) || showdate.compareTo(minDate) > 0);
	}

	private boolean canNext() {
		return StringUtils.isNotBlank(showdate) && (StringUtils.isBlank(maxDate) || showdate.compareTo(maxDate) < 0);
	}

	private void refreshButtons() {
		// Colour is the only visual change; the arrows stay clickable, and onClick rechecks
		// canLast and canNext.
		last.setTextColor(getResources().getColor(canLast() ? R.color.white : R.color.views_disable));
		next.setTextColor(getResources().getColor(canNext() ? R.color.white : R.color.views_disable));
	}

	@Override
	public void onClick(View v) {
		if (v == content) {
			Intent intent = new Intent(getContext(), CalendarActivity.class);
			ArrayList<Calendar> dates = new ArrayList<Calendar>();
			// An unparsable or blank date sends an empty DATES list.
			if (VeDate.strToDate(showdate) != null) {
				Calendar c = Calendar.getInstance();
				c.setTime(VeDate.strToDate(showdate));
				dates.add(c);
			}
			intent.putExtra("DATES", dates);
			intent.putExtra("MODEL", 1);
			intent.putExtra("TITEL_VALUE", "请选择日期");
			intent.putExtra("minDate", minDate);
			intent.putExtra("maxDate", maxDate);
			((Activity) getContext()).startActivityForResult(intent, REQUEST_CALENDAR);
		} else if (v == last && canLast()) {
			// setTextContent runs first, so the callback receives the updated showdate and the
			// arrow colours already reflect it.
			setTextContent(VeDate.getNextDay(showdate, "-1"));
			if (lastButton != null) {
				lastButton.execute(showdate);
			}
		} else if (v == next && canNext()) {
			setTextContent(VeDate.getNextDay(showdate, "1"));
			if (preButton != null) {
				preButton.execute(showdate);
			}
		}
	}

	/**
	 * 由所在页面的 onActivityResult 转来；选了日期时显示并返回它，否则返回 ""
	 */
	public String onActivityResult_2(int requestCode, int resultCode, Intent data) {
		// Other request codes and results with no data yield "" and leave the shown date
		// unchanged.
		if (requestCode != REQUEST_CALENDAR || data == null) {
			return "";
		}
		ArrayList<DayData> days = (ArrayList<DayData>) data.getSerializableExtra("CHOOSE_DATES");
		if (days == null || days.isEmpty()) {
			return "";
		}
		// Only the first chosen day is used.
		setTextContent(VeDate.dateToStr(days.get(0).getDate()));
		return showdate;
	}
}
