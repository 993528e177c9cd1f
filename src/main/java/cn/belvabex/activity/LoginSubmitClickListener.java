/*
 * Butter Knife debounced click handler that passes the clicked view to LoginActivity.login; repeat
 * clicks are ignored until the base class re-enables itself.
 */
package cn.belvabex.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginSubmitClickListener extends DebouncingOnClickListener {
    final LoginActivity$$ViewBinder binder;
    final LoginActivity activity;

    LoginSubmitClickListener(LoginActivity$$ViewBinder binder, LoginActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.login(view);
    }
}
