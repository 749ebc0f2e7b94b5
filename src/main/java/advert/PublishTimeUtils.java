package advert;

/**
 * The publish time of a news card, as DateUtils2.formatNewsTime gives it.
 */
public class PublishTimeUtils {

    public static String formatTime(String time, boolean full, boolean withSecond) {
        return DateUtils2.formatNewsTime(time, full, withSecond);
    }
}
