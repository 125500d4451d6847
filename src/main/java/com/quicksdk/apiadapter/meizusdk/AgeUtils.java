/*
 * Computes whole years of age from a birth date given as epoch seconds, as a yyyyMMdd string or as
 * a dashed string. The first two forms are converted to the dashed form and compared with today's
 * date from the default Calendar.
 */
package com.quicksdk.apiadapter.meizusdk;

import android.annotation.SuppressLint;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class AgeUtils {
    @SuppressLint("SimpleDateFormat")
	public static int getAgeFromBirthTime(long timeStamp) {
        // The timestamp is in seconds, so it is multiplied by 1000. Formatting uses the default
        // time zone, so the date can differ by a day between zones.
        Date date = new Date(timeStamp * 1000L);
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
        return getAgeFromBirthTimeWithSplit(sf.format(date));
    }

    public static int getAgeFromBirthTime(String birthTime) {
        // Inserts dashes after the year and month, so "20000310" becomes "2000-03-10". Fewer than
        // six characters throws StringIndexOutOfBoundsException.
        birthTime = birthTime.substring(0,4)+"-"+birthTime.substring(4,6)+"-"+birthTime.substring(6,birthTime.length());
        return getAgeFromBirthTimeWithSplit(birthTime);
    }

    /**
     * Returns the whole years since the birth date. Born 2000-03-10: 23 on 2024-03-09, 24 on
     * 2024-03-10. A future date gives 0.
     */
    public static int getAgeFromBirthTimeWithSplit(String date) {
        int age = 0;
        // Fewer than three dash-separated parts throws ArrayIndexOutOfBoundsException, and
        // non-digit parts throw NumberFormatException.
        String[] dates = date.trim().split("-");
        int birthYear = Integer.parseInt(dates[0]);
        int birthMonth = Integer.parseInt(dates[1]);
        int birthDay = Integer.parseInt(dates[2]);
        Calendar cal = Calendar.getInstance();
        int yearNow = cal.get(Calendar.YEAR); // 当前年份
        int monthNow = cal.get(Calendar.MONTH) + 1; // 当前月数
        int dayOfMonthNow = cal.get(Calendar.DAY_OF_MONTH); // 当前日数
        int yearMinus = yearNow - birthYear;
        int monthMinus = monthNow - birthMonth;
        int dayOfMonthMinus = dayOfMonthNow - birthDay;

        if(yearMinus < 0){
            return age;
        }else if(yearMinus == 0){
            if(monthMinus < 0){
                return age;
            }else if(monthMinus == 0){
                if(dayOfMonthMinus < 0){
                    return age;
                } else if(dayOfMonthMinus >= 0){
                    return age;
                }
            }else if(monthMinus > 0){
                return age;
            }
        }else if(yearMinus > 0){
            if(monthMinus < 0){
                return yearMinus - 1;
            }else if(monthMinus == 0){
                if(dayOfMonthMinus >= 0){
                    return yearMinus;
                }
            }else if(monthMinus > 0){
                return yearMinus;
            }
        }
        // Reached only when the birth year is past and today falls earlier in the birth month than
        // the birthday. For example, born 2000-03-10 and checked on 2024-03-05 gives 23.
        return yearMinus - 1;
    }
}
