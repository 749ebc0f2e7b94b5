package dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.dravator.basic.dao.model.events.SearchEvent;

import java.util.Calendar;

/**
 * Picks the date range of a search: a year, then optionally a month (0 = the whole year) and a
 * day (0 = the whole month). It opens on the search's current selection, or on this year.
 */
public class DateFilterDialog {

    public interface OnDateSelectedListener {
        /** year is the picked date as text, startDate its first moment in milliseconds. */
        void onDateSelected(String year, long startDate, int y, int month, int day);
    }

    private static final int YEARS = 10;

    private final Context context;
    private final SearchEvent searchEvent;
    private OnDateSelectedListener listener;

    public DateFilterDialog(Context context, SearchEvent searchEvent) {
        this.context = context;
        this.searchEvent = searchEvent;
    }

    public DateFilterDialog setOnDateSelectedListener(OnDateSelectedListener listener) {
        this.listener = listener;
        return this;
    }

    /** Days of month (1-12) in year y. */
    public static int getDaysInMonth(int y, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(y, month - 1, 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    public void show() {
        int currentYear = Calendar.getInstance().get(Calendar.YEAR);
        final NumberPicker yearPicker = picker(currentYear - YEARS + 1, currentYear);
        final NumberPicker monthPicker = picker(0, 12);
        final NumberPicker dayPicker = picker(0, 31);
        if (searchEvent != null && searchEvent.getYear() > 0) {
            yearPicker.setValue(Math.max(yearPicker.getMinValue(), Math.min(currentYear, searchEvent.getYear())));
            monthPicker.setValue(searchEvent.getMonth());
            dayPicker.setMaxValue(monthPicker.getValue() == 0 ? 0 : getDaysInMonth(yearPicker.getValue(), monthPicker.getValue()));
            dayPicker.setValue(Math.min(searchEvent.getDay(), dayPicker.getMaxValue()));
        } else {
            yearPicker.setValue(currentYear);
            dayPicker.setMaxValue(0);
        }
        // A day can only be picked inside a picked month, and never past its last day.
        NumberPicker.OnValueChangeListener limitDays = (picker, oldVal, newVal) ->
                dayPicker.setMaxValue(monthPicker.getValue() == 0 ? 0 : getDaysInMonth(yearPicker.getValue(), monthPicker.getValue()));
        yearPicker.setOnValueChangedListener(limitDays);
        monthPicker.setOnValueChangedListener(limitDays);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
        root.addView(yearPicker, params);
        root.addView(monthPicker, params);
        root.addView(dayPicker, params);

        new AlertDialog.Builder(context)
                .setView(root)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> {
                    if (listener == null) {
                        return;
                    }
                    int y = yearPicker.getValue();
                    int month = monthPicker.getValue();
                    int day = month == 0 ? 0 : dayPicker.getValue();
                    Calendar start = Calendar.getInstance();
                    start.clear();
                    start.set(y, Math.max(month, 1) - 1, Math.max(day, 1));
                    String text = y + "年" + (month > 0 ? month + "月" : "") + (day > 0 ? day + "日" : "");
                    listener.onDateSelected(text, start.getTimeInMillis(), y, month, day);
                })
                .show();
    }

    private NumberPicker picker(int min, int max) {
        NumberPicker picker = new NumberPicker(context);
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setWrapSelectorWheel(false);
        return picker;
    }
}
