/*
 * Pull-to-refresh listener for the shopping cart list. A pull-down reloads the cart through
 * ShoppingCartActivity.loadCartData, and pull-up events are accepted without starting a load.
 */
package cn.belvabex.activity;

import android.support.v7.widget.RecyclerView;

import cn.belvabex.view.recyclerview.PullToRefreshBase;

class ShoppingRefreshListener implements PullToRefreshBase.OnRefreshListener<RecyclerView> {

    final ShoppingCartActivity activity;

    ShoppingRefreshListener(ShoppingCartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        activity.loadCartData();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {

    }
}
