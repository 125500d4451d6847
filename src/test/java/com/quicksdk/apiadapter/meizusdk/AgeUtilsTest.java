/*
 * Checks AgeUtils' whole-year age around the birthday boundary for three input forms: a seconds
 * timestamp, yyyyMMdd text and yyyy-MM-dd text. Birth dates are built relative to today, so the
 * expected ages hold on any run date.
 */
package com.quicksdk.apiadapter.meizusdk;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class AgeUtilsTest {
    /** Today moved by years and months/days; set at noon so a seconds timestamp keeps the day. */
    private static Calendar day(int years, int field, int amount) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 12);
        c.add(field, amount);
        c.add(Calendar.YEAR, years);
        return c;
    }

    private static String fmt(Calendar c, String pattern) {
        return new SimpleDateFormat(pattern).format(c.getTime());
    }

    @Test
    public void ageCountsWholeYearsSinceBirth() {
        assertEquals(20, AgeUtils.getAgeFromBirthTime(day(-20, Calendar.DATE, 0).getTimeInMillis() / 1000));
        // Born 20 years ago tomorrow, the birthday has not come yet, so the age is 19. Two months
        // later also gives 19, and two months earlier gives 20.
        assertEquals(19, AgeUtils.getAgeFromBirthTime(fmt(day(-20, Calendar.DATE, 1), "yyyyMMdd")));
        assertEquals(19, AgeUtils.getAgeFromBirthTimeWithSplit(fmt(day(-20, Calendar.MONTH, 2), "yyyy-MM-dd")));
        assertEquals(20, AgeUtils.getAgeFromBirthTimeWithSplit(fmt(day(-20, Calendar.MONTH, -2), "yyyy-MM-dd")));
        assertEquals(0, AgeUtils.getAgeFromBirthTime(fmt(day(0, Calendar.DATE, 0), "yyyyMMdd")));
        // shifts that cross a year boundary land in a case with the same answer
        assertEquals(0, AgeUtils.getAgeFromBirthTime(fmt(day(0, Calendar.MONTH, -2), "yyyyMMdd")));
        assertEquals(0, AgeUtils.getAgeFromBirthTime(fmt(day(0, Calendar.MONTH, 2), "yyyyMMdd")));
        assertEquals(0, AgeUtils.getAgeFromBirthTime(fmt(day(0, Calendar.DATE, 1), "yyyyMMdd")));
        // A birth date a year ahead yields 0, not a negative age.
        assertEquals(0, AgeUtils.getAgeFromBirthTimeWithSplit(fmt(day(1, Calendar.DATE, 0), "yyyy-MM-dd")));
    }
}
