/*
 * Timer task that reports PrepaidOrderActivity's countdownSeconds by posting a CountdownEvent to
 * the default EventBus on every run; it never changes the value itself.
 */
package cn.belvabex.activity;

import de.greenrobot.event.EventBus;

import java.util.TimerTask;

import cn.belvabex.event.CountdownEvent;

class PrepaidCountdownTask extends TimerTask {

    final PrepaidOrderActivity activity;

    PrepaidCountdownTask(PrepaidOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Runs on the Timer's thread and sends countdownSeconds as read at this moment.
        EventBus.getDefault().post(new CountdownEvent(activity.countdownSeconds));
    }
}
