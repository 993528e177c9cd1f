/*
 * Debounced click listener that forwards a press to ApplyFlowActivity.toApply. Butterknife's
 * DebouncingOnClickListener drops repeat clicks until the main thread re-enables clicking.
 */
package cn.belvabex.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ApplyFlowSubmitClick extends DebouncingOnClickListener {

    final ApplyFlowActivity$$ViewBinder binder;

    final ApplyFlowActivity activity;

    ApplyFlowSubmitClick(ApplyFlowActivity$$ViewBinder binder, ApplyFlowActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.toApply();
    }
}
