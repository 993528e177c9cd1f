/*
 * Debounced click that passes the tapped view to EditApplyActivity.applyHeight(); the ButterKnife
 * base class lets only the first of rapid repeat taps run.
 */
package cn.belvabex.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EditApplyHeightListener extends DebouncingOnClickListener {
    final EditApplyActivity$$ViewBinder binder;
    final EditApplyActivity activity;

    EditApplyHeightListener(EditApplyActivity$$ViewBinder binder, EditApplyActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.applyHeight(view);
    }
}
