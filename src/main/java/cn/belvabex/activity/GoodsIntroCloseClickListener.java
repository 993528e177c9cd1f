/*
 * Click handler that finishes the given GoodsIntroActivity on any click, whichever view sent the
 * click.
 */
package cn.belvabex.activity;

import android.view.View;

class GoodsIntroCloseClickListener implements View.OnClickListener {
    final GoodsIntroActivity activity;
    GoodsIntroCloseClickListener(GoodsIntroActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
