package com.melbemex.ikit.common.wedget;

import android.content.Context;
import android.widget.DatePicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * The system date picker, opened on the date shown in a field ("yyyy年MM月dd日", today when the
 * field holds none). A chosen date is handed back as "yyyy-MM-dd" with its Date, and as the
 * field's "yyyy年MM月dd日" text.
 */
public class DatePickerDialog extends android.app.DatePickerDialog {
    static final String FIELD_PATTERN = "yyyy年MM月dd日";
    static final String DAY_PATTERN = "yyyy-MM-dd";

    public interface DateSelectListener {
        void onDateFormatted(String formatDate);

        void onDateSelected(String dateStr, Date date);
    }

    public DatePickerDialog(Context context, String current, final DateSelectListener listener) {
        this(context, start(current), listener);
    }

    private DatePickerDialog(Context context, Calendar start, final DateSelectListener listener) {
        super(context, new OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                Calendar picked = Calendar.getInstance();
                picked.clear();
                picked.set(year, month, dayOfMonth);
                Date date = picked.getTime();
                listener.onDateSelected(new SimpleDateFormat(DAY_PATTERN, Locale.CHINA).format(date), date);
                listener.onDateFormatted(new SimpleDateFormat(FIELD_PATTERN, Locale.CHINA).format(date));
            }
        }, start.get(Calendar.YEAR), start.get(Calendar.MONTH), start.get(Calendar.DAY_OF_MONTH));
    }

    private static Calendar start(String current) {
        Calendar calendar = Calendar.getInstance();
        if (current != null && !current.isEmpty()) {
            try {
                calendar.setTime(new SimpleDateFormat(FIELD_PATTERN, Locale.CHINA).parse(current));
            } catch (ParseException e) {
                // Not a date the field writes: the picker starts on today.
                calendar = Calendar.getInstance();
            }
        }
        return calendar;
    }
}
