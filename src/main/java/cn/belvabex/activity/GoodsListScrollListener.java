/*
 * Scroll listener that only logs, after each scroll, whether item 0 is the first completely
 * visible item.
 */
package cn.belvabex.activity;

import android.support.v7.widget.RecyclerView;

import cn.belvabex.util.Logger;

class GoodsListScrollListener extends RecyclerView.OnScrollListener {
    final GoodsListActivity activity;
    GoodsListScrollListener(GoodsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // When no item is fully visible, the call returns RecyclerView.NO_POSITION, which is
        // logged as not at the top.
        if(activity.linearLayoutManager.findFirstCompletelyVisibleItemPosition() == 0) {
            Logger.info("----------------在顶部");
        } else {
            Logger.info("----------------不在顶部");
        }
    }
}
