/*
 * Click handler that finishes the given ApplyDetailsActivity on any click, whichever view sent the
 * click.
 */
package cn.belvabex.activity;

import android.view.View;

class ApplyDetailsCloseClickListener implements View.OnClickListener {
    final ApplyDetailsActivity activity;
    ApplyDetailsCloseClickListener(ApplyDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
