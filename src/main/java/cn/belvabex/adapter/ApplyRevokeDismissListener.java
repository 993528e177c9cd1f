/*
 * Closes the shared applyAcDialog from the revoke dialog's left button, so no request is sent to
 * the server.
 */
package cn.belvabex.adapter;

import android.view.View;

class ApplyRevokeDismissListener implements View.OnClickListener
{
    final ApplyRevokeDialogListener parentListener;
    ApplyRevokeDismissListener(ApplyRevokeDialogListener parentListener)
    {
        this.parentListener = parentListener;
    }

    @Override
    public void onClick(View v)
    {
        parentListener.adapter.applyAcDialog.dismissAllowingStateLoss(); // 关闭
    }
}
