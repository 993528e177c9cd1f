/*
 * Click listener that closes RechargeActivity by calling finish directly, without butterknife's
 * debouncing.
 */
package cn.belvabex.activity;

import android.view.View;

class RechargeCloseClick implements View.OnClickListener {

    final RechargeActivity activity;

    RechargeCloseClick(RechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
