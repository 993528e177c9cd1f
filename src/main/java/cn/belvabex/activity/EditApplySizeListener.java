/*
 * Debounced click that forwards the tapped view to EditApplyActivity.applySize(); the ButterKnife
 * base class keeps rapid repeat taps from running it twice.
 */
package cn.belvabex.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EditApplySizeListener extends DebouncingOnClickListener {
    final EditApplyActivity$$ViewBinder binder;
    final EditApplyActivity activity;

    EditApplySizeListener(EditApplyActivity$$ViewBinder binder, EditApplyActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.applySize(view);
    }
}
