package advert;

/**
 * The day and clock time of a news timeline, which groups items by day.
 */
public class NewsTimeUtils {

    /** The day as "MM月dd日". */
    public static String formatDate(String time) {
        return DateUtils2.format(time, "MM月dd日");
    }

    /** With {@code day} the day key "yyyy-MM-dd" that groups items; else the clock time "HH:mm". */
    public static String formatTime(String time, boolean day) {
        return DateUtils2.format(time, day ? "yyyy-MM-dd" : "HH:mm");
    }
}
