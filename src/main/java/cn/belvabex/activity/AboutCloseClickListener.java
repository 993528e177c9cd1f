/*
 * Click handler that finishes the given AboutActivity on any click, whichever view sent it.
 */
package cn.belvabex.activity;

import android.view.View;

class AboutCloseClickListener implements View.OnClickListener {
    final AboutActivity activity;
    AboutCloseClickListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
