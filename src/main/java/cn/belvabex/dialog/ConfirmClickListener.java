/*
 * Handles clicks on the express dialog's right button. It first copies the current name and id
 * text into the owner's snapshot fields, then calls the optional callback, so the callback sees
 * the values as they were at that moment.
 */
package cn.belvabex.dialog;

import android.view.View;

class ConfirmClickListener implements View.OnClickListener {

    final ApplyEditExpressDialog owner;

    ConfirmClickListener(ApplyEditExpressDialog dialog) {
        this.owner = dialog;
    }

    @Override
    public void onClick(View v) {
        owner.expressName = owner.expressNameView.getText().toString();
        owner.expressId = owner.expressIdEdit.getText().toString();

        // With no callback set, the values are still stored but nobody is notified.
        if (owner.callback != null) {
            owner.callback.onConfirm();
        }
    }
}
