/*
 * Click handler that calls noMore() on its ApplyFlowActivity; the ButterKnife debouncing base
 * class drops rapid repeat taps, so noMore() runs once per burst.
 */
package cn.belvabex.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ApplyFlowNoMoreListener extends DebouncingOnClickListener {
    final ApplyFlowActivity$$ViewBinder binder;
    final ApplyFlowActivity activity;

    ApplyFlowNoMoreListener(ApplyFlowActivity$$ViewBinder binder, ApplyFlowActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.noMore();
    }
}
