/*
 * Butter Knife debounced click handler that passes the clicked view to
 * MyProfileActivity.tvBirthdayClick; repeat clicks are ignored until the base class re-enables
 * itself.
 */
package cn.belvabex.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyProfileBirthdayClickListener extends DebouncingOnClickListener {
    final MyProfileActivity$$ViewBinder binder;
    final MyProfileActivity activity;
    MyProfileBirthdayClickListener(MyProfileActivity$$ViewBinder binder, MyProfileActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.tvBirthdayClick(view);
    }
}
