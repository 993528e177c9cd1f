/*
 * The height is the activity's display height in pixels; no other size is offered here.
 */
package com.bigkoo.pickerview.lib;

import android.app.Activity;

/** Stand-in for Android-PickerView's lib.ScreenInfo: the screen size of an activity. */
public class ScreenInfo {

    private final Activity activity;

    public ScreenInfo(Activity activity) {
        this.activity = activity;
    }

    public int getHeight() {
        return activity.getResources().getDisplayMetrics().heightPixels;
    }
}
