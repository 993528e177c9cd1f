/*
 * Click handler that sets RESULT_OK and then finishes LoginActivity. setResult must come before
 * finish for the caller to receive the result.
 */
package cn.belvabex.activity;

import android.app.Activity;
import android.view.View;

class LoginCloseClickListener implements View.OnClickListener {
    final LoginActivity activity;
    LoginCloseClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
