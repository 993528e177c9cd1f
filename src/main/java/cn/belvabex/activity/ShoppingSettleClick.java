/*
 * Debounced click listener that calls ShoppingCartActivity.settle. The butterknife base class lets
 * one click through and drops repeats until the main thread re-enables clicks.
 */
package cn.belvabex.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShoppingSettleClick extends DebouncingOnClickListener {

    final ShoppingCartActivity$$ViewBinder binder;

    final ShoppingCartActivity activity;

    ShoppingSettleClick(ShoppingCartActivity$$ViewBinder binder, ShoppingCartActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.settle();
    }
}
