/*
 * Pages the trade goods list. A pull-down reloads with loadGoods(0). A pull-up loads more with
 * loadGoods(1) while pages remain; otherwise it reports there are no more and ends the refresh.
 */
package cn.belvabex.activity;

import android.support.v7.widget.RecyclerView;

import cn.belvabex.util.ToastUtil;
import cn.belvabex.view.recyclerview.PullToRefreshBase;

class TradeRefreshListener implements PullToRefreshBase.OnRefreshListener<RecyclerView> {

    final TradeActivity activity;

    TradeRefreshListener(TradeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        activity.loadGoods(0);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        // Example: totalPage 5 and currentPage 3 give 4 > 3, so another page loads.
        if (activity.totalPage - 1 > activity.currentPage) {
            activity.loadGoods(1);
        } else {
            ToastUtil.showToast("没有更多了");
            // No load starts on this branch that could end the pull-up state, so onRefreshComplete
            // is called here.
            activity.mPullRefreshRecyclerView.onRefreshComplete();
        }
    }
}
