/*
 * Formats dates with the Chinese locale and counts whole days since a past time.
 */
package com.pritania.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class DateUtil {
    public static String format(String pattern, Date date) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /** Whole days from the time (in milliseconds) until now. */
    public static long intervalDay(long time) {
        // Truncates toward zero: 47 hours ago gives 1, and a future time gives zero or a negative
        // count.
        return TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis() - time);
    }
}
