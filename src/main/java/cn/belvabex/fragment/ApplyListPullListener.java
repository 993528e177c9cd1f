/*
 * Handles pull gestures on the apply list: pulling down reloads from page 0, and pulling up asks
 * the fragment for the next page while its currentPage is below the last page.
 */
package cn.belvabex.fragment;

import android.support.v7.widget.RecyclerView;

import cn.belvabex.util.ToastUtil;
import cn.belvabex.view.recyclerview.PullToRefreshBase;

class ApplyListPullListener implements PullToRefreshBase.OnRefreshListener<RecyclerView> {

    final ApplyListFragment fragment;

    ApplyListPullListener(ApplyListFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        // A refresh starts again from the first page.
        fragment.requestList(0, 0);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        // Pages count from 0, so the last page is totalPage - 1; with totalPage 3, currentPage 1
        // loads page 2, while currentPage 2 falls to the else branch.
        if (fragment.totalPage - 1 > fragment.currentPage){
            fragment.requestList(fragment.currentPage + 1, 1);
        } else {
            ToastUtil.showToast("没有更多了");
            // No request is made on this path, so the pull state is ended here directly.
            fragment.mPullRefreshRecyclerView.onRefreshComplete();
        }

    }
}
