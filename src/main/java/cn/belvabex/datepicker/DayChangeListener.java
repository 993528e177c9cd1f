/*
 * Stores the day string under the chosen index into the dialog's selectedDay, using "1" when the
 * entry is empty.
 */
package cn.belvabex.datepicker;

import android.text.TextUtils;

import cn.belvabex.view.pickerview.LoopListener;

class DayChangeListener implements LoopListener {
    final DatePickerDialog picker;

    DayChangeListener(DatePickerDialog dialog) {
        picker = dialog;
    }

    @Override
    public void onItemSelected(int item) {
        // The index refers to whichever day list is current, since the month listener may have
        // replaced it.
        String day = picker.days.get(item);
        if (TextUtils.isEmpty(day)) {
            picker.selectedDay = "1";
        } else {
            picker.selectedDay = day.replace("", "");
        }
    }
}
