/*
 * Formats times and dates for display; formatLocalTime follows the device 24-hour setting, so
 * 14:05 becomes "14:05" or "2:05 PM".
 */
package com.brivivel.android.app.utils;

import android.content.Context;
import android.text.format.DateFormat;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.format.DateTimeFormatter;

public final class TimeUtils {
    public static String formatLocalTime(Context context, LocalDateTime time) {
        return time.format(DateTimeFormatter.ofPattern(DateFormat.is24HourFormat(context) ? "HH:mm" : "h:mm a"));
    }

    public static DateTimeFormatter monthDayFormatter(Context context) {
        return DateTimeFormatter.ofPattern("MMM d");
    }
}
