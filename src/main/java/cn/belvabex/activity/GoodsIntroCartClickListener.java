/*
 * Click handler that opens ShoppingCartActivity from GoodsIntroActivity only when
 * UiUtil.isLoggedIn returns true; otherwise this handler does nothing more.
 */
package cn.belvabex.activity;

import android.view.View;

import cn.belvabex.util.UiUtil;

class GoodsIntroCartClickListener implements View.OnClickListener {
    final GoodsIntroActivity activity;
    GoodsIntroCartClickListener(GoodsIntroActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (UiUtil.isLoggedIn(activity)) {
            activity.startActivityOf(ShoppingCartActivity.class);
        }
    }
}
