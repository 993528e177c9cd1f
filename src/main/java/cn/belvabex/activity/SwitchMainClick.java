/*
 * Starts MainActivity, then finishes SwitchActivity so the switch screen is not left in the back
 * stack behind it.
 */
package cn.belvabex.activity;

import android.content.Intent;
import android.view.View;

class SwitchMainClick implements View.OnClickListener {

    final SwitchActivity activity;

    SwitchMainClick(SwitchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, MainActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }
}
