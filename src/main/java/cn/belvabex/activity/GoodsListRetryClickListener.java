package cn.belvabex.activity;

import android.view.View;

class GoodsListRetryClickListener implements View.OnClickListener {
    final GoodsListActivity activity;
    GoodsListRetryClickListener(GoodsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Calls loadGoods(0) but, unlike pull-down, leaves pageIndex unchanged.
        activity.loadGoods(0);
    }
}
