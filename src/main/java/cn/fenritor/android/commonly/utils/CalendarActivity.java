/*
 * Date picker screen that lays out every day from the first of minDate's month through lastOut in
 * a seven-column grid, with a full-width title row per month. initWidget reads the extras and must
 * run before initDays, which builds items and the adapter; bindDay draws each cell from the shared
 * fields start and end, and choose updates them. In range mode the first tap sets start and
 * redraws, and a later tap returns both days; in single mode one tap returns the result.
 */
package cn.fenritor.android.commonly.utils;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

import cn.fenritor.android.commonly.activity.BaseActivity;
import cn.fenritor.android.libary.calender.DayData;
import cn.fenritor.android.libary.customview.topview.TopView;
import cn.fenritor.vip.ui.shdm.R;

/**
 * 日历选日期。MODEL 6 先选入住再选离店，返回两天；其他 MODEL 选一天。
 * 可选范围 minDate（默认今天）至 maxDate（默认 180 天内）；MODEL 6 未传 IS_CON_END 时离店可晚 maxDate 一天。
 * 结果 "CHOOSE_DATES"：ArrayList&lt;DayData&gt;
 */
@ContentView(R.layout.act_calendar)
public class CalendarActivity extends BaseActivity {
	@ViewInject(R.id.act_calendar_topview)
	TopView topView;
	@ViewInject(R.id.act_calendar_week)
	LinearLayout weekLayout;
	@ViewInject(R.id.act_calendar_days)
	RecyclerView daysView;
	/**
	 * True only for MODEL 6; switches the grid to check-in/check-out selection.
	 */
	private boolean isRange;
	/**
	 * Bounds as yyyy-MM-dd strings: lastIn is the last selectable check-in day, lastOut the last
	 * day drawn and the last check-out day.
	 */
	private String minDate, lastIn, lastOut;
	/**
	 * Current selection; end stays null until a full range exists.
	 */
	private String start, end;
	/** 月份标题（"yyyy年MM月"）、日期（yyyy-MM-dd）或空格（null） */
	private List<String> items = new ArrayList<String>();

