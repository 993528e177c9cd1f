/*
 * Shows courier tracking for one order by casting its express code and name to String and passing
 * them to the adapter's showExpressInfo. A value of another type throws ClassCastException.
 */
package cn.belvabex.adapter;

import android.view.View;

import cn.belvabex.javabean.OrderBean;

class OrderExpressClickListener implements View.OnClickListener
{
    final OrderListAdapter adapter;
    final OrderBean order;

    OrderExpressClickListener(OrderListAdapter adapter, OrderBean order)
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
