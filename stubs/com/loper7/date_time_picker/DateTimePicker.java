// Stand-in for the DateTimePicker library's DateTimePicker view (not served): a row of platform
// NumberPickers for year, month, day, hour, minute and second. setDisplayType picks which columns show
// (0 year, 1 month, 2 day, 3 hour, 4 minute, 5 second); getMillisecond reads the chosen moment.
package com.loper7.date_time_picker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;

/**
 * Built from the platform's NumberPicker rather than the library's own wheel views, with years
 * fixed to 1900 to 2100 and widened only when a default date falls outside them.
 */
public class DateTimePicker extends LinearLayout {

    private static final int[] FIELDS = {
            Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final NumberPicker[] columns = new NumberPicker[FIELDS.length];

    public DateTimePicker(Context context) {
        this(context, null);
    }

    public DateTimePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        for (int i = 0; i < columns.length; i++) {
            NumberPicker column = new NumberPicker(context);
            column.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
            column.setOnValueChangedListener((picker, oldValue, newValue) -> updateDayRange());
            columns[i] = column;
            addView(column, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        columns[0].setMinValue(1900);
        columns[0].setMaxValue(2100);
        columns[1].setMinValue(1);
        columns[1].setMaxValue(12);
        columns[2].setMinValue(1);
        columns[3].setMinValue(0);
        columns[3].setMaxValue(23);
        columns[4].setMinValue(0);
        columns[4].setMaxValue(59);
        columns[5].setMinValue(0);
        columns[5].setMaxValue(59);
        setDefaultMillisecond(System.currentTimeMillis());
    }

    public void setDefaultMillisecond(long millisecond) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millisecond);
        int year = calendar.get(Calendar.YEAR);
        if (year < columns[0].getMinValue()) {
            columns[0].setMinValue(year);
        }
        if (year > columns[0].getMaxValue()) {
            columns[0].setMaxValue(year);
        }
        columns[0].setValue(year);
        columns[1].setValue(calendar.get(Calendar.MONTH) + 1);
        updateDayRange();
        columns[2].setValue(calendar.get(Calendar.DAY_OF_MONTH));
        columns[3].setValue(calendar.get(Calendar.HOUR_OF_DAY));
        columns[4].setValue(calendar.get(Calendar.MINUTE));
        columns[5].setValue(calendar.get(Calendar.SECOND));
    }

    public long getMillisecond() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        for (int i = 0; i < FIELDS.length; i++) {
            int value = columns[i].getValue();
            calendar.set(FIELDS[i], FIELDS[i] == Calendar.MONTH ? value - 1 : value);
        }
        return calendar.getTimeInMillis();
    }

    public void setDisplayType(int[] types) {
        for (int i = 0; i < columns.length; i++) {
            columns[i].setVisibility(types == null || contains(types, i) ? VISIBLE : GONE);
        }
    }

    private static boolean contains(int[] values, int value) {
        for (int v : values) {
            if (v == value) {
                return true;
            }
        }
        return false;
    }

    private void updateDayRange() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(columns[0].getValue(), columns[1].getValue() - 1, 1);
        int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        int day = Math.min(columns[2].getValue(), days);
        columns[2].setMaxValue(days);
        columns[2].setValue(Math.max(1, day));
    }
}
