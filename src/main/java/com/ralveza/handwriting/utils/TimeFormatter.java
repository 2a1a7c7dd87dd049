/*
 * Turns a millisecond count into a zero-padded clock string for a countdown; hours do not wrap at
 * 24, so 90000000 ms gives "25:00:00.00".
 */
package com.ralveza.handwriting.utils;

import java.util.Locale;

public class TimeFormatter {

    /**
     * A countdown as hours:minutes:seconds.hundredths, e.g. 3723450 ms gives "01:02:03.45".
     */
    public static CharSequence format(long millis) {
        return String.format(Locale.ROOT, "%02d:%02d:%02d.%02d", millis / 3600000, millis / 60000 % 60,
                millis / 1000 % 60, millis / 10 % 100);
    }
}
