/*
 * Opens GoodsIntroActivity for a tapped goods item, passing that item's id under the "goodsId"
 * extra.
 */
package cn.belvabex.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.belvabex.listener.home.HomeListeners;

class ZeroGoodsItemClickListener implements HomeListeners.GoodsItemClickListener {
    final ZeroGoodsListActivity activity;

    ZeroGoodsItemClickListener(ZeroGoodsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(RecyclerView parent, View view, int position, long id) {
        Intent intent = new Intent(activity, GoodsIntroActivity.class);
        // position indexes goodsList directly, so that list must hold the same items, in the same
        // order, as the adapter shows.
        intent.putExtra("goodsId", activity.goodsList.get(position).getId());
        activity.startActivity(intent);
    }
}
