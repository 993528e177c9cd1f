/*
 * Click handler that opens ShoppingCartActivity from GoodsListActivity. It does so only when
 * UiUtil.checkNetwork(true) passes and the user is logged in, and the network check runs first.
 */
package cn.belvabex.activity;

import android.view.View;

import cn.belvabex.util.UiUtil;

class GoodsListCartClickListener implements View.OnClickListener {
    final GoodsListActivity activity;
    GoodsListCartClickListener(GoodsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (UiUtil.checkNetwork(true)) {
            if (!UiUtil.isLoggedIn(activity)) {
                return;
            }
            activity.startActivityOf(ShoppingCartActivity.class);
        }
    }
}
