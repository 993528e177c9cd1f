/*
 * Sends a cancelOrder request for the stored order with the session token and a fixed reason text.
 * The reply reaches an OrderRequestCallback holding the row position and action code 1.
 */
package cn.belvabex.adapter;

import android.view.View;

import cn.belvabex.javabean.OrderBean;

class OrderCancelReasonListener implements View.OnClickListener
{
    final OrderListAdapter adapter;
    final OrderBean order;
    final int position;

    OrderCancelReasonListener(OrderListAdapter adapter, OrderBean order, int position)
    {
        this.adapter = adapter;
        this.order = order;
        this.position = position;
    }

    @Override
    public void onClick(View v)
    {
        adapter.activity.getApiRequests().cancelOrder(adapter.activity.getSessionPrefs().getToken(), order.getId(), "无理由取消", adapter.new OrderRequestCallback(position, 1));
    }
}
