/*
 * Butter Knife debounced click handler that passes the clicked view to
 * MyProfileActivity.chooseSex; repeat clicks are ignored until the base class re-enables itself.
 */
package cn.belvabex.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyProfileSexClickListener extends DebouncingOnClickListener {
    final MyProfileActivity$$ViewBinder binder;
    final MyProfileActivity activity;
    MyProfileSexClickListener(MyProfileActivity$$ViewBinder binder, MyProfileActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.chooseSex(view);
    }
}
