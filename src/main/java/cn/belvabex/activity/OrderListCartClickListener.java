/*
 * Click handler that opens ShoppingCartActivity through startActivityOf, with no login or network
 * check made here.
 */
package cn.belvabex.activity;

import android.view.View;

class OrderListCartClickListener implements View.OnClickListener {
    final OrderListActivity activity;
    OrderListCartClickListener(OrderListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivityOf(ShoppingCartActivity.class);
    }
}
