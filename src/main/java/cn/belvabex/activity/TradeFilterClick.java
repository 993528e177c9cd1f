/*
 * Debounced click listener that passes the clicked view to TradeActivity.filter. Butterknife's
 * base class drops clicks that repeat before the main thread re-enables them.
 */
package cn.belvabex.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TradeFilterClick extends DebouncingOnClickListener {

    final TradeActivity$$ViewBinder binder;

    final TradeActivity activity;

    TradeFilterClick(TradeActivity$$ViewBinder binder, TradeActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.filter(view);
    }
}
