package com.ixbero.rtc.util;

import java.util.Locale;

/** The call clock: a duration in milliseconds as mm:ss, or HH:mm:ss from one hour on. */
public final class TimeUtils {

    private TimeUtils() {
    }

    public static String formatMs(long millis) {
        long seconds = Math.max(0, millis / 1000);
        long hours = seconds / 3600;
        long minutes = seconds % 3600 / 60;
        long secs = seconds % 60;
        if (hours > 0) {
            return String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, secs);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, secs);
    }
}
