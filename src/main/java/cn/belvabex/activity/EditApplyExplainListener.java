/*
 * Debounced click that opens the explanation through EditApplyActivity.showExplain(), without
 * passing the view; the ButterKnife base class drops rapid repeat taps.
 */
package cn.belvabex.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EditApplyExplainListener extends DebouncingOnClickListener {
    final EditApplyActivity$$ViewBinder binder;
    final EditApplyActivity activity;

    EditApplyExplainListener(EditApplyActivity$$ViewBinder binder, EditApplyActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.showExplain();
    }
}
