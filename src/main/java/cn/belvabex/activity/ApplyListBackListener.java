/*
 * Routes a click on the bound view to ApplyListActivity.onBackPressed(), so it behaves like the
 * system back key.
 */
package cn.belvabex.activity;

import android.view.View;

class ApplyListBackListener implements View.OnClickListener {
    final ApplyListActivity activity;

    ApplyListBackListener(ApplyListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
