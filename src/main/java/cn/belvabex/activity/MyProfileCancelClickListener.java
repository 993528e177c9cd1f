/*
 * Butter Knife debounced click handler that calls MyProfileActivity.cancel; repeat clicks are
 * ignored until the base class re-enables itself on the main thread.
 */
package cn.belvabex.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyProfileCancelClickListener extends DebouncingOnClickListener {
    final MyProfileActivity$$ViewBinder binder;
    final MyProfileActivity activity;
    MyProfileCancelClickListener(MyProfileActivity$$ViewBinder binder, MyProfileActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.cancel();
    }
}
