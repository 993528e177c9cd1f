/*
 * Records the month chosen on the month wheel and resizes the day wheel to that month's length. An
 * empty entry falls back to "1". The new list is stored in the dialog's days field and pushed to
 * the day wheel together, so DayChangeListener indexes the same list that is shown.
 */
package cn.belvabex.datepicker;

import android.text.TextUtils;

import cn.belvabex.view.pickerview.LoopListener;
import cn.belvabex.view.pickerview.LoopView;

class MonthChangeListener implements LoopListener {
    final DatePickerDialog picker;
    final LoopView dayLoop;

    MonthChangeListener(DatePickerDialog dialog, LoopView dayView) {
        picker = dialog;
        dayLoop = dayView;
    }


    @Override
    public void onItemSelected(int item) {
        String month = picker.months.get(item);
        if (TextUtils.isEmpty(month)) {
            picker.selectedMonth = "1";
        } else {
            picker.selectedMonth = month.replace("", "");
        }
        // February depends on the year. Its list is replaced only when selectedYear is non-empty;
        // otherwise days keeps its current length. For example, with a leap year and a 31-entry
        // list, the list becomes 29 days.
        if (picker.selectedMonth.equals("2")) {
            if (!TextUtils.isEmpty(picker.selectedYear) && DateUtils.isLeapYear(picker.selectedYear) && picker.days.size() != 29) {
                picker.days = DateUtils.getDaysInLeapFebruary();
                dayLoop.setList(picker.days);
                // Jumping to the first day keeps the wheel inside the shorter list when the old
                // position was past its end.
                dayLoop.setCurrentItem(0);
            } else if (!TextUtils.isEmpty(picker.selectedYear) && !DateUtils.isLeapYear(picker.selectedYear)
                    && picker.days.size() != 28) {
                picker.days = DateUtils.getDaysInFebruary();
                dayLoop.setList(picker.days);
                dayLoop.setCurrentItem(0);
            }
        } else if ((picker.selectedMonth.equals("1") || picker.selectedMonth.equals("3") || picker.selectedMonth.equals("5")
                || picker.selectedMonth.equals("7") || picker.selectedMonth.equals("8") || picker.selectedMonth.equals("10") || picker.selectedMonth
                .equals("12")) && picker.days.size() != 31) {
            // Each size check skips rebuilding when the list already fits, so moving between two
            // 31-day months keeps the chosen day.
            picker.days = DateUtils.getDaysIn31DayMonth();
            dayLoop.setList(picker.days);
            dayLoop.setCurrentItem(0);
        } else if ((picker.selectedMonth.equals("4") || picker.selectedMonth.equals("6") || picker.selectedMonth.equals("9") || picker.selectedMonth
                .equals("11")) && picker.days.size() != 30) {
            // For example, choosing month "4" while 31 days are shown replaces them with 30 and
            // resets the day wheel.
            picker.days = DateUtils.getDaysIn30DayMonth();
            dayLoop.setList(picker.days);
            dayLoop.setCurrentItem(0);
        }
    }
}
