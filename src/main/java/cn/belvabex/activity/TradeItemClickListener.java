/*
 * Implements the goods item click callback of HomeListeners, holding the TradeActivity passed in
 * at construction.
 */
package cn.belvabex.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.belvabex.listener.home.HomeListeners;

class TradeItemClickListener implements HomeListeners.GoodsItemClickListener {

    final TradeActivity activity;

    TradeItemClickListener(TradeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(RecyclerView parent, View view, int position, long id) {
    }
}
