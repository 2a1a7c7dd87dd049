/*
 * Parses and formats dates, and turns a time string into short Chinese relative labels. Each
 * formatter is held per thread because SimpleDateFormat keeps mutable state, and each is created
 * on its first use in a thread. Both friendly_time methods follow one path: parse with the
 * yyyy-MM-dd HH:mm:ss pattern, pass the result through TimeZoneUtil.transformTime with GMT+08 and
 * the default zone unless the device is in the eastern-eight zone, and label same-date times in
 * minutes or hours. They then fall back to day-based labels, which differ between the two methods.
 */
package com.ralveza.handwriting.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class DateUtils {
    /**
     * Full date-time pattern, shared by toDate(String) and by friendly_time for times two or more
     * days back.
     */
    private final static ThreadLocal<SimpleDateFormat> dateTimeFormat =
            new ThreadLocal<SimpleDateFormat>() {
                @Override
                protected SimpleDateFormat initialValue() {
                    return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                }
            };

    private final static ThreadLocal<SimpleDateFormat> dateFormat =
            new ThreadLocal<SimpleDateFormat>() {
                @Override
                protected SimpleDateFormat initialValue() {
                    return new SimpleDateFormat("yyyy-MM-dd");
                }
            };


    private final static ThreadLocal<SimpleDateFormat> monthDayFormat =
            new ThreadLocal<SimpleDateFormat>() {
                @Override
                protected SimpleDateFormat initialValue() {
                    return new SimpleDateFormat("MM月dd日");
                }
            };

    private final static ThreadLocal<SimpleDateFormat> cnDateFormat =
            new ThreadLocal<SimpleDateFormat>() {
                @Override
                protected SimpleDateFormat initialValue() {
                    return new SimpleDateFormat("yyyy年MM月dd日");
                }
            };

    private final static ThreadLocal<SimpleDateFormat> timeFormat =
            new ThreadLocal<SimpleDateFormat>() {
                @Override
                protected SimpleDateFormat initialValue() {
                    return new SimpleDateFormat("HH:mm");
                }
            };

    /**
     * 将字符串转位日期类型
     */
    public static Date toDate(String sdate) {
        return toDate(sdate, dateTimeFormat.get());
    }

    /**
     * 将字符串转位日期类型
     */
    public static Date toDate(String sdate, SimpleDateFormat format) {
        // DateFormat.parse reads from the start of the string and ignores trailing text; only a
        // ParseException becomes null, and other exceptions propagate.
        try {
            return format.parse(sdate);
        } catch (ParseException e) {
            return null;
        }
    }


    //时间戳转换为时间
    public static String getFormatTime(long time, String format) {
        Date date = new Date(time);
        // A new formatter is built on each call, so any pattern works but none is cached; an
        // invalid pattern throws IllegalArgumentException.
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return sdf.format(date);
    }

    //时间戳转换为时间
    public static String getFormatTime(long time) {
        String format = "yyyy-MM-dd HH:mm:ss";
        return getFormatTime(time, format);
    }

    /**
     * 以友好的方式显示时间*
     */
    public static String friendly_time2(String sdate) {
        Date time;
        // On the eastern-eight path a failed parse gives null, which the check below reports as
        // Unknown.
        if (TimeZoneUtil.isInEasternEightZones()) {
            time = toDate(sdate);
        } else {
            time = TimeZoneUtil.transformTime(toDate(sdate),
                    TimeZone.getTimeZone("GMT+08"), TimeZone.getDefault());
        }

        if (time == null) {
            return "Unknown";
        }
        String ftime = "";
        Calendar cal = Calendar.getInstance();

        // 判断是否是同一天
        String curDate = dateFormat.get().format(cal.getTime());
        String paramDate = dateFormat.get().format(time);
        if (curDate.equals(paramDate)) {
            // Integer division truncates: 2 h 59 min is 10,740,000 ms, which gives hour 2 and the
            // label 2小时前. Under one hour the minute count is floored at 1, so 30 seconds ago reads
            // 1分钟前. A later time on the same date gives 1分钟前 within the hour and a negative hour
            // count beyond it.
            int hour = (int) ((cal.getTimeInMillis() - time.getTime()) / 3600000);
            if (hour == 0)
                ftime = Math.max(
                        (cal.getTimeInMillis() - time.getTime()) / 60000, 1)
                        + "分钟前";
            else
                ftime = hour + "小时前";
            return ftime;
        }

        // The zone offset is added before dividing by 86400000, so days counts local days.
        long timeDay = (time.getTime() + cal.getTimeZone().getOffset(time.getTime())) / 86400000;
        // Example: timeDay 100 and today 103 give days 3, which falls to the month-day branch; a
        // day later than today gives a negative count and lands there too.
        long today = (cal.getTimeInMillis() + cal.getTimeZone().getOffset(cal.getTimeInMillis())) / 86400000;
        int days = (int) (today - timeDay);
        if (days == 0) {
            int hour = (int) ((cal.getTimeInMillis() - time.getTime()) / 3600000);
            if (hour == 0) {
                long minutes = Math.max(
                        (cal.getTimeInMillis() - time.getTime()) / 60000, 1);
                // The same local day has returned above, so this is not reached; it would read 5
                // minutes or less as 刚刚.
                if (minutes <= 5)
                    ftime = "刚刚";
                else
                    ftime = minutes + "分钟前";
            } else
                ftime = hour + "小时前";
        } else if (days == 1) {
            // One local day apart shows 1天前. Anything else shows month and day only.
            ftime = "1天前";
        } else {
            ftime = monthDayFormat.get().format(time);
        }
        return ftime;
    }

    /**
     * 以友好的方式显示时间*
     */
    public static String friendly_time(String sdate) {
        // Same parsing, zone handling, Unknown fallback and same-date labels as friendly_time2;
        // only the labels for earlier days differ.
        Date time;
        if (TimeZoneUtil.isInEasternEightZones()) {
            time = toDate(sdate);
        } else {
            time = TimeZoneUtil.transformTime(toDate(sdate),
                    TimeZone.getTimeZone("GMT+08"), TimeZone.getDefault());
        }

        if (time == null) {
            return "Unknown";
        }
        String ftime = "";
        Calendar cal = Calendar.getInstance();

        // 判断是否是同一天
        String curDate = dateFormat.get().format(cal.getTime());
        String paramDate = dateFormat.get().format(time);
        if (curDate.equals(paramDate)) {
            int hour = (int) ((cal.getTimeInMillis() - time.getTime()) / 3600000);
            if (hour == 0)
                ftime = Math.max(
                        (cal.getTimeInMillis() - time.getTime()) / 60000, 1)
                        + "分钟前";
            else
                ftime = hour + "小时前";
            return ftime;
        }

        long timeDay = (time.getTime() + cal.getTimeZone().getOffset(time.getTime())) / 86400000;
        long today = (cal.getTimeInMillis() + cal.getTimeZone().getOffset(cal.getTimeInMillis())) / 86400000;
        int days = (int) (today - timeDay);
        // Mirrors the same-date labels above, without the 刚刚 case.
        if (days == 0) {
            int hour = (int) ((cal.getTimeInMillis() - time.getTime()) / 3600000);
            if (hour == 0)
                ftime = Math.max(
                        (cal.getTimeInMillis() - time.getTime()) / 60000, 1)
                        + "分钟前";
            else
                ftime = hour + "小时前";
        } else if (days == 1) {
            // One local day back shows 昨天 plus HH:mm; two or more days back, or a future day, show
            // the full yyyy-MM-dd HH:mm:ss text.
            ftime = "昨天 " + timeFormat.get().format(time);
        } else {
            ftime = dateTimeFormat.get().format(time);
        }
        return ftime;
    }
}
