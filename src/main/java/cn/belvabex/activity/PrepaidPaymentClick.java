/*
 * Debounced click listener that calls PrepaidOrderActivity.payment. The butterknife base class
 * lets one click through and drops repeats until the main thread re-enables clicks.
 */
package cn.belvabex.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PrepaidPaymentClick extends DebouncingOnClickListener {

    final PrepaidOrderActivity$$ViewBinder binder;

    final PrepaidOrderActivity activity;

    PrepaidPaymentClick(PrepaidOrderActivity$$ViewBinder binder, PrepaidOrderActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.payment();
    }
}
