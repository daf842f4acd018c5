/*
 * Exercises date picking in CalendarActivity and the ChangeTimeLayout stepper, all within May
 * 2030. tap idles the main looper, lays the day grid out at a fixed size so view holders exist,
 * and clicks the cell for a day of the month; chosen reads the CHOOSE_DATES list from the result
 * Intent as yyyy-MM-dd strings. The second test chains both: a click on the layout's date starts
 * CalendarActivity for a result, and the returned Intent is fed back through onActivityResult_2.
 */
package cn.fenritor.android.commonly.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.ArrayList;
import java.util.Calendar;

import cn.fenritor.android.libary.calender.DayData;
import cn.fenritor.android.libary.customview.wheel.ChangeTimeLayout;
import cn.fenritor.vip.ui.shdm.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class CalendarActivityTest {

	/** 点 2030 年 5 月的某日 */
	private static void tap(Activity activity, int day) {
		// Lets pending main-thread work, such as a previous tap's updates, run before the grid is
		// measured.
		shadowOf(Looper.getMainLooper()).idle();
		Calendar first = Calendar.getInstance();
		first.set(2030, Calendar.MAY, 1);
		// 2030-05-01 is a Wednesday, so DAY_OF_WEEK is 4 and the offset is 3; day 9 lands on
		// adapter position 3 + 9 = 12.
		int position = first.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY + day;
		RecyclerView days = activity.findViewById(R.id.act_calendar_days);
		// A RecyclerView has no view holders until it is measured and laid out; 700 by 2000 pixels
		// leaves room for every row of the month, so the lookup below finds the cell.
		days.measure(View.MeasureSpec.makeMeasureSpec(700, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
		days.layout(0, 0, 700, 2000);
		days.findViewHolderForAdapterPosition(position).itemView.performClick();
	}

	private static ArrayList<String> chosen(Activity activity) {
		ArrayList<String> result = new ArrayList<String>();
		Intent data = shadowOf(activity).getResultIntent();
		for (DayData day : (ArrayList<DayData>) data.getSerializableExtra("CHOOSE_DATES")) {
			result.add(VeDate.dateToStr(day.getDate()));
		}
		return result;
	}

	@Test
	public void checkInAndOutWithinBounds() {
		ArrayList<Calendar> dates = new ArrayList<Calendar>();
		for (String date : new String[] { "2030-05-12", "2030-05-13" }) {
			Calendar c = Calendar.getInstance();
			c.setTime(VeDate.strToDate(date));
			dates.add(c);
		}
		Intent intent = new Intent().putExtra("DATES", dates).putExtra("MODEL", 6).putExtra("TITEL_VALUE", "请选择入住日期")
				.putExtra("minDate", "2030-05-10").putExtra("maxDate", "2030-05-20");
		// The copy gets IS_CON_END while the plain intent is kept for the second screen, which
		// runs without it.
		Activity activity = Robolectric.buildActivity(CalendarActivity.class, new Intent(intent).putExtra("IS_CON_END", true)).setup().get();
		// The 9th is before minDate, so this tap is ignored.
		tap(activity, 9);
		// The 14th becomes the check-in day; the later tap on the earlier 12th replaces it, since
		// the screen stays open after both.
		tap(activity, 14);
		assertFalse(activity.isFinishing());
		tap(activity, 12);
		assertFalse(activity.isFinishing());
		// The 16th completes the pair, and the screen finishes with 12 and 16.
		tap(activity, 16);
		assertTrue(activity.isFinishing());
		assertEquals("[2030-05-12, 2030-05-16]", chosen(activity).toString());

		// 不限离店时，离店可晚最晚入住日一天
		activity = Robolectric.buildActivity(CalendarActivity.class, intent).setup().get();
		// The 21st is past maxDate and is refused as a check-in; once the 20th is picked, the 21st
		// is accepted as check-out.
		tap(activity, 21);
		tap(activity, 20);
		tap(activity, 21);
		assertEquals("[2030-05-20, 2030-05-21]", chosen(activity).toString());
	}

	@Test
	public void changeTimeLayoutStopsAtBoundsAndTakesPickedDay() {
		Activity host = Robolectric.buildActivity(Activity.class).setup().get();
		ChangeTimeLayout layout = new ChangeTimeLayout(host, null);
		final ArrayList<String> changed = new ArrayList<String>();
		ChangeTimeLayout.DoButton record = new ChangeTimeLayout.DoButton() {
			@Override
			public void execute(String showdate) {
				changed.add(showdate);
			}
		};
		// One recorder serves both buttons, so changed keeps the order of every step that moved
		// the date.
		layout.setLastButton(record);
		layout.setPreButton(record);
		layout.setTextContent("2030-05-10");
		layout.setMinDate("2030-05-10");
		layout.setMaxDate("2030-05-11");
		// At the minimum date the back button does nothing, and the second forward click at the
		// maximum does nothing either, leaving only two recorded moves.
		layout.findViewById(R.id.change_time_last).performClick();
		layout.findViewById(R.id.change_time_next).performClick();
		layout.findViewById(R.id.change_time_next).performClick();
		layout.findViewById(R.id.change_time_last).performClick();
		assertEquals("[2030-05-11, 2030-05-10]", changed.toString());

		layout.findViewById(R.id.change_time_content).performClick();
		ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
		Activity calendar = Robolectric.buildActivity(CalendarActivity.class, started.intent).setup().get();
		// The calendar opened from the layout refuses the 9th, below the layout's minimum, so it
		// stays open.
		tap(calendar, 9);
		assertFalse(calendar.isFinishing());
		tap(calendar, 11);
		assertEquals("[2030-05-11]", chosen(calendar).toString());
		Intent data = shadowOf(calendar).getResultIntent();
		// onActivityResult_2 returns the newly chosen day as a string.
		assertEquals("2030-05-11", layout.onActivityResult_2(started.requestCode, Activity.RESULT_OK, data));
	}
}
