/*
 * Opens ShoppingCartActivity only when UiUtil.checkNetwork(true) passes and the user is logged in.
 * When offline, the && skips the login check.
 */
package cn.belvabex.activity;

import android.view.View;

import cn.belvabex.util.UiUtil;

class TradeCartClick implements View.OnClickListener {

    final TradeActivity activity;

    TradeCartClick(TradeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (UiUtil.checkNetwork(true) && UiUtil.isLoggedIn(activity)) {
            activity.startActivityOf(ShoppingCartActivity.class);
        }
    }
}
