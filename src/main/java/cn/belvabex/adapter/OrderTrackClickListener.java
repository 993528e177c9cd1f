/*
 * When tapped, casts one order's express code and name to String and passes them to the adapter's
 * showExpressInfo. Both values are read from the bean at tap time.
 */
package cn.belvabex.adapter;

import android.view.View;

import cn.belvabex.javabean.OrderBean;

class OrderTrackClickListener implements View.OnClickListener
{
    final OrderListAdapter adapter;
    final OrderBean order;

    OrderTrackClickListener(OrderListAdapter adapter, OrderBean order)
    {
        this.adapter = adapter;
        this.order = order;
    }

    @Override
    public void onClick(View v)
    {
        String expressCode = (String) order.getExpressCode();
        String expressName = (String) order.getExpressName();
        adapter.showExpressInfo(expressCode, expressName);
    }
}
