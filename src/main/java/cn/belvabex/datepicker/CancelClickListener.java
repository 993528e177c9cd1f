/*
 * Closes the date picker's popup without calling the OK listener, so no date is reported to the
 * caller.
 */
package cn.belvabex.datepicker;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
    final DatePickerDialog picker;

    CancelClickListener(DatePickerDialog dialog) {
        picker = dialog;
    }

    @Override
    public void onClick(View v) {
        picker.popupWindow.dismiss();
    }
}
