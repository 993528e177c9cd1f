/*
 * The Type argument is ignored, so year, month and day wheels are always built; years run from
 * 1900 to 2100 until setRange.
 */
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.PopupWindow;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * Stand-in for Android-PickerView's TimePopupWindow: a popup with year / month / day wheels
 * (android.widget.NumberPicker) under a Cancel / Submit bar (buttons tagged "cancel" and
 * "submit"). Submit reports the chosen day as a Date, then both buttons close the popup.
 */
public class TimePopupWindow extends PopupWindow implements View.OnClickListener, NumberPicker.OnValueChangeListener {

    public enum Type {
        YEAR_MONTH_DAY
    }

    private final NumberPicker year;
    private final NumberPicker month;
    private final NumberPicker day;
    private OnTimeSelectListener timeSelectListener;

    public TimePopupWindow(Context context, Type type) {
        super(context);
        LinearLayout wheels = new LinearLayout(context);
        wheels.setGravity(Gravity.CENTER);
        year = wheel(wheels, 1900, 2100);
        month = wheel(wheels, 1, 12);
        day = wheel(wheels, 1, 31);
        OptionsPopupWindow.setUp(this, wheels, this);
    }

    private NumberPicker wheel(ViewGroup parent, int min, int max) {
        NumberPicker wheel = new NumberPicker(parent.getContext());
        wheel.setMinValue(min);
        wheel.setMaxValue(max);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        wheel.setOnValueChangedListener(this);
        parent.addView(wheel);
        return wheel;
    }

    public void setRange(int startYear, int endYear) {
        year.setMinValue(startYear);
        year.setMaxValue(endYear);
        onValueChange(year, 0, 0);
    }

    public void setTime(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        year.setValue(calendar.get(Calendar.YEAR));
        month.setValue(calendar.get(Calendar.MONTH) + 1);
        onValueChange(month, 0, 0);
        day.setValue(calendar.get(Calendar.DAY_OF_MONTH));
    }

    public void setOnTimeSelectListener(OnTimeSelectListener timeSelectListener) {
        this.timeSelectListener = timeSelectListener;
    }

    public void showAtLocation(View parent, int gravity, int x, int y, Date date) {
        setTime(date);
        showAtLocation(parent, gravity, x, y);
    }

    /** Keeps the day wheel within the chosen month. */
    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        // For example, year 2023 and month 2 build 1 February 2023, whose actual maximum is 28, so
        // the day wheel stops at 28.
        day.setMaxValue(new GregorianCalendar(year.getValue(), month.getValue() - 1, 1)
                .getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    @Override
    public void onClick(View v) {
        if ("submit".equals(v.getTag()) && timeSelectListener != null) {
            timeSelectListener.onTimeSelect(
                    new GregorianCalendar(year.getValue(), month.getValue() - 1, day.getValue()).getTime());
        }
        dismiss();
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date);
    }
}
