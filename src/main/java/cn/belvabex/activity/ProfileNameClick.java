/*
 * Debounced click listener that calls ProfileActivity.updateName. Butterknife's base class drops
 * clicks that repeat before the main thread re-enables clicking.
 */
package cn.belvabex.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ProfileNameClick extends DebouncingOnClickListener {

    final ProfileActivity$$ViewBinder binder;

    final ProfileActivity activity;

    ProfileNameClick(ProfileActivity$$ViewBinder binder, ProfileActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.updateName();
    }
}
