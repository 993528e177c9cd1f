/*
 * Butter Knife debounced click handler that calls MyWalletActivity.rechargeRecharge; repeat clicks
 * are ignored until the base class re-enables itself on the main thread.
 */
package cn.belvabex.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyWalletRechargeClickListener extends DebouncingOnClickListener {
    final MyWalletActivity$$ViewBinder binder;
    final MyWalletActivity activity;

    MyWalletRechargeClickListener(MyWalletActivity$$ViewBinder binder, MyWalletActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.rechargeRecharge();
    }
}
