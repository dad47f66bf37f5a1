package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

// Stand-in for Android-PickerView 3.x TimePickerView (not served in this package): year, month and day wheels
// within the range; submit reports the chosen day (kept inside the range).
public class TimePickerView extends BasePickerView {
    private final Builder b;
    private final NumberPicker year, month, day;

    private TimePickerView(Builder b) {
        super(b);
        this.b = b;
        year = unit(wheel(b.start.get(Calendar.YEAR), b.end.get(Calendar.YEAR), b.date.get(Calendar.YEAR), null), "年");
        month = unit(wheel(1, 12, b.date.get(Calendar.MONTH) + 1, null), "月");
        day = unit(wheel(1, 31, b.date.get(Calendar.DAY_OF_MONTH), null), "日");
        NumberPicker.OnValueChangeListener fit = (p, o, n) -> fitDays();
        year.setOnValueChangedListener(fit);
        month.setOnValueChangedListener(fit);
        fitDays();
    }

    // The unit once beside the wheel, or on every row of it.
    private NumberPicker unit(NumberPicker wheel, String unit) {
        if (b.centerLabel) {
            TextView t = new TextView(style.context);
            t.setText(unit);
            wheels.addView(t);
        } else {
            wheel.setFormatter(v -> v + unit);
        }
        return wheel;
    }

    private void fitDays() {
        day.setMaxValue(new GregorianCalendar(year.getValue(), month.getValue() - 1, 1).getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    @Override
    void onSubmit(View v) {
        Calendar c = new GregorianCalendar(year.getValue(), month.getValue() - 1, day.getValue());
        if (c.before(b.start)) c = b.start;
        if (c.after(b.end)) c = b.end;
        b.listener.onTimeSelect(c.getTime(), v);
    }

    public enum Type { YEAR_MONTH_DAY }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    public static class Builder extends BaseBuilder<Builder> {
        private final OnTimeSelectListener listener;
        private Calendar date, start, end;
        private boolean centerLabel = true;

        public Builder(Context context, OnTimeSelectListener listener) {
            super(context);
            this.listener = listener;
        }

        // Year, month and day are the wheels shown.
        public Builder setType(Type type) {
            return this;
        }

        public Builder setDate(Calendar date) {
            this.date = date;
            return this;
        }

        public Builder setRangDate(Calendar start, Calendar end) {
            this.start = start;
            this.end = end;
            return this;
        }

        // false: every row of a wheel carries its unit (年, 月, 日); true: the unit stands once beside the wheel.
        public Builder isCenterLabel(boolean centerLabel) {
            this.centerLabel = centerLabel;
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}
