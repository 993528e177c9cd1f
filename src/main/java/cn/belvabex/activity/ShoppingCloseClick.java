/*
 * Click listener that closes ShoppingCartActivity by calling finish directly, without debouncing.
 */
package cn.belvabex.activity;

import android.view.View;

class ShoppingCloseClick implements View.OnClickListener {

    final ShoppingCartActivity activity;

    ShoppingCloseClick(ShoppingCartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
