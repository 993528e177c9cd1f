/*
 * Click handler that finishes the given MeHelpCentryActivity on any click, whichever view sent the
 * click.
 */
package cn.belvabex.activity;

import android.view.View;

class MeHelpCloseClickListener implements View.OnClickListener {
    final MeHelpCentryActivity activity;
    MeHelpCloseClickListener(MeHelpCentryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
