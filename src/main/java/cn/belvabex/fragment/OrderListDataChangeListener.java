package cn.belvabex.fragment;

import cn.belvabex.listener.ApplyListener;

class OrderListDataChangeListener implements ApplyListener {
  final OrderListFragment fragment;

  OrderListDataChangeListener(OrderListFragment fragment) {
    this.fragment = fragment;
  }

  /**
   * Any change the adapter reports reloads page 0 from the server; errors do nothing.
   */
  @Override public void onDataChanged() {
    fragment.loadOrders(0, 0);
  }

  @Override public void onServerError() {
  }

  @Override public void onError() {
  }
}
