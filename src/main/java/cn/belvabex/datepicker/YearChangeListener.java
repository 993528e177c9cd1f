/*
 * Records the year chosen on the year wheel into the dialog's selectedYear, holding an empty
 * string when the entry is empty. Its second step tests the year against the leap-year rule.
 * Inside that branch it replaces the day list with 29 or 28 entries and moves the day wheel to its
 * first item.
 */
package cn.belvabex.datepicker;

import android.text.TextUtils;

import cn.belvabex.view.pickerview.LoopListener;
import cn.belvabex.view.pickerview.LoopView;

class YearChangeListener implements LoopListener {
    final DatePickerDialog picker;
    final LoopView dayLoop;

    YearChangeListener(DatePickerDialog dialog, LoopView dayView) {
        picker = dialog;
        dayLoop = dayView;
    }

    @Override
    public void onItemSelected(int item) {
        // The index is into the ascending years list, so item 0 is the oldest year.
        String year = picker.years.get(item);
        if (TextUtils.isEmpty(year)) {
            picker.selectedYear = "";
        } else {
            picker.selectedYear = year.replace("", "");
        }

        if (!TextUtils.isEmpty(picker.selectedMonth) && picker.selectedMonth.equals("")) {
            // The size checks leave a list that already fits alone, so the day position is kept.
            // The reset to item 0 keeps the wheel inside a shorter list.
            if (DateUtils.isLeapYear(picker.selectedYear) && picker.days.size() != 29) {
                picker.days = DateUtils.getDaysInLeapFebruary();
                dayLoop.setList(picker.days);
                dayLoop.setCurrentItem(0);
            } else if (!DateUtils.isLeapYear(picker.selectedYear) && picker.days.size() != 28) {
                picker.days = DateUtils.getDaysInFebruary();
                dayLoop.setList(picker.days);
                dayLoop.setCurrentItem(0);
            }
        }
    }
}
