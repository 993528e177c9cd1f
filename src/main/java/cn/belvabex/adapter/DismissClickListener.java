/*
 * Closes the adapter's shared applyAcDialog, reached through the parent listener that attached
 * this as the right button.
 */
package cn.belvabex.adapter;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
    final RemindReceiptEvaluationListener parent;

    DismissClickListener(RemindReceiptEvaluationListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View view) {
        // Allowing state loss avoids an exception when tapped after the activity saved its state.
        this.parent.adapter.applyAcDialog.dismissAllowingStateLoss();
    }
}
