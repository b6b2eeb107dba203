/*
 * Turns "MM, yyyy" month strings into month counts and offsets, and yyyy-MM-dd strings into
 * weekdays. Both counting methods parse with one pattern and move the end month one step on
 * through getEndMonthCount. Any Calendar whose parse fails keeps the current time, because the
 * exception is only logged.
 */
package com.ralverio.edutech.utils;

import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class CalendarUtils {

    private static final String TAG = CalendarUtils.class.getSimpleName();

    private static final String CALENDAR_DB_FORMAT = "yyyy-MM-dd";
    private static final String CALENDAR_MONTH_TITLE_FORMAT = "MMMM yyyy";

    /**
     * Returns a fresh SimpleDateFormat on each call, so callers never share one mutable formatter.
     */
    public static SimpleDateFormat getCalendarDBFormat() {
        return new SimpleDateFormat(CALENDAR_DB_FORMAT);
    }

    /**
     * Counts the months from start through end inclusive, because the end is first moved one month
     * on; start month 1 and end month 3 of one year give 0 * 12 + (3 - 0) = 3.
     */
    public static int getMonthCount(String stratYear, String endYear) {
        SimpleDateFormat sdf = new SimpleDateFormat("MM, yyyy");

        Calendar c1 = Calendar.getInstance();
        Calendar c2 = Calendar.getInstance();

        try {
            Date startDate = sdf.parse(stratYear);
            String endOfMintDatequery =  getEndMonthCount(endYear);
            Date endDate = sdf.parse(endOfMintDatequery);

            c1.setTime(startDate);
            c2.setTime(endDate);
        } catch (ParseException ex) {
            Log.e(TAG, ex.getMessage(), ex);
        }

        int diff = (c2.get(Calendar.YEAR) - c1.get(Calendar.YEAR)) * 12 +
                (c2.get(Calendar.MONTH) - c1.get(Calendar.MONTH));

        return diff;
    }

    public static int getCurrentMonthPosition(String startYear, String endYear) {
        SimpleDateFormat sdf = new SimpleDateFormat("MM, yyyy");

        Calendar c0 = Calendar.getInstance();
        Calendar c1 = Calendar.getInstance();
        Calendar c2 = Calendar.getInstance();

        try {
            Date startDate = sdf.parse(startYear);
            String endOfMintDatequery =  getEndMonthCount(endYear);
            Date endDate = sdf.parse(endOfMintDatequery);

            c1.setTime(startDate);
            c2.setTime(endDate);
        } catch (ParseException ex) {
            Log.e(TAG, ex.getMessage(), ex);
        }

        // c0 holds the current time, so a start in month 1 seen during month 3 of the same year
        // yields 2.
        int diff = (c0.get(Calendar.YEAR) - c1.get(Calendar.YEAR)) * 12 +
                (c0.get(Calendar.MONTH) - c1.get(Calendar.MONTH));

        return diff;
    }

    /**
     * Adds one to the month and rejoins it with the year part unchanged; month 12 becomes 13,
     * which the default lenient SimpleDateFormat rolls into January of the next year.
     */
    public static String getEndMonthCount(String endYear) {
        String[] stringarr = endYear.split(",");
        String str = stringarr[0];
        int month = Integer.parseInt(str);
        String year = stringarr[1];
        int newMonth = month+1;
        String endOfMintDatequery = String.valueOf(newMonth)+", "+year;
        return endOfMintDatequery;
    }

    /**
     * Returns Calendar.DAY_OF_WEEK, from 1 for Sunday to 7 for Saturday; the month is reduced by
     * one because Calendar months start at 0.
     */
    public static int weekOffDay(String date) {
        String[] dateArray = date.split("-");
        int years = Integer.parseInt(dateArray[0]);
        int month = Integer.parseInt(dateArray[1]);
        int day = Integer.parseInt(dateArray[2]);
        Calendar mcurrentDate = Calendar.getInstance();

        mcurrentDate.set(years, month - 1, day);
        int dayOfWeek = mcurrentDate.get(Calendar.DAY_OF_WEEK);
        return dayOfWeek;
    }

    public static String getCalendarMonthTitleFormat() {
        return CALENDAR_MONTH_TITLE_FORMAT;
    }
}
