/*
 * Hands the owner's currently selected string to its okListener, then logs that value at error
 * level.
 */
package cn.belvabex.datepicker;

import android.util.Log;

class SinglePickerDismissTask implements Runnable {
    final SinglePickerOkListener okClick;

    SinglePickerDismissTask(SinglePickerOkListener listener) {
        okClick = listener;
    }

    @Override
    public void run() {
        okClick.owner.okListener.onSexSelected(okClick.owner.selected);
        Log.e("TAG", "_item.." + okClick.owner.selected);
    }
}
