/*
 * Opens the payment screen for one order, passing its id as the orderId extra. The order bean is
 * fixed when the listener is made, so the id comes from that bean.
 */
package cn.belvabex.adapter;

import android.content.Intent;
import android.view.View;

import cn.belvabex.activity.PrepaidOrderActivity;
import cn.belvabex.javabean.OrderBean;

class OrderPayClickListener implements View.OnClickListener
{
    final OrderListAdapter adapter;
    final OrderBean order;

    OrderPayClickListener(OrderListAdapter adapter, OrderBean order)
    {
        this.adapter = adapter;
        this.order = order;
    }

    @Override
    public void onClick(View v)
    {
        Intent intent = new Intent(adapter.activity, PrepaidOrderActivity.class);
        intent.putExtra("orderId", order.getId());
        adapter.activity.startActivity(intent);
    }
}
