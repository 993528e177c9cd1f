/*
 * Timer task that runs off the main thread and, on each tick, posts a LoginCountdownUiTask through
 * runOnUiThread.
 */
package cn.belvabex.activity;

import java.util.TimerTask;

class LoginCountdownTask extends TimerTask {
    final LoginActivity activity;

    LoginCountdownTask(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.runOnUiThread(new LoginCountdownUiTask(this));
    }
}
