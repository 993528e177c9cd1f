/*
 * Butter Knife debounced click handler that calls MyProfileActivity.confirm; repeat clicks are
 * ignored until the base class re-enables itself on the main thread.
 */
package cn.belvabex.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyProfileConfirmClickListener extends DebouncingOnClickListener {
    final MyProfileActivity$$ViewBinder binder;
    final MyProfileActivity activity;
    MyProfileConfirmClickListener(MyProfileActivity$$ViewBinder binder, MyProfileActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.confirm();
    }
}
