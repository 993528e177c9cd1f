/*
 * Text watcher that makes EditApplyActivity recheck its commit state once each edit is applied;
 * the before and during callbacks do nothing.
 */
package cn.belvabex.activity;

import android.text.Editable;
import android.text.TextWatcher;

class CommitWatcher implements TextWatcher {
    final EditApplyActivity activity;

    CommitWatcher(EditApplyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.updateCommitState();
    }
}
