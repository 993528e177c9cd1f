/*
 * Plain click listener that closes ShowExpressInfoActivity with finish, with no debouncing and no
 * result set.
 */
package cn.belvabex.activity;

import android.view.View;

class ExpressInfoCloseClick implements View.OnClickListener {

    final ShowExpressInfoActivity activity;

    ExpressInfoCloseClick(ShowExpressInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
