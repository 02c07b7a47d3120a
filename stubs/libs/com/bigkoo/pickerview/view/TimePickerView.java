// Stand-in for Android-PickerView's TimePickerView (not served here): wheels for the chosen
// fields of a date and time (year, month, day, hours, minutes, seconds), starting at now.
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TimePickerView extends BasePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final String[] LABELS = {"年", "月", "日", "时", "分", "秒"};
    private static final int START_YEAR = 1900;

    private final WheelView[] wheels = new WheelView[FIELDS.length];
    private final Calendar calendar = Calendar.getInstance();

    public TimePickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
        for (int i = 0; i < FIELDS.length; i++) {
            if (i < pickerOptions.type.length && pickerOptions.type[i]) {
                wheels[i] = addWheel(LABELS[i]);
                // Every wheel but the year loops in this stub, while the library leaves all wheels
                // non-cyclic unless asked.
                wheels[i].setCyclic(i != 0);
                int field = i;
                wheels[i].setOnItemSelectedListener(index -> onWheel(field, index));
            }
        }
        for (int i = 0; i < FIELDS.length; i++) {
            fillWheel(i);
        }
    }

    /** Values a wheel shows: years from 1900 to 2100, months 1-12, the month's days, 0-23, 0-59. */
    private void fillWheel(int i) {
        if (wheels[i] == null) {
            return;
        }
        int first = i == 0 ? START_YEAR : (i == 1 || i == 2) ? 1 : 0;
        int last = i == 0 ? 2100 : i == 1 ? 12 : i == 2 ? calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
                : i == 3 ? 23 : 59;
        List<String> values = new ArrayList<>();
        for (int v = first; v <= last; v++) {
            values.add(i == 0 ? String.valueOf(v) : String.format("%02d", v));
        }
        wheels[i].setAdapter(new ArrayWheelAdapter<>(values));
        wheels[i].setCurrentItem(calendar.get(FIELDS[i]) + (i == 1 ? 0 : -first));
    }

    private void onWheel(int i, int index) {
        int value = i == 0 ? START_YEAR + index : (i == 2) ? index + 1 : index;
        if (i == 1 || i == 0) {
            // Keep the day inside the new month.
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            calendar.set(FIELDS[i], value);
            calendar.set(Calendar.DAY_OF_MONTH, Math.min(day, calendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
            fillWheel(2);
        } else {
            calendar.set(FIELDS[i], value);
        }
    }

    @Override
    protected void returnData(View clicked) {
        if (mPickerOptions.timeSelectListener != null) {
            mPickerOptions.timeSelectListener.onTimeSelect(calendar.getTime(), clicked);
        }
    }
}
