/*
 * Click listener that closes TradeActivity by calling finish directly, without debouncing.
 */
package cn.belvabex.activity;

import android.view.View;

class TradeCloseClick implements View.OnClickListener {

    final TradeActivity activity;

    TradeCloseClick(TradeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
