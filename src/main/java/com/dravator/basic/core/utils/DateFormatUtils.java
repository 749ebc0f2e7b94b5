/*
 * Formats and parses dates with java.text.SimpleDateFormat and java.util.Calendar in the default
 * locale and time zone, building a new formatter on each call. Parsing helpers turn text into a
 * Date or epoch millis and log the stack trace on failure, returning null, 0, an empty string or
 * the input instead. The relative labels in formatRelativeTime, formatSmartDateTime and
 * formatSmartDateMinutes compare a parsed date with today through daysBetween, which counts
 * calendar days from year and day-of-year rather than elapsed hours. Other methods turn
 * millisecond durations into clock strings, find month and week boundaries, and shift today by a
 * day offset. No state is kept between calls.
 */
package com.dravator.basic.core.utils;

import android.text.TextUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class DateFormatUtils {
    /**
     * Patterns for SimpleDateFormat: doubled letters such as MM and dd are zero-padded and single
     * M or d are not, so the fifth of March renders as 03-05 under MONTH_DAY_FORMAT but 3.5 under
     * DOT_MONTH_DAY_FORMAT; 年, 月 and 日 are literal characters.
     */
    public  final static String DATE_FORMAT = "yyyy-MM-dd";
    public static final String CHINESE_DATE_FORMAT = "yyyy年MM月dd日";
    public  final static String DOT_DATE_FORMAT = "yyyy.MM.dd";
    public  final static String DOT_MONTH_DAY_FORMAT = "M.d";
    public static final String CHINESE_MONTH_DAY_FORMAT = "MM月dd日";
    public static final String YEAR_MONTH_FORMAT = "yyyy-MM";
    public static final String YEAR_FORMAT = "yyyy";
    public static final String DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm";
    public static final String DATE_TIME_SECOND_FORMAT = "yyyy-MM-dd HH:mm:ss";
    public static final String CHINESE_DATE_TIME_FORMAT = "yyyy年MM月dd日 HH:mm:ss";
    public final static  String MONTH_DAY_TIME_FORMAT ="MM-dd HH:mm";
    public final static  String MONTH_DAY_FORMAT ="MM-dd";
    public final static  String DAY_FORMAT ="dd";
    public final static  String MONTH_FORMAT ="MM";

    public static final String TIME_FORMAT = "HH:mm";
    public static final String TIME_SECOND_FORMAT = "HH:mm:ss";

    /**
     * Expects text of the form yyyy-MM-dd HH:mm. A day equal to today gives 今天 plus HH:mm and the
     * calendar day before gives 昨天 plus HH:mm, so yesterday at 08:05 yields 昨天 08:05; any other
     * day gives MM-dd HH:mm. Text holding only a date passes the day checks but fails the time
     * parse and ends as an empty string.
     */
    public static String formatRelativeTime(String time) {
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        SimpleDateFormat sdf3 = null;
        try {
            // parse(String) reads from the start and ignores trailing text, so the time part is
            // dropped here and date holds local midnight of that day.
            Date date = sdf1.parse(time);
            String strDate = formatDateOnly(new Date());
            // Comparing formatted yyyy-MM-dd strings matches on the calendar day alone, whatever
            // the hour.
            if (TextUtils.equals(strDate, formatDate(date, "yyyy-MM-dd"))) {
                sdf3 = new SimpleDateFormat("HH:mm");
                return "今天 " + sdf3.format(sdf2.parse(time));
            } else if (daysBetween(sdf1.parse(time), new Date()) == 1) {
                sdf3 = new SimpleDateFormat("HH:mm");
                return "昨天 " + sdf3.format(sdf2.parse(time));
            }
        } catch (ParseException e) {
            // A failed parse here is only logged; the MM-dd HH:mm attempt below still runs.
            e.printStackTrace();
        }

        try {
            // Also reached for days matching neither label, e.g. three days ago at 14:30 gives
            // that day's MM-dd followed by 14:30.
            return formatDate(sdf2.parse(time), "MM-dd HH:mm");
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Reached only when the text does not start with yyyy-MM-dd HH:mm.
        return "";
    }

    /**
     * Counts calendar days from smdate's day to bdate's day, ignoring time of day. In one year it
     * is bdate's day-of-year minus smdate's; across years it adds 365 or 366 for each year from
     * smdate's year up to but not including bdate's, then the day-of-year difference. Example: day
     * 365 of a non-leap year to day 1 of the next gives 365 + (1 - 365) = 1. When bdate's year is
     * the earlier one the loop adds nothing and only the day-of-year difference remains, which is
     * why daysFromToday orders its arguments by year.
     */
    public static int daysBetween(Date smdate, Date bdate) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(smdate);
        long day1 = cal.get(Calendar.DAY_OF_YEAR);
        Calendar cal2 = Calendar.getInstance();
        cal2.setTime(bdate);
        long day2 = cal2.get(Calendar.DAY_OF_YEAR);
        int year1 = cal.get(Calendar.YEAR);
        int year2 = cal2.get(Calendar.YEAR);
        if (year1 != year2) {//不同年
            int timeDistance = 0;
            for (int i = year1; i < year2; i++) {
                // Gregorian leap rule: divisible by 4 and not by 100, or divisible by 400; a year
                // divisible by 100 but not 400 adds 365.
                if (i % 4 == 0 && i % 100 != 0 || i % 400 == 0)    //闰年
                {
                    timeDistance += 366;
                } else    //不是闰年
                {
                    timeDistance += 365;
                }
            }
            return (int) (timeDistance + (day2 - day1));
        } else    //同一年
        {
            return (int) (day2 - day1);
        }
    }

    /** Calendar days from today to the target, negative for an earlier day, via daysBetween. */
    private static int daysFromToday(Calendar todayCal, Calendar targetCal) {
        // Ordering the arguments by year keeps daysBetween's year loop running forward, and the
        // earlier-year case negates the count. Example: today is day 3 of a year and the target is
        // day 364 of a non-leap previous year, giving -(365 + (3 - 364)) = -4.
        return targetCal.get(Calendar.YEAR) >= todayCal.get(Calendar.YEAR)
                ? daysBetween(todayCal.getTime(), targetCal.getTime()) : -daysBetween(targetCal.getTime(), todayCal.getTime());
    }

    /**
     * Null date or format gives an empty string, and so does an invalid pattern, whose
     * IllegalArgumentException from the SimpleDateFormat constructor is caught and logged.
     */
    public static String formatDate(Date date, String format) {
        if (date == null || format == null)
            return "";
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(format);
            return sdf.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Reads the text as yyyy-MM-dd HH:mm:ss and writes it in the given pattern. When the text does
     * not parse or the pattern is invalid, the input string is returned unchanged.
     */
    public static String  formatString(String date, String format) {
        // Null input gives an empty string, whereas a parse failure below hands back the input
        // text.
        if (date == null || format == null)
            return "";
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(format);
            // Text without seconds, such as yyyy-MM-dd HH:mm, fails this parse and is returned as
            // given.
            return sdf.format(new SimpleDateFormat(DATE_TIME_SECOND_FORMAT).parse(date));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * Zero millis counts as no value and yields an empty string, so the epoch instant itself is
     * never formatted; negative millis are formatted normally, and an invalid pattern also yields
     * an empty string.
     */
    public static String formatMillis(long date, String format) {
        if (date == 0 || format == null)
            return "";
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(format);
            return sdf.format(new Date(date));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Returns null for null or empty text and for any parse or pattern failure; a null or empty
     * format falls back to yyyy-MM-dd HH:mm:ss.
     */
    public static Date parseDate(String strDate, String format) {
        if (strDate == null || strDate.length() == 0) {
            return null;
        }
        if (format == null || format.length() == 0) {
            format = DATE_TIME_SECOND_FORMAT;
        }
        Date formatDate = null;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(format);
            formatDate = sdf.parse(strDate);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return formatDate;
    }

    // 根据给定time 每天只保存年月日格式化
    public static String normalizeDate(long time) {
        SimpleDateFormat cdf = new SimpleDateFormat(DATE_FORMAT);
        String date = null;// yyyy-MM-dd
        try {
            // The result is the local calendar day of time as yyyy-MM-dd; the parse step turns
            // that day into local midnight before it is formatted once more, and only an exception
            // makes the method return null.
            Date dt = new Date(time);
            date = cdf.format(dt);
            dt = cdf.parse(date);
            date = cdf.format(dt);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return date;
    }

    /**
     *  parseTimeMillis
     * 假如不是这样的格式 返回 0
     * @param time
     * @return
     */
    public static long parseTimeMillis(String time) {
        // Null or empty text yields 0, and so does text not starting with yyyy-MM-dd HH:mm:ss;
        // otherwise the result is epoch millis read in the default time zone.
        if(TextUtils.isEmpty(time)){ return 0; }
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;
        try {
            date = dateFormat.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date==null? 0:date.getTime();
    }

    /**
     * Zero and negative values give "00", 1 to 9 get a leading zero and larger values pass
     * through, e.g. 7 gives "07" and 123 gives "123".
     */
    public static String padTwoDigits(int value) {
        return value > 0 ? value < 10 ? "0" + value : value + "" : "00";
    }

    /**
     * Durations under a minute become whole seconds with an s suffix (45000 gives "45s"), under an
     * hour mm:ss (125000 gives "02:05"), and longer ones hh:mm:ss (3725000 gives "01:02:05"); each
     * part is truncated, not rounded.
     */
    public static String formatDuration(int milliSeconds) {
        String str = "";
        if (milliSeconds < 60000) {
            int seconds = (milliSeconds % 60000 / 1000);
            str = seconds + "s";
        } else if (milliSeconds >= 60000 && milliSeconds < 1000 * 60 * 60) {  //60000  3600000
            int minutes = (milliSeconds % (1000 * 60 * 60) / (1000 * 60));
            int seconds = (milliSeconds % 60000 / 1000);

            str = padTwoDigits(minutes) + ":" + padTwoDigits(seconds);
        } else {
            // Hours are not wrapped at 24, so 90000000 ms gives "25:00:00".
            int hours = milliSeconds / (1000 * 60 * 60);
            int minutes = (milliSeconds % (1000 * 60 * 60) / (1000 * 60));
            int seconds = (milliSeconds % 60000 / 1000);

            str = padTwoDigits(hours) + ":" + padTwoDigits(minutes) + ":" + padTwoDigits(seconds);
        }
        return str;
    }

    /**
     * Same breakdown as formatDuration except that under a minute it returns 00:ss, so 5000 gives
     * "00:05" and 45000 gives "00:45".
     */
    public static String formatDurationClock(int milliSeconds) {
        String str = "";
        if (milliSeconds < 60000) {
            int seconds = (milliSeconds % 60000 / 1000);
            // The leading zero depends on seconds while the digits come from milliSeconds / 1000;
            // for non-negative input below 60000 both are the same number.
            str = "00:" + (seconds < 10 ? "0" : "") + (milliSeconds / 1000);
        } else if (milliSeconds < 1000 * 60 * 60) {  //60000  3600000
            int minutes = (milliSeconds % (1000 * 60 * 60) / (1000 * 60));
            int seconds = (milliSeconds % 60000 / 1000);

            str = padTwoDigits(minutes) + ":" + padTwoDigits(seconds);
        } else {
            int hours = (milliSeconds / (1000 * 60 * 60));
            int minutes = (milliSeconds % (1000 * 60 * 60) / (1000 * 60));
            int seconds = (milliSeconds % 60000 / 1000);

            str = padTwoDigits(hours) + ":" + padTwoDigits(minutes) + ":" + padTwoDigits(seconds);
        }
        return str;
    }

    /**
     * Parses both times as yyyy-MM-dd HH:mm and spells out end minus begin in 天, 小时 and 分钟,
     * dropping zero parts; 26 hours gives 1天2小时 and equal times give an empty string. A failed
     * parse also yields an empty string, since nothing is appended before both parses succeed.
     */
    public static String formatTimeSpan(String beginTime,String endTime){

        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        StringBuilder stringBuilder= new StringBuilder();
        try {
            Date beginDate=sdf1.parse(beginTime);
            Date endDate=sdf1.parse(endTime);
            long longTime=endDate.getTime()-beginDate.getTime();
            long day = longTime/(1000 * 60 * 60 * 24);
            if (day!=0)
                stringBuilder.append(day).append("天");
            long hour = longTime/(1000 * 60 * 60 );
            if (hour-day*24!=0)
                stringBuilder.append(hour-day*24).append("小时");
            long minute = longTime/(1000 * 60 );
            // Each unit is taken from the total and reduced by the larger units: for 26 h 30 min,
            // hour is 26 and 26 - 1*24 = 2, minute is 1590 and 1590 - 1440 - 120 = 30.
            if (minute-day*24*60-(hour-day*24)*60!=0)
                stringBuilder.append(minute-day*24*60-(hour-day*24)*60).append("分钟");
            long second = longTime/1000;

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }

    /**
     * Whole seconds since the epoch as a decimal string; the division truncates toward zero, and
     * null gives "0".
     */
    public static String toUnixTimestamp(Date time){
        if (time==null){
            return "0";
        }
        long  times=  (time.getTime()/1000);
        return String.valueOf(times);
    }
    /**
     * Minutes are not wrapped into hours, so 3725000 ms gives "62:05"; both parts are zero-padded
     * to at least two digits.
     */
    public static String formatMinutesSeconds(long time) {
        int minutes = (int) (time / 1000 / 60);//分钟
        int second = (int) (time / 1000 % 60);//秒

        //format 的格式可以改变
        String format = "mm:ss";
        //Locale.getDefault()  默认本地语言环境
        String strMinutes = String.format(Locale.getDefault(), "%02d", minutes);
        String strSeconds = String.format(Locale.getDefault(), "%02d", second);
        //替换
        format = format.replace("mm", strMinutes).replace("ss", strSeconds);

        return format;
    }

    /**
     * 格式化时间戳
     * @param timeStamp1
     * @return
     */
    public static String formatTimestamp(long timeStamp1) {

        // Unlike formatMillis there is no zero check, so 0 formats as the epoch in the default
        // time zone.
        SimpleDateFormat sdf = new SimpleDateFormat(DATE_TIME_SECOND_FORMAT);
        return sdf.format(new Date(timeStamp1));
    }

    /**
     * Monday is set as the first day of the week before any DAY_OF_WEEK change, so the offsets 0
     * to 6 count from Calendar.MONDAY. Every entry keeps the input's time of day because only the
     * day-of-week field is changed.
     */
    public static List<Date> getWeekDates(Date date) {
        List<Date> dates = new ArrayList<Date>();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.setFirstDayOfWeek(Calendar.MONDAY);
        calendar.set(Calendar.DAY_OF_WEEK, calendar.getFirstDayOfWeek() + 0);
        dates.add(calendar.getTime());
        calendar.set(Calendar.DAY_OF_WEEK, calendar.getFirstDayOfWeek() + 1);
        dates.add(calendar.getTime());
        calendar.set(Calendar.DAY_OF_WEEK, calendar.getFirstDayOfWeek() + 2);
        dates.add(calendar.getTime());
        calendar.set(Calendar.DAY_OF_WEEK, calendar.getFirstDayOfWeek() + 3);
        dates.add(calendar.getTime());
        calendar.set(Calendar.DAY_OF_WEEK, calendar.getFirstDayOfWeek() + 4);
        dates.add(calendar.getTime());
        calendar.set(Calendar.DAY_OF_WEEK, calendar.getFirstDayOfWeek() + 5);
        dates.add(calendar.getTime());
        calendar.set(Calendar.DAY_OF_WEEK, calendar.getFirstDayOfWeek() + 6);
        dates.add(calendar.getTime());
        return dates;
    }

    /**
     * Sets today's date with 23:59:59 in the default time zone; this set call leaves the
     * MILLISECOND field alone, so the result keeps the current millisecond part.
     */
    public static long getEndOfDayMillis(){
        Calendar todayEnd = Calendar.getInstance();
        todayEnd.set(todayEnd.get(Calendar.YEAR), todayEnd.get(Calendar
                .MONTH), todayEnd.get(Calendar.DAY_OF_MONTH), 23, 59, 59);
        Date time = todayEnd.getTime();
        return time.getTime();
    }

    /**
     * month is 1-based, so month 2 gives the first of February of year as yyyy-MM-dd; the current
     * time of day stays in the Calendar but is not printed.
     */
    public static String getFirstDayOfMonth(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month-1);
        // getMinimum is the calendar-wide minimum, which is 1 for DAY_OF_MONTH in the Gregorian
        // calendar.
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getMinimum(Calendar.DAY_OF_MONTH));

        SimpleDateFormat dateFormat = new SimpleDateFormat(DATE_FORMAT);
        String firstDayOfMonth = dateFormat.format(calendar.getTime());

        return firstDayOfMonth;
    }

    /**
     * month is 1-based; the result is that month's last day as yyyy-MM-dd, e.g. month 2 of a leap
     * year ends on the 29th.
     */
    public static String getLastDayOfMonth(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        // Day 1 is set before the month because getActualMaximum resolves the fields: with today's
        // day left at 31 and month 2, the date would roll into March and March's maximum of 31
        // would be used.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.MONTH, month-1);
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));

        SimpleDateFormat dateFormat = new SimpleDateFormat(DATE_FORMAT);
        String lastDayOfMonth = dateFormat.format(calendar.getTime());

        return lastDayOfMonth;
    }
    /**
     * Last day of the current month as yyyy-MM-dd, from getActualMaximum on today's date.
     */
    public static String getLastDayOfCurrentMonth( ) {
        final DateFormat dateFormat = new SimpleDateFormat(DATE_FORMAT);
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        return dateFormat.format(calendar.getTime());
    }
    /**
     * First day of the current month as yyyy-MM-dd.
     */
    public static String getFirstDayOfCurrentMonth( ) {
        final DateFormat dateFormat = new SimpleDateFormat(DATE_FORMAT);
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMinimum(Calendar.DAY_OF_MONTH));
        return dateFormat.format(calendar.getTime());
    }

    /**
     * Adds offset to today's day of month and relies on the lenient Calendar to carry overflow
     * into other months, e.g. the 30th of a 31-day month plus 5 gives the 4th of the next month,
     * printed as MM-dd.
     */
    public static String dayOffsetMonthDay(int offset) {
        Date date = new Date();//获取当前日期
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) + offset);//日期加偏移天数
        SimpleDateFormat dateFormat = new SimpleDateFormat(MONTH_DAY_FORMAT);//日期格式化

        return dateFormat.format(calendar.getTime());
    }

    /**
     * offset 偏移天
     * 0 今天
     * 1 明天
     * -1 昨天
     * 以此类推
     */
    public static String dayOffsetDate(int offset) {
        Date date = new Date();//获取当前日期
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) + offset);//日期加偏移天数
        // Same shift as dayOffsetMonthDay, printed with the year as yyyy-MM-dd.
        SimpleDateFormat dateFormat = new SimpleDateFormat(DATE_FORMAT);//日期格式化
        return dateFormat.format(calendar.getTime());
    }
    /**
     * Shifts today by offset days and keeps the current time of day, printed as yyyy-MM-dd
     * HH:mm:ss.
     */
    public static String dayOffsetDateTime(int offset) {
        Date date = new Date();//获取当前日期
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) + offset);//日期加偏移天数
        SimpleDateFormat dateFormat = new SimpleDateFormat(DATE_TIME_SECOND_FORMAT);//日期格式化
        return dateFormat.format(calendar.getTime());
    }

    /**
     * Uses M.d without padding, so the fifth of March prints as 3.5.
     */
    public static String formatMonthDayDot(Date date) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(DOT_MONTH_DAY_FORMAT);
        return simpleDateFormat.format(date);
    }

    public static String formatYearMonth(Date date) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(YEAR_MONTH_FORMAT);
        return simpleDateFormat.format(date);
    }


    /**
     * formatRelativeTime relies on this to build today's yyyy-MM-dd key in the default time zone.
     */
    public static String formatDateOnly(Date date) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(DATE_FORMAT);
        return simpleDateFormat.format(date);
    }

    /**
     * 获取当前时间；秒数不是5的倍数时向下取整到5秒的倍数，毫秒置0；
     * 例如 目前时间是 12:12:02    转化为  12:12:00
     * 例如 目前时间是 12:12:24    转化为  12:12:20
     * 例如 目前时间是 12:12:36    转化为  12:12:35
     */
    public static long getRoundedCurrentMillis() {
        Calendar calendar = Calendar.getInstance();
        int second = calendar.get(Calendar.SECOND);
        if (second % 5 != 0) { //秒数不是5的倍数时向下取整
            // The tens digit is kept and the units digit becomes 0 when below 5 or 5 otherwise, so
            // 59 becomes 55; minutes and hours are never changed.
            int i = second % 10;
            calendar.set(Calendar.SECOND, second / 10 * 10 + (i < 5 ? 0 : 5));//向下取整到5秒的倍数
        }
        // Milliseconds are cleared even when the seconds were already a multiple of 5.
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * 按 yyyy-MM-dd HH:mm:ss 解析，根据与今天相差的天数格式化
     * 相差0天 为   今天 HH:mm
     * 相差1天 为   明天 HH:mm
     * 相差2天 为   后天 HH:mm
     * 其余      为   yyyy-MM-dd HH:mm
     */
    public static String formatSmartDateTime(String dateStr) {
        if (TextUtils.isEmpty(dateStr)) {
            return "";
        }

        Calendar targetCal = Calendar.getInstance();
        // A failed parse comes back as null and yields an empty string; text lacking the seconds
        // part fails here.
        Date targetdate = parseDateWithPattern(dateStr, DATE_TIME_SECOND_FORMAT);
        if (targetdate == null) {
            return "";
        }
        targetCal.setTime(targetdate);
        Calendar todatCal = Calendar.getInstance();
        // The distance counts calendar days across year boundaries.
        int distance = daysFromToday(todatCal, targetCal);
        String result;
        // Distances other than 0, 1 and 2, including the negative ones of past days, fall to the
        // full yyyy-MM-dd HH:mm form.
        switch (distance) {
            case 0:
                result = "今天 ";
                result += formatDate(targetdate, TIME_FORMAT);
                break;
            case 1:
                result = "明天 ";
                result += formatDate(targetdate, TIME_FORMAT);
                break;
            case 2:
                result = "后天 ";
                result += formatDate(targetdate, TIME_FORMAT);
                break;
            default:
                result = formatDate(targetCal.getTime(), DATE_TIME_FORMAT);
                break;
        }
        return result;
    }

    /**
     * 按 yyyy-MM-dd HH:mm 解析，根据与今天相差的天数格式化
     * 相差0天 为   今天 HH:mm
     * 相差1天 为   明天 HH:mm
     * 相差2天 为   后天 HH:mm
     * 其余      为   yyyy-MM-dd HH:mm
     */
    public static String formatSmartDateMinutes(String dateStr) {
        if (TextUtils.isEmpty(dateStr)) {
            return "";
        }

        Calendar targetCal = Calendar.getInstance();
        // Differs from formatSmartDateTime only in this pattern; since parse ignores trailing
        // text, a string that also carries seconds is accepted too.
        Date targetdate = parseDateWithPattern(dateStr, DATE_TIME_FORMAT);
        if (targetdate == null) {
            return "";
        }
        targetCal.setTime(targetdate);
        Calendar todatCal = Calendar.getInstance();
        int distance = daysFromToday(todatCal, targetCal);
        String result;
        switch (distance) {
            case 0:
                result = "今天 ";
                result += formatDate(targetdate, TIME_FORMAT);
                break;
            case 1:
                result = "明天 ";
                result += formatDate(targetdate, TIME_FORMAT);
                break;
            case 2:
                result = "后天 ";
                result += formatDate(targetdate, TIME_FORMAT);
                break;
            default:
                result = formatDate(targetCal.getTime(), DATE_TIME_FORMAT);
                break;
        }
        return result;
    }

    /**
     * Only ParseException is caught and turned into null; a null string or pattern, or an invalid
     * pattern, raises a runtime exception to the caller.
     */
    public static Date parseDateWithPattern(String dateStr, String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        try {
            return sdf.parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }

    }
}
