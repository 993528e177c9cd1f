/*
 * Debounced click listener that passes the clicked view to TradeActivity.defaultSort.
 * Butterknife's base class drops clicks that repeat before the main thread re-enables them.
 */
package cn.belvabex.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TradeDefaultSortClick extends DebouncingOnClickListener {

    final TradeActivity$$ViewBinder binder;

    final TradeActivity activity;

    TradeDefaultSortClick(TradeActivity$$ViewBinder binder, TradeActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.defaultSort(view);
    }
}
