/*
 * Closes the adapter's shared applyAcDialog from its single button. It reaches the adapter through
 * the listener that opened the dialog.
 */
package cn.belvabex.adapter;

import android.view.View;

class ApplyEstimateDismissListener implements View.OnClickListener
{
    final ApplyEstimateDialogListener parentListener;

    ApplyEstimateDismissListener(ApplyEstimateDialogListener parentListener)
    {
        this.parentListener = parentListener;
    }


    @Override
    public void onClick(View v)
    {
        parentListener.adapter.applyAcDialog.dismissAllowingStateLoss(); // 知道了
    }
}
