/*
 * Dismisses the tracking-number dialog held in the adapter's editExpressDialog field, reached
 * through the listener that created it. Nothing is submitted.
 */
package cn.belvabex.adapter;

import android.view.View;

class ApplyExpressDialogCancelListener implements View.OnClickListener
{
    final ApplyEditExpressListener parentListener;

    ApplyExpressDialogCancelListener(ApplyEditExpressListener parentListener)
    {
        this.parentListener = parentListener;
    }

    @Override
    public void onClick(View v)
    {
        parentListener.adapter.editExpressDialog.dismissAllowingStateLoss(); // 关闭
    }
}
