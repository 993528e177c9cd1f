/*
 * Debounced click listener that passes the clicked view to ProfileActivity.chooseSex.
 * Butterknife's base class drops clicks that repeat before the main thread re-enables them.
 */
package cn.belvabex.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ProfileSexClick extends DebouncingOnClickListener {

    final ProfileActivity$$ViewBinder binder;

    final ProfileActivity activity;

    ProfileSexClick(ProfileActivity$$ViewBinder binder, ProfileActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.chooseSex(view);
    }
}
