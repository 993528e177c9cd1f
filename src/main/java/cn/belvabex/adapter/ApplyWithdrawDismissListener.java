/*
 * Dismisses the shared applyAcDialog from the withdraw dialog's left button without sending any
 * request, allowing state loss.
 */
package cn.belvabex.adapter;

import android.view.View;

class ApplyWithdrawDismissListener implements View.OnClickListener
{
    final ApplyWithdrawDialogListener parentListener;

    ApplyWithdrawDismissListener(ApplyWithdrawDialogListener parentListener)
    {
        this.parentListener = parentListener;
    }

    @Override
    public void onClick(View v)
    {
        parentListener.adapter.applyAcDialog.dismissAllowingStateLoss(); // 关闭
    }
}
