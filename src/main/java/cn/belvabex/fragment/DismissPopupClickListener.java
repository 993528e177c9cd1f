/*
 * Closes the fragment's explanation dialog on click when it exists and is showing; if it is null
 * or hidden, the click does nothing.
 */
package cn.belvabex.fragment;

import android.view.View;

class DismissPopupClickListener implements View.OnClickListener {

    final ApplyFragment fragment;

    DismissPopupClickListener(ApplyFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.explainDialog != null && fragment.explainDialog.isShowing()){
            fragment.explainDialog.dismiss();
        }
    }
}
