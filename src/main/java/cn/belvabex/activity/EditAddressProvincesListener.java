/*
 * Debounced click on the region row that hands the view to rl_provinces() on EditAddressActivity;
 * ButterKnife's base class ignores rapid repeat taps so the handler runs once.
 */
package cn.belvabex.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EditAddressProvincesListener extends DebouncingOnClickListener {
    final EditAddressActivity$$ViewBinder binder;
    final EditAddressActivity activity;

    EditAddressProvincesListener(EditAddressActivity$$ViewBinder binder, EditAddressActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.rl_provinces(view);
    }
}
