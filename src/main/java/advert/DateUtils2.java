package advert;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Times of news, comments, programmes and countdowns as the lists show them. Server times are
 * "yyyy-MM-dd HH:mm:ss" text (shorter prefixes and epoch milliseconds are accepted too).
 */
public class DateUtils2 {

    public static final String FULL = "yyyy-MM-dd HH:mm:ss";
    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    private static final String[] PATTERNS = {FULL, "yyyy-MM-dd HH:mm", "yyyy-MM-dd", "yyyy/MM/dd HH:mm:ss", "yyyy/MM/dd"};

    /** Epoch milliseconds of a server time; 0 when it does not parse. */
    public static long parseTime(String time) {
        if (TextUtils.isEmpty(time)) {
            return 0;
        }
        String t = time.trim();
        if (t.matches("\\d{10,13}")) {
            long v = Long.parseLong(t);
            return t.length() == 10 ? v * 1000 : v;
        }
        for (String pattern : PATTERNS) {
            try {
                SimpleDateFormat f = new SimpleDateFormat(pattern, Locale.CHINA);
                f.setLenient(false);
                return f.parse(t).getTime();
            } catch (ParseException ignored) {
                // try the next pattern
            }
        }
        return 0;
    }

    /** Epoch milliseconds of a time in the given pattern; 0 when it does not parse. */
    public static long parseTime(String time, String pattern) {
        Date date = parseDate(time, pattern);
        return date == null ? 0 : date.getTime();
    }

