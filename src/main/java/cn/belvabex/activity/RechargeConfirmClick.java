/*
 * Debounced click listener that calls RechargeActivity.confirm. Butterknife's base class drops
 * clicks that repeat before the main thread re-enables clicking.
 */
package cn.belvabex.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RechargeConfirmClick extends DebouncingOnClickListener {

    final RechargeActivity$$ViewBinder binder;

    final RechargeActivity activity;

    RechargeConfirmClick(RechargeActivity$$ViewBinder binder, RechargeActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.confirm();
    }
}
