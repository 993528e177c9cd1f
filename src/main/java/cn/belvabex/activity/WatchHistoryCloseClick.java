/*
 * Click listener that closes WatchHistoryActivity by calling finish directly, without debouncing.
 */
package cn.belvabex.activity;

import android.view.View;

class WatchHistoryCloseClick implements View.OnClickListener {

    final WatchHistoryActivity activity;

    WatchHistoryCloseClick(WatchHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
