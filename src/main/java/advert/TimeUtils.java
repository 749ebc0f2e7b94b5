package advert;

import java.util.Calendar;

/**
 * Day checks and clock times of the 24-hours list.
 */
public class TimeUtils {

    public static boolean isYesterday(long millis) {
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(millis);
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_YEAR, -1);
        return then.get(Calendar.YEAR) == yesterday.get(Calendar.YEAR)
                && then.get(Calendar.DAY_OF_YEAR) == yesterday.get(Calendar.DAY_OF_YEAR);
    }

    /** A server time in the given pattern, e.g. "HH:mm". */
    public static String parseDate(String time, String pattern) {
        return DateUtils2.format(time, pattern);
    }
}
