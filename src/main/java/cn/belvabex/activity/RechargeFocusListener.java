/*
 * On gaining focus, and only while checkedAmountIndex names a preset (above -1), unchecks the
 * radio button at that child index of recharge_num and requests focus for num_edit.
 */
package cn.belvabex.activity;

import android.view.View;
import android.widget.RadioButton;

class RechargeFocusListener implements View.OnFocusChangeListener {

    final RechargeActivity activity;

    RechargeFocusListener(RechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus && activity.checkedAmountIndex > -1) {
            ((RadioButton) activity.recharge_num.getChildAt(activity.checkedAmountIndex)).setChecked(false);
            activity.num_edit.requestFocus();
        }
    }
}
