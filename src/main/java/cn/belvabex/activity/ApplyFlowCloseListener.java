/*
 * Closes the ApplyFlowActivity it was built with by calling finish() whenever the bound view is
 * clicked.
 */
package cn.belvabex.activity;

import android.view.View;

class ApplyFlowCloseListener implements View.OnClickListener {
    final ApplyFlowActivity activity;

    ApplyFlowCloseListener(ApplyFlowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