    public static Date parseDate(String time, String pattern) {
        if (TextUtils.isEmpty(time)) {
            return null;
        }
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(time);
        } catch (ParseException e) {
            return null;
        }
    }

    public static long parseTimeOf(String time) { return parseTime(time); }

    public static long parseEpochMillis(String time) { return parseTime(time); }

    public static long parseToMillis(String time) { return parseTime(time); }

    public static long parseTimeMillis(String time) { return parseTime(time); }

    public static long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    /** Now as "yyyy-MM-dd HH:mm:ss". */
    public static String getCurrentTime() {
        return format(System.currentTimeMillis(), FULL);
    }

    /** A query suffix that makes each request of a cached JSON file unique. */
    public static String getRandomSuffix() {
        return "?t=" + System.currentTimeMillis();
    }

    public static String format(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    /** A server time in another pattern; "" when it does not parse. */
    public static String format(String time, String pattern) {
        long millis = parseTime(time);
        return millis == 0 ? "" : format(millis, pattern);
    }

    public static String format(String time) { return formatTime(time); }

    public static String formatDate(String time, String pattern) { return format(time, pattern); }

    public static String formatDate(long millis, String pattern) { return format(millis, pattern); }

    public static String formatDate(Date date, String pattern) { return format(date.getTime(), pattern); }

    /**
     * A time relative to now: "刚刚" within a minute, "N分钟前" within an hour, "N小时前" within a
     * day, "昨天 HH:mm" for yesterday, "MM-dd HH:mm" this year, else "yyyy-MM-dd". "" for no time.
     */
    public static String formatTime(long millis) {
        if (millis <= 0) {
            return "";
        }
        long now = System.currentTimeMillis();
        long diff = now - millis;
        if (diff >= 0 && diff < MINUTE) {
            return "刚刚";
        }
        if (diff >= 0 && diff < HOUR) {
            return diff / MINUTE + "分钟前";
        }
        if (diff >= 0 && diff < DAY) {
            return diff / HOUR + "小时前";
        }
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(millis);
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_YEAR, -1);
        if (then.get(Calendar.YEAR) == yesterday.get(Calendar.YEAR)
                && then.get(Calendar.DAY_OF_YEAR) == yesterday.get(Calendar.DAY_OF_YEAR)) {
            return "昨天 " + format(millis, "HH:mm");
        }
        if (isThisYear(millis)) {
            return format(millis, "MM-dd HH:mm");
        }
        return format(millis, "yyyy-MM-dd");
    }

    public static String formatTime(String time) {
        return formatTime(parseTime(time));
    }

    /** A server time in the given pattern. */
    public static String formatTime(String time, String pattern) {
        return format(time, pattern);
    }

    /** The relative time, or with {@code full} the whole "yyyy-MM-dd HH:mm". */
    public static String formatTime(String time, boolean full) {
        return full ? format(time, "yyyy-MM-dd HH:mm") : formatTime(time);
    }

    public static String formatPublishTime(String time) { return formatTime(time); }

    public static String formatPublishTime(String time, boolean full) { return formatTime(time, full); }

    public static String formatNewsTime(String time, boolean full, boolean withSecond) {
        return full && withSecond ? format(time, FULL) : formatTime(time, full);
    }

    public static String formatDateTime(String time, boolean full) { return formatTime(time, full); }

    public static String formatDate(String time, boolean full) { return formatTime(time, full); }

    public static String formatTime(String time, boolean full, boolean withSecond) { return formatNewsTime(time, full, withSecond); }

    public static String formatPublishTime(String time, boolean full, boolean withSecond) { return formatNewsTime(time, full, withSecond); }

    public static String formatDisplayTime(String time, boolean full) { return formatTime(time, full); }

    public static String formatCreateTime(String time, boolean full) { return formatTime(time, full); }

    public static String formatCommentTime(String time) { return formatTime(time); }

    public static boolean isThisYear(long millis) {
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        c.setTimeInMillis(millis);
        return c.get(Calendar.YEAR) == year;
    }

    public static boolean isThisYear(String time) {
        return isThisYear(parseTime(time));
    }

    /** Whether now lies between the two server times; an empty one leaves its side open. */
    public static boolean isInPeriod(String start, String end) {
        long now = System.currentTimeMillis();
        return now >= parseTime(start) && (TextUtils.isEmpty(end) || now <= parseTime(end));
    }

    /** A length in seconds as "mm:ss", or "HH:mm:ss" from an hour on. */
    public static String formatDuration(long seconds) {
        if (seconds < 0) {
            seconds = 0;
        }
        long h = seconds / 3600;
        long m = seconds % 3600 / 60;
        long s = seconds % 60;
        return h > 0 ? String.format(Locale.CHINA, "%02d:%02d:%02d", h, m, s)
                : String.format(Locale.CHINA, "%02d:%02d", m, s);
    }

    public static String formatDuration(String seconds) {
        if (TextUtils.isEmpty(seconds)) {
            return "";
        }
        try {
            return formatDuration((long) Double.parseDouble(seconds.trim()));
        } catch (NumberFormatException e) {
            return seconds;
        }
    }

    public static String formatPeriod(long seconds) { return formatDuration(seconds); }

    public static String formatPeriod(String seconds) { return formatDuration(seconds); }

    /** Whole seconds from now until the server time; zero or less once it has passed. */
    public static long secondsUntil(String time) {
        return (parseTime(time) - System.currentTimeMillis()) / 1000;
    }

    public static long getSecondsUntil(String time) { return secondsUntil(time); }

    /** Whole days left until the server time, counting a begun day; zero or less once it has passed. */
    public static long getCountdown(String time) {
        long left = parseTime(time) - System.currentTimeMillis();
        return left <= 0 ? 0 : (left + DAY - 1) / DAY;
    }

    /** Time left until the server time as "N天N小时N分"; "0" once it has passed. */
    public static String getCountdownText(String time) {
        long left = parseTime(time) - System.currentTimeMillis();
        if (left <= 0) {
            return "0";
        }
        long d = left / DAY;
        long h = left % DAY / HOUR;
        long m = left % HOUR / MINUTE;
        StringBuilder sb = new StringBuilder();
        if (d > 0) {
            sb.append(d).append("天");
        }
        if (d > 0 || h > 0) {
            sb.append(h).append("小时");
        }
        sb.append(m).append("分");
        return sb.toString();
    }

    /** "yyyy-MM-dd" of a date. */
    public static String formatDateOnly(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date);
    }

    /** "MM.dd" of a date, as the sign-in calendar shows it. */
    public static String formatMonthDayDot(Date date) {
        return new SimpleDateFormat("MM.dd", Locale.getDefault()).format(date);
    }

    /** Calendar days from one date to another: negative when to lies before from. */
    public static int daysBetween(Date from, Date to) {
        return (int) Math.round((startOfDay(to) - startOfDay(from)) / (double) DAY);
    }

    /** The seven days, Monday to Sunday, of the week that holds the date, at its time of day. */
    public static java.util.List<Date> getWeekDates(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int fromMonday = (calendar.get(Calendar.DAY_OF_WEEK) + 5) % 7;
        calendar.add(Calendar.DAY_OF_MONTH, -fromMonday);
        java.util.List<Date> dates = new java.util.ArrayList<>();
        for (int i = 0; i < 7; i++) {
            dates.add(calendar.getTime());
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        return dates;
    }

    private static long startOfDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }
}
