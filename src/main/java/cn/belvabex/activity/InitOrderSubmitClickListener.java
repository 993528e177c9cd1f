/*
 * Butter Knife debounced click handler that calls InitOrderActivity.initOrder; repeat clicks are
 * ignored until the base class re-enables itself on the main thread.
 */
package cn.belvabex.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class InitOrderSubmitClickListener extends DebouncingOnClickListener {
    final InitOrderActivity$$ViewBinder binder;
    final InitOrderActivity activity;

    InitOrderSubmitClickListener(InitOrderActivity$$ViewBinder binder, InitOrderActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.initOrder();
    }
}
