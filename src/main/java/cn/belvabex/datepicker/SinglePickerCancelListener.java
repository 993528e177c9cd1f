/*
 * Closes the popup of the SexPicker owner without calling its OK listener, so no selection is
 * reported.
 */
package cn.belvabex.datepicker;

import android.view.View;

class SinglePickerCancelListener implements View.OnClickListener {
    final SexPicker owner;

    SinglePickerCancelListener(SexPicker picker) {
        owner = picker;
    }

    @Override
    public void onClick(View v) {
        owner.popupWindow.dismiss();
    }
}
