/*
 * Pull-to-refresh listener for the apply details list. A pull-down asks ApplyDetailsActivity to
 * reload through loadDetails, and pull-up events are accepted with no load started.
 */
package cn.belvabex.activity;

import android.support.v7.widget.RecyclerView;

import cn.belvabex.view.recyclerview.PullToRefreshBase;

class ApplyDetailsRefreshListener implements PullToRefreshBase.OnRefreshListener<RecyclerView> {

    final ApplyDetailsActivity activity;

    ApplyDetailsRefreshListener(ApplyDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        activity.loadDetails();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {

    }
}
