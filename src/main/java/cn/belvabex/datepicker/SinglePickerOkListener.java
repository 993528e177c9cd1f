/*
 * On OK, closes the owner's popup, then reports the selection through a task posted 50 ms later on
 * this thread's looper.
 */
package cn.belvabex.datepicker;

import android.os.Handler;
import android.view.View;

class SinglePickerOkListener implements View.OnClickListener {
    final SexPicker owner;

    SinglePickerOkListener(SexPicker picker) {
        owner = picker;
    }

    @Override
    public void onClick(View v) {
        owner.popupWindow.dismiss();
        new Handler().postDelayed(new SinglePickerDismissTask(this), 50L);

    }
}
