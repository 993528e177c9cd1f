/*
 * Opens the payment screen for an order only while the order's status is 0, passing its id as the
 * orderId extra. For any other status, the tap does nothing.
 */
package cn.belvabex.adapter;

import android.content.Intent;
import android.view.View;

import cn.belvabex.activity.PrepaidOrderActivity;
import cn.belvabex.javabean.OrderBean;

class OrderPayStatusListener implements View.OnClickListener
{
    final OrderListAdapter adapter;
    final OrderBean order;

    OrderPayStatusListener(OrderListAdapter adapter, OrderBean order)
    {
        this.adapter = adapter;
        this.order = order;
    }

    @Override
    public void onClick(View v)
    {
        if (order.getStatus() == 0)
        {
            Intent intent = new Intent(adapter.activity, PrepaidOrderActivity.class);
            intent.putExtra("orderId", order.getId());
            adapter.activity.startActivity(intent);
        }
    }
}