	@Override
	public void initWidget() {
		Intent intent = getIntent();
		// Any MODEL other than 6 means single-day mode.
		isRange = intent.getIntExtra("MODEL", 0) == 6;
		topView.setTitle(intent.getStringExtra("TITEL_VALUE"));
		String today = VeDate.getStringDateShort();
		minDate = StringUtils.isBlank(intent.getStringExtra("minDate")) ? today : intent.getStringExtra("minDate");
		// "179" days after today gives 180 days counting today.
		lastIn = StringUtils.isBlank(intent.getStringExtra("maxDate")) ? VeDate.getNextDay(today, "179") : intent.getStringExtra("maxDate");
		// Single mode, or IS_CON_END set, keeps lastOut equal to lastIn.
		lastOut = isRange && !intent.getBooleanExtra("IS_CON_END", false) ? VeDate.getNextDay(lastIn, "1") : lastIn;
		ArrayList<Calendar> dates = (ArrayList<Calendar>) intent.getSerializableExtra("DATES");
		if (dates != null && !dates.isEmpty()) {
			start = VeDate.dateToStr(dates.get(0).getTime());
			// A second date is only read in range mode; otherwise end stays null.
			end = isRange && dates.size() > 1 ? VeDate.dateToStr(dates.get(1).getTime()) : null;
		}
		// Headers begin on Sunday to match the blank padding added in initDays.
		for (String week : new String[] { "日", "一", "二", "三", "四", "五", "六" }) {
			weekLayout.addView(cell(week), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
		}
		initDays();
	}

	private void initDays() {
		Calendar c = Calendar.getInstance();
		c.setTime(VeDate.strToDate(minDate));
		// Starting on day 1 makes the loop emit the title for minDate's month; days before minDate
		// are listed but drawn disabled.
		c.set(Calendar.DAY_OF_MONTH, 1);
		// String comparison orders correctly because both sides are yyyy-MM-dd.
		while (VeDate.dateToStr(c.getTime()).compareTo(lastOut) <= 0) {
			if (c.get(Calendar.DAY_OF_MONTH) == 1) {
				items.add(DateUtils.formatDate(c.getTime(), "yyyy年MM月"));
				// DAY_OF_WEEK is 1 for Sunday, so a month starting on a Wednesday (4) gets 3
				// blanks, pushing day 1 into the fourth column.
				for (int i = Calendar.SUNDAY; i < c.get(Calendar.DAY_OF_WEEK); i++) {
					items.add(null);
				}
			}
			items.add(VeDate.dateToStr(c.getTime()));
			c.add(Calendar.DATE, 1);
		}
		GridLayoutManager manager = new GridLayoutManager(this, 7);
		manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
			@Override
			public int getSpanSize(int position) {
				// Month titles take all 7 spans, so each starts a new row.
				return isMonth(items.get(position)) ? 7 : 1;
			}
		});
		daysView.setLayoutManager(manager);
		daysView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
			@Override
			public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
				TextView tv = cell("");
				tv.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (48 * getResources().getDisplayMetrics().density)));
				return new RecyclerView.ViewHolder(tv) {
				};
			}

			@Override
			public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
				bindDay((TextView) holder.itemView, items.get(position));
			}

			@Override
			public int getItemCount() {
				return items.size();
			}
		});
		// A title not found gives -1, clamped to the top.
		if (start != null) {
			// 从选中日期所在月份的标题开始显示
			daysView.scrollToPosition(Math.max(0, items.indexOf(start.substring(0, 4) + "年" + start.substring(5, 7) + "月")));
		}
	}

	private TextView cell(String text) {
		TextView tv = new TextView(this);
		tv.setGravity(Gravity.CENTER);
		tv.setText(text);
		tv.setTextColor(getResources().getColor(R.color.text_dark));
		return tv;
	}

	private static boolean isMonth(String item) {
		return item != null && item.endsWith("月");
	}

	private void bindDay(TextView tv, final String day) {
		// Cells are recycled, so listener and colours are reset before each bind.
		tv.setOnClickListener(null);
		tv.setBackgroundColor(getResources().getColor(R.color.white));
		tv.setTextColor(getResources().getColor(R.color.text_dark));
		if (day == null || isMonth(day)) {
			tv.setText(day);
			return;
		}
		// A day ending in "-07" shows "7".
		String text = day.substring(8).replaceFirst("^0", "");
		if (day.equals(start)) {
			text += isRange ? "\n入住" : "";
		} else if (day.equals(end)) {
			text += "\n离店";
		}
		tv.setText(text);
		if (day.equals(start) || day.equals(end)) {
			tv.setBackgroundColor(getResources().getColor(R.color.views_selected_bg));
			tv.setTextColor(getResources().getColor(R.color.white));
		} else if (end != null && day.compareTo(start) > 0 && day.compareTo(end) < 0) {
			tv.setBackgroundColor(getResources().getColor(R.color.views_range_bg));
		} else if (!canChoose(day)) {
			tv.setTextColor(getResources().getColor(R.color.views_disable));
		}
		tv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				choose(day);
			}
		});
	}

	/** 正在选离店日期 */
	private boolean choosingEnd() {
		return isRange && start != null && end == null;
	}

	/** 范围外的日期不可选 */
	private boolean canChoose(String day) {
		if (day.compareTo(minDate) < 0) {
			return false;
		}
		// Past lastIn a day is tappable only as check-out: with lastOut one day after lastIn, that
		// last day works only after start is set and is later than start.
		return day.compareTo(lastIn) <= 0 || choosingEnd() && day.compareTo(start) > 0 && day.compareTo(lastOut) <= 0;
	}

	private void choose(String day) {
		if (!canChoose(day)) {
			return;
		}
		ArrayList<DayData> result = new ArrayList<DayData>();
		if (!isRange) {
			result.add(new DayData(VeDate.strToDate(day)));
		} else if (choosingEnd() && day.compareTo(start) > 0) {
			result.add(new DayData(VeDate.strToDate(start)));
			result.add(new DayData(VeDate.strToDate(day)));
		} else {
			// Every other range tap, including one on or before start or after a preset full
			// range, restarts the range here.
			start = day;
			end = null;
			topView.setTitle("请选择离店日期");
			daysView.getAdapter().notifyDataSetChanged();
			return;
		}
		setResult(RESULT_OK, new Intent().putExtra("CHOOSE_DATES", result));
		finish();
	}
}
