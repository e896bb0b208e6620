/*
 * Turns epoch-millisecond timestamps into localized relative labels from string resources ("just
 * now", minutes, hours, yesterday, days ago) or into formatted dates, and finds the start of a
 * day. The formatters are static and shared by every call.
 */
package com.bytedance.awemeopen.biz.carplay.base.utils;

import android.content.Context;

import com.bytedance.awemeopen.biz.carplay.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {
    private static Locale sLocale = Locale.getDefault();
    private static final SimpleDateFormat SCURTIMEFORMAT = new SimpleDateFormat("yyyy-MM-dd", sLocale);
    private static final SimpleDateFormat sCurTimeFormat = new SimpleDateFormat("yyyy-MM-dd");
    private static final SimpleDateFormat SHOURMINUTETIMEFORMAT = new SimpleDateFormat("HH:mm", sLocale);
    private static final SimpleDateFormat SMMDDTIMEFORMAT = new SimpleDateFormat("MM-dd", sLocale);

    /**
     * Millisecond spans, such as DAY = 24 × 3600000, and type codes for a time dimension.
     */
    public static class Time {
        private static final long DAY = 86400000;
        private static final int HOUR = 3600000;
        private static final int MINUTE = 60000;
        private static final long SEVEN_DAY = 604800000;
        public static final int TYPE_DAY = 1;
        public static final int TYPE_HOUR = 0;
        public static final int TYPE_MONTH = 2;
        public static final int TYPE_YEAR = 3;
        private static final long YEAR = 31536000000L;

        public static class TimeDimen {
            public int first;
            public int second;
            public int type;
        }
    }

    public static String getCreateTimeDescription(Context context, long timeMillis) {
        Calendar instance = Calendar.getInstance();
        instance.setTimeInMillis(timeMillis);
        // Calendar field 1 is YEAR: a timestamp from an earlier calendar year skips the relative
        // labels and goes straight to yyyy-MM-dd.
        if (instance.get(1) < Calendar.getInstance().get(1)) {
            return sCurTimeFormat.format(instance.getTime());
        }
        long currentTimeMillis = System.currentTimeMillis() - timeMillis;
        // Thresholds are inclusive: exactly 60000 ms is still "just now", and exactly 3600000 ms
        // is still counted in minutes (60).
        if (currentTimeMillis <= 60000) {
            return context.getString(R.string.aoc_comment_status_just_now);
        }
        if (currentTimeMillis <= 3600000) {
            return context.getString(R.string.aoc_comment_status_minutes_ago, Long.valueOf(currentTimeMillis / 60000));
        }
        if (currentTimeMillis <= 86400000) {
            return context.getString(R.string.aoc_comment_status_hours_ago, Long.valueOf(currentTimeMillis / 3600000));
        }
        // 259200000 ms is three days. Example: 50 hours ago gives the days label with 50 h / 24 h
        // = 2; anything older than three days falls back to the date.
        return currentTimeMillis <= 259200000 ? context.getString(R.string.aoc_comment_status_days_ago, Long.valueOf(currentTimeMillis / 86400000)) : sCurTimeFormat.format(instance.getTime());
    }

    public static String formatCreateTimeDesc(Context context, long timeMillis) {
        // Unlike getCreateTimeDescription, the boundaries here are exclusive and later steps use
        // calendar midnights, not elapsed spans.
        long timeInMillis = Calendar.getInstance().getTimeInMillis() - timeMillis;
        if (timeInMillis < 60000) {
            return context.getString(R.string.aoc_comment_status_just_now);
        }
        if (timeInMillis < 3600000) {
            return context.getString(R.string.aoc_comment_status_minutes_ago, Long.valueOf(timeInMillis / 60000));
        }
        Calendar instance = Calendar.getInstance();
        // Fields 11, 12 and 13 are HOUR_OF_DAY, MINUTE and SECOND, so this moves to today's
        // midnight.
        instance.set(11, 0);
        instance.set(12, 0);
        instance.set(13, 0);
        long todayStart = instance.getTimeInMillis();
        if (timeMillis >= todayStart) {
            return context.getString(R.string.aoc_comment_status_hours_ago, Long.valueOf(timeInMillis / 3600000));
        }
        // Field 6 is DAY_OF_YEAR; stepping back one day gives yesterday's midnight, and
        // yesterday's entries show the yesterday label followed by HH:mm.
        instance.add(6, -1);
        long yesterdayStart = instance.getTimeInMillis();
        Calendar createTime = Calendar.getInstance();
        createTime.setTimeInMillis(timeMillis);
        if (timeMillis >= yesterdayStart) {
            return context.getString(R.string.aoc_comment_status_yesterday) + SHOURMINUTETIMEFORMAT.format(createTime.getTime());
        }
        // Two more days back, three days before today's midnight, bounds the days-ago range.
        instance.add(6, -2);
        if (timeMillis >= instance.getTimeInMillis()) {
            // Counts from today's midnight, not from now. Example: 30 hours before midnight gives
            // 30 h / 24 h = 1, plus 1, so "2 days ago".
            return context.getString(R.string.aoc_comment_status_days_ago, Long.valueOf(((todayStart - timeMillis) / 86400000) + 1));
        }
        // January 1 of this year: older items that are still in this year show MM-dd, and items
        // from earlier years show yyyy-MM-dd.
        Calendar yearStart = Calendar.getInstance();
        yearStart.set(6, 1);
        yearStart.set(11, 0);
        yearStart.set(12, 0);
        yearStart.set(13, 0);
        return timeMillis >= yearStart.getTimeInMillis() ? SMMDDTIMEFORMAT.format(createTime.getTime()) : SCURTIMEFORMAT.format(createTime.getTime());
    }

    public static String getDataStr() {
        return SCURTIMEFORMAT.format(new Date());
    }

    /**
     * Clears hour, minute, second and millisecond, so it returns local midnight of the day that
     * holds timeStamp.
     */
    public static long getStartMillsOfOneDay(long timeStamp) {
        Calendar instance = Calendar.getInstance();
        instance.setTimeInMillis(timeStamp);
        instance.set(11, 0);
        instance.set(12, 0);
        instance.set(13, 0);
        instance.set(14, 0);
        return instance.getTimeInMillis();
    }
}
