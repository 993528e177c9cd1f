/*
 * Click handler that finishes the given OrderListActivity on any click, whichever view sent the
 * click.
 */
package cn.belvabex.activity;

import android.view.View;

class OrderListCloseClickListener implements View.OnClickListener {
    final OrderListActivity activity;
    OrderListCloseClickListener(OrderListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
