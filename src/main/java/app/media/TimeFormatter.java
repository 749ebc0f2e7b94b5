package app.media;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Dates and durations as the lists and the recorder show them: a point in time (millis, or a
 * server string) as "yyyy-MM-dd HH:mm", and an elapsed recording time as "mm:ss".
 */
public final class TimeFormatter {

    public static final String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm";

    private TimeFormatter() {
    }

    public static String formatTime(long millis) {
        return format(millis, DEFAULT_PATTERN);
    }

    /** A server time: digits are taken as millis, any other text is shown as it came. */
    public static String formatTime(String time) {
        return formatTime(time, DEFAULT_PATTERN);
    }

    public static String formatTime(String time, String pattern) {
        if (TextUtils.isEmpty(time)) {
            return "";
        }
        if (TextUtils.isDigitsOnly(time)) {
            return format(Long.parseLong(time), pattern);
        }
        return time;
    }

    public static String formatTime(long millis, String pattern) {
        return format(millis, pattern);
    }

    public static String format(String time) {
        return formatTime(time, DEFAULT_PATTERN);
    }

    public static String format(long millis) {
        return format(millis, DEFAULT_PATTERN);
    }

    /** An empty pattern means the default one. */
    public static String format(long millis, String pattern) {
        String p = TextUtils.isEmpty(pattern) ? DEFAULT_PATTERN : pattern;
        return new SimpleDateFormat(p, Locale.getDefault()).format(new Date(millis));
    }

    /** Elapsed millis while recording, as mm:ss. */
    public static String formatElapsed(long elapsedMillis) {
        long seconds = Math.max(elapsedMillis, 0) / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /** The final length of a recording, as mm:ss rounded to the nearest second. */
    public static String formatFinal(long elapsedMillis) {
        return formatElapsed(Math.max(elapsedMillis, 0) + 500);
    }
}
