/*
 * Keeps ApplyListActivity but overrides no page callback, so every ViewPager event reaches the
 * empty defaults.
 */
package cn.belvabex.activity;

import android.support.v4.view.ViewPager;

class ApplyListPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    final ApplyListActivity activity;

    ApplyListPageChangeListener(ApplyListActivity activity) {
        this.activity = activity;
    }
}
