package datetime;

import advert.DateUtils2;

/**
 * Times of the audio player and of request dates.
 */
public class TimeFormatUtils {

    public static String format(long millis, String pattern) {
        return DateUtils2.format(millis, pattern);
    }

    /** A play position in milliseconds as "mm:ss", or "HH:mm:ss" from an hour on. */
    public static String formatDuration(long millis) {
        return DateUtils2.formatDuration(millis / 1000);
    }
}
