/*
 * Opens GoodsIntroActivity for the tapped goods item and passes that item's id as the goodsId
 * extra.
 */
package cn.belvabex.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.belvabex.listener.home.HomeListeners;

class GoodsListItemClickListener implements HomeListeners.GoodsItemClickListener {
    final GoodsListActivity activity;
    GoodsListItemClickListener(GoodsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(RecyclerView parent, View itemView, int position, long id) {
        Intent intent = new Intent(activity, GoodsIntroActivity.class);
        // The RecyclerView position is used directly as an index into goodsList, so the list must
        // match the adapter's items.
        intent.putExtra("goodsId", activity.goodsList.get(position).getId());
        activity.startActivity(intent);
    }
}
