/*
 * Debounced click handler that passes the clicked view to EditActivity.confirm(); the ButterKnife
 * base class runs doClick only once for rapid repeat taps.
 */
package cn.belvabex.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EditActivityConfirmListener extends DebouncingOnClickListener {
    final EditActivity$$ViewBinder binder;
    final EditActivity activity;

    EditActivityConfirmListener(EditActivity$$ViewBinder binder, EditActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.confirm(view);
    }
}
