/*
 * On OK, closes the popup, then reports the date through a short delayed task, so the callback
 * runs after dismiss() has returned.
 */
package cn.belvabex.datepicker;

import android.os.Handler;
import android.view.View;

class OkClickListener implements View.OnClickListener {
    final DatePickerDialog picker;

    OkClickListener(DatePickerDialog dialog) {
        picker = dialog;
    }

    @Override
    public void onClick(View v) {
        picker.popupWindow.dismiss();
        // The Handler is bound to the calling thread's looper, which is the UI thread for a click,
        // and the task runs after 10 ms.
        new Handler().postDelayed(new OkDismissTask(this), 10L);
    }
}
