/*
 * Drives paging for the goods list: pull-down reloads through loadGoods(0), and pull-up loads more
 * through loadGoods(1) while pages remain.
 */
package cn.belvabex.activity;

import android.support.v7.widget.RecyclerView;

import cn.belvabex.util.ToastUtil;
import cn.belvabex.view.recyclerview.PullToRefreshBase;

class ZeroGoodsRefreshListener implements PullToRefreshBase.OnRefreshListener<RecyclerView> {
    final ZeroGoodsListActivity activity;

    ZeroGoodsRefreshListener(ZeroGoodsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        activity.loadGoods(0);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        // More pages remain only while currentPage is below totalPage - 1; with totalPage 3,
        // currentPage 1 loads more, while currentPage 2 shows the no-more toast.
        if (activity.totalPage - 1 > activity.currentPage) {
            activity.loadGoods(1);
        } else {
            ToastUtil.showToast("没有更多了");
            // No load starts on this branch, so the refresh state is ended here.
            activity.mPullRefreshRecyclerView.onRefreshComplete();
        }
    }
}
