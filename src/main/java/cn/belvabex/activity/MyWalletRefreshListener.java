/*
 * Pull-to-refresh handler for MyWalletActivity. Pulling down only shows a success toast and ends
 * the refresh, with no reload, while pulling up loads the next balance page.
 */
package cn.belvabex.activity;

import android.support.v7.widget.RecyclerView;

import cn.belvabex.util.ToastUtil;
import cn.belvabex.view.recyclerview.PullToRefreshBase;

class MyWalletRefreshListener implements PullToRefreshBase.OnRefreshListener<RecyclerView> {
    final MyWalletActivity activity;
    MyWalletRefreshListener(MyWalletActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        ToastUtil.showToast("刷新成功");
        activity.refreshView.onRefreshComplete();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        // Increments page before loading, e.g. totalPage 5 and page 2 passes the check and loads
        // page 3.
        if (activity.totalPage - 1 > activity.page) {
            activity.loadBalance(++ activity.page, 1);
        } else {
            // With totalPage 5, the check fails once page is 4, so page never goes above totalPage
            // minus one.
            ToastUtil.showToast("没有更多了");
            activity.refreshView.onRefreshComplete();
        }
    }
}
