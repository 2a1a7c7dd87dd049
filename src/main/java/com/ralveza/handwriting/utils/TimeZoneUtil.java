/*
 * Time zone helpers: one compares the default zone's standard offset with GMT+8, the other shifts
 * a Date by two zones' offset difference.
 */
package com.ralveza.handwriting.utils;

import java.util.Date;
import java.util.TimeZone;

public class TimeZoneUtil {

    public static boolean isInEasternEightZones() {
        return TimeZone.getDefault().getRawOffset() == TimeZone.getTimeZone("GMT+08").getRawOffset();
    }

    /**
     * The same wall-clock reading moved from one zone to another.
     */
    public static Date transformTime(Date date, TimeZone oldZone, TimeZone newZone) {
        if (date == null) {
            return null;
        }
        // Offsets are taken at the date's own instant, so daylight saving counts. For example,
        // GMT+8 to GMT gives 28800000, moving the time back eight hours.
        int offset = oldZone.getOffset(date.getTime()) - newZone.getOffset(date.getTime());
        return new Date(date.getTime() - offset);
    }
}
