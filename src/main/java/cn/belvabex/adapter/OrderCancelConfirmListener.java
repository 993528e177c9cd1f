/*
 * Cancels one order after the user confirms. It calls cancelOrder with the session token, the
 * order's id and a fixed reason text, and an OrderRequestCallback built from the row position and
 * action code 1.
 */
package cn.belvabex.adapter;

import android.view.View;

import cn.belvabex.javabean.OrderBean;

/**
 * ═════════════════════════════════════
 * 描述：订单列表页面 Listener
 * ═════════════════════════════════════
 */
// 取消订单
class OrderCancelConfirmListener implements View.OnClickListener
{
    final OrderListAdapter adapter;
    final OrderBean order;
    final int position;

    OrderCancelConfirmListener(OrderListAdapter adapter, OrderBean order, int position)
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
