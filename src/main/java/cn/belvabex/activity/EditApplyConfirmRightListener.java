/*
 * Debounced click that forwards the view to EditApplyActivity.confirmRight(); the ButterKnife base
 * class lets only the first of several rapid taps through.
 */
package cn.belvabex.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EditApplyConfirmRightListener extends DebouncingOnClickListener {
    final EditApplyActivity$$ViewBinder binder;
    final EditApplyActivity activity;

    EditApplyConfirmRightListener(EditApplyActivity$$ViewBinder binder, EditApplyActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.confirmRight(view);
    }
}
