/*
 * Cancels address editing by calling EditAddressActivity.onBackPressed(), the same path the back
 * listener and back key take.
 */
package cn.belvabex.activity;

import android.view.View;

class EditAddressCancelListener implements View.OnClickListener {
    final EditAddressActivity activity;

    EditAddressCancelListener(EditAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
