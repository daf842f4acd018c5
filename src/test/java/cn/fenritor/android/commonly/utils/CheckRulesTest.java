/*
 * Plain JUnit checks of VeDate arithmetic and formatting and of the CheckColumn input rules, run
 * without an Android runtime. The signs of the expected differences show that VeDate subtracts the
 * second argument from the first.
 */
package cn.fenritor.android.commonly.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class CheckRulesTest {

	@Test
	public void veDateDifferencesAreFirstMinusSecond() {
		// 2018-05-06 minus 2018-05-03 is 3 days; reversed across a month end it gives -3, and an
		// empty date gives an empty string.
		assertEquals("3", VeDate.getTwoDay("2018-05-06", "2018-05-03"));
		assertEquals("-3", VeDate.getTwoDay("2018-03-29", "2018-04-01"));
		assertEquals("", VeDate.getTwoDay("", "2018-04-01"));
		// 08:30 minus 10:00 is -90 minutes, and 10:00 minus 08:30 is 1.5 hours.
		assertEquals("-90", VeDate.getTwoMin("2018-05-03 08:30", "2018-05-03 10:00"));
		assertEquals(1.5, Double.parseDouble(VeDate.getTwoDayTypeHour("2018-05-03 10:00:00", "2018-05-03 08:30:00")), 1e-9);
		// Only whole years count: one day short of the anniversary gives 17, the anniversary
		// itself 18.
		assertEquals("17", VeDate.getTwoYear("2018-05-02", "2000-05-03"));
		assertEquals("18", VeDate.getTwoYear("2018-05-03", "2000-05-03"));
		// Adding -150 minutes to 02:00 goes back to 23:30 of the previous day.
		assertEquals("2018-04-30 23:30", VeDate.getPreTime("2018-05-01 02:00", -150));
	}

	@Test
	public void veDateNextDayCrossesMonthsAndYears() {
		// 2018 is not a leap year, so the day after 02-28 is 03-01.
		assertEquals("2018-03-01", VeDate.getNextDay("2018-02-28", "1"));
		assertEquals("2019-12-31", VeDate.getNextDay("2020-01-01", "-1"));
		assertEquals("2018-05-18", VeDate.getNextDay("2018-05-03", "15"));
		assertEquals("05-03", VeDate.getFormatDatemonthandday("MM-dd", "2018-05-03"));
		assertEquals("05月03日 周四", VeDate.getHotelDate("2018-05-03", false, true, true));
		// The current date is labelled 今天 instead of being formatted.
		assertEquals("今天", VeDate.getDay(VeDate.getStringDateShort()));
	}

	@Test
	public void idCardPhoneAndNameChecks() {
		// A valid number yields an empty string and any rejection a message; the first two numbers
		// differ only in their last character, so that character is checked.
		assertEquals("", CheckColumn.checkSFZ("11010120150307123X"));
		assertFalse(CheckColumn.checkSFZ("110101201503071234").isEmpty());
		assertFalse(CheckColumn.checkSFZ("110101201502301232").isEmpty());
		assertFalse(CheckColumn.checkSFZ("11010120150307123").isEmpty());
		assertFalse(CheckColumn.checkSFZ("").isEmpty());
		assertTrue(CheckColumn.checkPhone("13812345678"));
		// A number starting 12 is refused while 13 passes, and ten digits fail isMobileNO.
		assertFalse(CheckColumn.checkPhone("12812345678"));
		assertFalse(CheckColumn.isMobileNO("1381234567"));
		assertEquals("", CheckColumn.checkOrderEditName("张三"));
		// A Chinese name and a slash-separated Latin name both pass; a blank name or one ending in
		// punctuation returns a message.
		assertEquals("", CheckColumn.checkOrderEditName("ZHANG/SAN"));
		assertFalse(CheckColumn.checkOrderEditName(" ").isEmpty());
		assertFalse(CheckColumn.checkOrderEditName("张三!").isEmpty());
		assertTrue(CheckColumn.hasDigit("张3"));
		assertFalse(CheckColumn.isDigit("12A4"));
	}
}
