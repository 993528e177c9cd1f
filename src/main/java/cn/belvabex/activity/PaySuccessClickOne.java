/*
 * Debounced click listener that passes the clicked view unchanged to PaySuccessActivity.onClick.
 * PaySuccessClickTwo does the same, so both listeners end in that one method.
 */
package cn.belvabex.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PaySuccessClickOne extends DebouncingOnClickListener {

    final PaySuccessActivity$$ViewBinder binder;

    final PaySuccessActivity activity;

    PaySuccessClickOne(PaySuccessActivity$$ViewBinder binder, PaySuccessActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
