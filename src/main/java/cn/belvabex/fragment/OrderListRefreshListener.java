/*
 * Connects the pull gestures to OrderListFragment: pulling down reloads page 0 as a refresh, and
 * pulling up appends the next page only while more pages remain.
 */
package cn.belvabex.fragment;

import android.support.v7.widget.RecyclerView;

import cn.belvabex.util.ToastUtil;
import cn.belvabex.view.recyclerview.PullToRefreshBase;

class OrderListRefreshListener implements PullToRefreshBase.OnRefreshListener<RecyclerView> {
  final OrderListFragment fragment;

  OrderListRefreshListener(OrderListFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
    fragment.loadOrders(0, 0);
  }

  @Override public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
    // With totalPage 3 and pageIndex 1, 2 > 1 so page 2 is requested; at pageIndex 2 the test
    // fails, and since no request runs the else branch must end the refresh itself.
    if(fragment.totalPage-1>fragment.pageIndex) {
      fragment.loadOrders(fragment.pageIndex+1, 1);
    }else{
      ToastUtil.showToast("\u6ca1\u6709\u66f4\u591a\u4e86");
      fragment.mPullRefreshRecyclerView.onRefreshComplete();
    }
  }
}
