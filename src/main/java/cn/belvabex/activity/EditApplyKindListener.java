/*
 * Debounced click that calls EditApplyActivity.showKind1() without the view; the ButterKnife base
 * class ignores taps that follow too quickly.
 */
package cn.belvabex.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EditApplyKindListener extends DebouncingOnClickListener {
    final EditApplyActivity$$ViewBinder binder;
    final EditApplyActivity activity;

    EditApplyKindListener(EditApplyActivity$$ViewBinder binder, EditApplyActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.showKind1();
    }
}
