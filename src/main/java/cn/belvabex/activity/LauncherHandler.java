/*
 * Handler that routes away from LauncherActivity. Message 1000 opens MainActivity, 1001 opens
 * SwitchActivity, and any other what value does nothing.
 */
package cn.belvabex.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

class LauncherHandler extends Handler {
    final LauncherActivity activity;
    LauncherHandler(LauncherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1000:
                Intent intent = new Intent();
                intent.setClass(activity, MainActivity.class);
                activity.startActivity(intent);
                // Finishing after startActivity removes LauncherActivity from the back stack, so
                // pressing back does not return to it.
                activity.finish();

                Log.e("TAG", "MainActivity");
                break;
            case 1001:
                Intent intent1 = new Intent();
                intent1.setClass(activity, SwitchActivity.class);
                activity.startActivity(intent1);
                activity.finish();
                Log.e("TAG", "SwitchActivity");
                break;
            default:
                break;
        }
        // This runs for every message, after any navigation has started.
        super.handleMessage(msg);
    }
}
