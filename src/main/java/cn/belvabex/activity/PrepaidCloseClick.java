/*
 * Click listener that closes PrepaidOrderActivity by calling finish directly, without
 * butterknife's debouncing.
 */
package cn.belvabex.activity;

import android.view.View;

class PrepaidCloseClick implements View.OnClickListener {

    final PrepaidOrderActivity activity;

    PrepaidCloseClick(PrepaidOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
