/*
 * Click handler that finishes the given InitOrderActivity on any click, whichever view sent the
 * click.
 */
package cn.belvabex.activity;

import android.view.View;

class InitOrderCloseClickListener implements View.OnClickListener {
    final InitOrderActivity activity;
    InitOrderCloseClickListener(InitOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
