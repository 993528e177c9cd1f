/*
 * Runs one countdown tick for the LoginActivity verify button on the UI thread.
 */
package cn.belvabex.activity;

import android.graphics.Color;

class LoginCountdownUiTask implements Runnable {
    final LoginCountdownTask timerTask;
    LoginCountdownUiTask(LoginCountdownTask timerTask) {
        this.timerTask = timerTask;
    }

    @Override
    public void run() {
        if (timerTask.activity.btnGetVerify != null) {
            // Post-decrement shows the current value and then lowers it, so a countdown of 0 shows
            // 0s and leaves -1.
            timerTask.activity.btnGetVerify.setText("等待时间(" + timerTask.activity.countdown-- + "s)");
        }
        // Once the value is below zero, it resets countdown to 60, re-enables the button and
        // cancels countdownTimer.
        if (timerTask.activity.countdown < 0) {
            timerTask.activity.countdown = 60;
            timerTask.activity.btnGetVerify.setText("重新发送");
            timerTask.activity.btnGetVerify.setEnabled(true);
            timerTask.activity.btnGetVerify.setTextColor(Color.parseColor("#b8b8b8"));
            timerTask.activity.countdownTimer.cancel();
        }
    }
}
