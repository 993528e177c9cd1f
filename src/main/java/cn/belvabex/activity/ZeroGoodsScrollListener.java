/*
 * Logs on every scroll whether the first list item is fully visible, that is, whether the list is
 * at its top.
 */
package cn.belvabex.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import cn.belvabex.util.Logger;

class ZeroGoodsScrollListener extends RecyclerView.OnScrollListener{
    final ZeroGoodsListActivity activity;

     ZeroGoodsScrollListener(ZeroGoodsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Requires a LinearLayoutManager or the cast throws; when no item is fully visible the
        // position is -1, so the not-at-top message is logged.
        int firstPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
        if (firstPosition == 0) {
            Logger.info("----------------在顶部");
        } else {
            Logger.info("----------------不在顶部");
        }
    }
}
