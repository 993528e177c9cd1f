/*
 * Pages the watch history list. A pull-down resets currentPage and loads page 0 in mode 0. A
 * pull-up loads the next page in mode 1 until the last page, totalPage - 1, is reached.
 */
package cn.belvabex.activity;

import android.support.v7.widget.RecyclerView;

import cn.belvabex.util.ToastUtil;
import cn.belvabex.view.recyclerview.PullToRefreshBase;

class WatchHistoryRefreshListener implements PullToRefreshBase.OnRefreshListener<RecyclerView> {

    final WatchHistoryActivity activity;

    WatchHistoryRefreshListener(WatchHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        // A refresh starts again from the first page, in mode 0.
        activity.currentPage = 0;
        activity.loadPage(0, 0);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        if (activity.totalPage - 1 > activity.currentPage) {
            // The pre-increment advances currentPage before the call. Example: currentPage 1 and
            // totalPage 4 load page 2 and leave currentPage at 2.
            activity.loadPage(++activity.currentPage, 1);
        } else {
            ToastUtil.showToast("没有更多了");
            // No page load starts here, so the refresh view is told to finish its pull-up state.
            activity.mPullRefreshRecyclerView.onRefreshComplete();
        }
    }
}
