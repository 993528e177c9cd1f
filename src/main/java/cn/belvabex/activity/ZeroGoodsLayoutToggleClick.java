/*
 * Switches the zero-goods list between grid and linear layout. Each click swaps the layout
 * manager, builds a new GoodsListAdapter over the same goodsList with the matching item layout,
 * changes the image set by setRightImage, and records the new itemLayoutId.
 */
package cn.belvabex.activity;

import android.view.View;

import cn.belvabex.R;
import cn.belvabex.adapter.GoodsListAdapter;

class ZeroGoodsLayoutToggleClick implements View.OnClickListener {

    final ZeroGoodsListActivity activity;

    ZeroGoodsLayoutToggleClick(ZeroGoodsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Before goodsList exists a click does nothing, so no adapter is built from here over a
        // null list.
        if (activity.goodsList != null) {
            if (activity.itemLayoutId == R.layout.item_goods_grid) {
                activity.setRightImage(R.mipmap.ic_goods_linear_list);
                activity.recyclerView.setLayoutManager(activity.linearLayoutManager);
                activity.goodsAdapter = new GoodsListAdapter(activity.context, R.layout.item_goods_list, activity.goodsList);
                activity.recyclerView.setAdapter(activity.goodsAdapter);
                // itemLayoutId is updated last and decides which branch the next click takes.
                activity.itemLayoutId = R.layout.item_goods_list;
            } else {
                activity.setRightImage(R.mipmap.ic_goods_gird_list);
                activity.recyclerView.setLayoutManager(activity.gridLayoutManager);
                activity.goodsAdapter = new GoodsListAdapter(activity.context, R.layout.item_goods_grid, activity.goodsList);
                activity.recyclerView.setAdapter(activity.goodsAdapter);
                activity.itemLayoutId = R.layout.item_goods_grid;
            }
        }
    }
}
