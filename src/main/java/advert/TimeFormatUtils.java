package advert;

/**
 * Record times of the account screens, read and shown as DateUtils2 does.
 */
public class TimeFormatUtils {

    /** Epoch milliseconds of a time in the given pattern; 0 when it does not parse. */
    public static long parseDate(String time, String pattern) {
        return DateUtils2.parseTime(time, pattern);
    }

    /** The time relative to now, as the news lists show it. */
    public static String formatDisplay(long millis) {
        return DateUtils2.formatTime(millis);
    }
}
