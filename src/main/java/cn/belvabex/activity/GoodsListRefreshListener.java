/*
 * Pull-to-refresh handler for GoodsListActivity. Pulling down restarts at pageIndex 0, and pulling
 * up loads more until pageIndex reaches totalPage.
 */
package cn.belvabex.activity;

import android.support.v7.widget.RecyclerView;

import cn.belvabex.util.ToastUtil;
import cn.belvabex.view.recyclerview.PullToRefreshBase;

class GoodsListRefreshListener implements PullToRefreshBase.OnRefreshListener<RecyclerView> {
    final GoodsListActivity activity;
    GoodsListRefreshListener(GoodsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        activity.pageIndex = 0;
        activity.loadGoods(0);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        // With totalPage 3, pageIndex 2 loads more. At pageIndex 3 it shows the no-more toast and
        // ends the refresh animation itself.
        if (activity.totalPage > activity.pageIndex) {
            activity.loadGoods(1);
        } else {
            ToastUtil.showToast("没有更多了");
            activity.mPullRefreshRecyclerView.onRefreshComplete();
        }
    }
}
