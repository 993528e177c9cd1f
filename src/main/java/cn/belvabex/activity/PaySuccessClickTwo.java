/*
 * Debounced click listener that passes the clicked view unchanged to PaySuccessActivity.onClick.
 * PaySuccessClickOne does the same, so that method receives both listeners' views.
 */
package cn.belvabex.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PaySuccessClickTwo extends DebouncingOnClickListener {

    final PaySuccessActivity$$ViewBinder binder;

    final PaySuccessActivity activity;

    PaySuccessClickTwo(PaySuccessActivity$$ViewBinder binder, PaySuccessActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
