package unnamed;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Dates as the forms show them. A day is written "yyyy-MM-dd"; each name the screens use for
 * today's or a given day's text points at format.
 */
public class DateUtils {
    private static final String DAY = "yyyy-MM-dd";

    public static String format(Date date) {
        return new SimpleDateFormat(DAY, Locale.CHINA).format(date);
    }

    public static String formatDate(Date date) {
        return format(date);
    }

    public static String record(Date date) {
        return format(date);
    }

    public static String logDate(Date date) {
        return format(date);
    }

    public static String getToday() {
        return format(new Date());
    }

    public static String getCurrentDate() {
        return getToday();
    }

    public static String getCurrentTime() {
        return getToday();
    }

    public static String formatCurrentDate(String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date());
    }

    /**
     * Rewrites date from one pattern to another; text that does not match fromPattern is returned
     * as it is.
     */
    public static String convertDate(String date, String fromPattern, String toPattern) {
        try {
            Date parsed = new SimpleDateFormat(fromPattern, Locale.CHINA).parse(date);
            return new SimpleDateFormat(toPattern, Locale.CHINA).format(parsed);
        } catch (ParseException | NullPointerException e) {
            return date;
        }
    }
}
