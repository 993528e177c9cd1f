/*
 * Click handler that finishes the given GoodsListActivity on any click, whichever view sent the
 * click.
 */
package cn.belvabex.activity;

import android.view.View;

class GoodsListCloseClickListener implements View.OnClickListener {
    final GoodsListActivity activity;
    GoodsListCloseClickListener(GoodsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
