/*
 * String helpers for time values: durations as clock text, epoch milliseconds as calendar dates,
 * and a Chinese "time ago" label measured against the current clock.
 */
package com.bytedance.auto.lite.base.util;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtils {

    /**
     * Created on the first getPublishTime call and reused by later calls. It formats in the
     * default time zone.
     */
    public static SimpleDateFormat simpleDateFormat;

    //时间转换倍数
    public static final int CONVERT_MULTIPLE = 1000;
    //时间格式化
    public static String formatMS(int timeMS) {
        // Whole seconds only: leftover milliseconds are dropped, so 1999 ms shows as one second.
        int time = timeMS / CONVERT_MULTIPLE;
        int seconds = time % 60;
        int minutes = (time / 60) % 60;
        int hours = time / 3600;

        StringBuilder curTime = new StringBuilder("");

        // The hour part appears only when it is non-zero. Hours, minutes and seconds are padded to
        // two digits, so 3,723,000 ms becomes "01:02:03" and 59,000 ms becomes "00:59".
        if (hours > 9) {
            curTime.append(hours).append(":");
        } else if (hours > 0) {
            curTime.append("0").append(hours).append(":");
        }

        if (minutes > 9) {
            curTime.append(minutes);
        } else if (minutes > 0) {
            curTime.append("0").append(minutes);
        } else {
            curTime.append("00");
        }

        curTime.append(":");

        if (seconds > 9) {
            curTime.append(seconds);
        } else if (seconds > 0) {
            curTime.append("0").append(seconds);
        } else {
            curTime.append("00");
        }

        return curTime.toString();
    }

    public static String formatSecond(int second) {
        return formatMS(second * CONVERT_MULTIPLE);
    }

    public static String getPublishTime(long publishTime) {
        if (simpleDateFormat == null) {
            //实例化对象类
            simpleDateFormat = new SimpleDateFormat("MM月dd日");
        }
        //传入数据
        Date date = new Date(publishTime);
        return simpleDateFormat.format(date);
    }

    public static String millsToDate(long time) {
        // Truncating to whole seconds and multiplying back in second2Date drops only the
        // sub-second part, which cannot change the date.
        return second2Date(time / 1000);
    }

    public static String second2Date(long second) {
        Date now = new Date(second * 1000);
        // A new formatter is made on every call, unlike the shared one in getPublishTime.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return simpleDateFormat.format(now);
    }

    public static String timeFormat(Long publishTime) {
        // Elapsed whole seconds. A publish time in the future gives a negative value, which falls
        // into the "just now" branch.
        Long diff = (System.currentTimeMillis() - publishTime) / 1000;

        String message = "";
        if (diff < 60) {
            message = "刚刚";
        } else if (diff / 60 < 60) { //分钟前
            message = new StringBuilder().append(diff / 60).append("分钟前").toString();
        } else if (diff / 60 / 60 < 24) { //几小时前
            message = new StringBuilder().append(diff / 60 / 60).append("小时前").toString();
        } else if (diff / 60 / 60 / 24 < 30) { //几天前
            message = new StringBuilder().append(diff / 60 / 60 / 24).append("天前").toString();
        } else if (diff / 60 / 60 / 24 / 30 < 12) { //几月前
            message = new StringBuilder().append(diff / 60 / 60 / 24 / 30).append("月前").toString();
        } else {
            message =
                    new StringBuilder().append(diff / 60 / 60 / 24 / 30 / 12).append("年前").toString();
        }

        return message;
    }
}
