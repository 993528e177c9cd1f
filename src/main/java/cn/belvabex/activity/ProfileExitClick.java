/*
 * Closes ProfileActivity after posting a sticky MyProfileUpdatedEvent on the default EventBus.
 * Being sticky, the event stays held for subscribers that register later.
 */
package cn.belvabex.activity;

import android.view.View;

import de.greenrobot.event.EventBus;

import cn.belvabex.event.MyProfileUpdatedEvent;

class ProfileExitClick implements View.OnClickListener {

    final ProfileActivity activity;

    ProfileExitClick(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        EventBus.getDefault().postSticky(new MyProfileUpdatedEvent());
        activity.finish();
    }
}
