/*
 * Calls ApplyFragment.updateCommitState after every change to a watched text, once the Editable
 * already holds the new text; the other two callbacks do nothing.
 */
package cn.belvabex.fragment;

import android.text.Editable;
import android.text.TextWatcher;

class InputWatcher implements TextWatcher {
    final ApplyFragment fragment;

    InputWatcher(ApplyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        fragment.updateCommitState();
    }
}
