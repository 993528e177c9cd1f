/*
 * Posts a sticky MyProfileUpdatedEvent and then finishes. Because the event is sticky, it also
 * reaches sticky subscribers that register after it was posted.
 */
package cn.belvabex.activity;

import android.view.View;

import cn.belvabex.event.MyProfileUpdatedEvent;
import de.greenrobot.event.EventBus;

class MyProfileSaveClickListener implements View.OnClickListener {
    final MyProfileActivity activity;

    MyProfileSaveClickListener(MyProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        EventBus.getDefault().postSticky(new MyProfileUpdatedEvent());
        activity.finish();
    }
}
