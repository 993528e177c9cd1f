/*
 * Keeps the OrderBean itself, so the order id it sends is set when the row is bound rather than
 * read from the adapter at tap time.
 */
package cn.belvabex.adapter;

import android.view.View;

import cn.belvabex.javabean.OrderBean;

/**
 * Confirms receipt of this order. RequestCallback code 3 handles the reply for this row's
 * position.
 */
class OrderConfirmReceiptListener implements View.OnClickListener
{
    final OrderListAdapter adapter;
    final OrderBean order;
    final int position;

    OrderConfirmReceiptListener(OrderListAdapter adapter, OrderBean order, int position)
    {
        this.adapter = adapter;
        this.order = order;
        this.position = position;
    }

    /**
     * OrderRequestCallback takes the position first and the code second, the reverse of
     * ApplyRequestCallback.
     */
    @Override
    public void onClick(View v)
    {
        // 确认收货
        adapter.activity.getApiRequests().completeOrder(adapter.activity.getSessionPrefs().getToken(), order.getId(), adapter.new OrderRequestCallback(position, 3));
    }
}
