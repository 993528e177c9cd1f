/*
 * Treats a click as a back press on EditAddressActivity, leaving it to onBackPressed() how the
 * screen closes.
 */
package cn.belvabex.activity;

import android.view.View;

class EditAddressBackListener implements View.OnClickListener {
    final EditAddressActivity activity;

    EditAddressBackListener(EditAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
