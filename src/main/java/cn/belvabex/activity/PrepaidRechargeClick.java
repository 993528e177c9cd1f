/*
 * Debounced click listener that calls PrepaidOrderActivity.jump2Recharge. The butterknife base
 * class drops repeated clicks until the main thread re-enables clicking.
 */
package cn.belvabex.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PrepaidRechargeClick extends DebouncingOnClickListener {

    final PrepaidOrderActivity$$ViewBinder binder;

    final PrepaidOrderActivity activity;

    PrepaidRechargeClick(PrepaidOrderActivity$$ViewBinder binder, PrepaidOrderActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.jump2Recharge();
    }
}
