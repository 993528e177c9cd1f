/*
 * Reloads the goods with loadGoods(0), the same call that a pull-down makes in
 * TradeRefreshListener.
 */
package cn.belvabex.activity;

import android.view.View;

class TradeReloadClick implements View.OnClickListener {

    final TradeActivity activity;

    TradeReloadClick(TradeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.loadGoods(0);
    }
}
