/*
 * Click handler that finishes the given MyWalletActivity on any click, whichever view sent the
 * click.
 */
package cn.belvabex.activity;

import android.view.View;

class MyWalletCloseClickListener implements View.OnClickListener {
    final MyWalletActivity activity;
    MyWalletCloseClickListener(MyWalletActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
