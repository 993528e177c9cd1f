/*
 * Click listener that closes ZeroGoodsListActivity by calling finish directly, without debouncing.
 */
package cn.belvabex.activity;

import android.view.View;

class ZeroGoodsCloseClick implements View.OnClickListener {

    final ZeroGoodsListActivity activity;

    ZeroGoodsCloseClick(ZeroGoodsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
