/*
 * Routes a click to ReceiveAddressActivity.onBackPressed, so the click acts like the system back
 * key.
 */
package cn.belvabex.activity;

import android.view.View;

class ReceiveAddressBackClick implements View.OnClickListener {

    final ReceiveAddressActivity activity;

    ReceiveAddressBackClick(ReceiveAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
