/*
 * Opens the tracking-number dialog for one application row. Each tap builds a new dialog and
 * stores it in the adapter's editExpressDialog field, where the cancel and submit listeners read
 * it back. The dialog is added through a transaction that commits even after state is saved.
 */
package cn.belvabex.adapter;

import android.support.v4.app.FragmentTransaction;
import android.view.View;

import cn.belvabex.dialog.ApplyEditExpressDialog;

// 填写单号
class ApplyEditExpressListener implements View.OnClickListener
{
    final ApplyListAdapter adapter;
    final int position;

    ApplyEditExpressListener(ApplyListAdapter adapter, int position)
    {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v)
    {
        adapter.editExpressDialog = new ApplyEditExpressDialog()
                .setConfirmListener(new ApplyExpressDialogCancelListener(this))
                .setCallback(new ApplyExpressSubmitListener(this));
        FragmentTransaction transaction = adapter.activity.getSupportFragmentManager().beginTransaction();
        transaction.add(adapter.editExpressDialog, null);
        transaction.commitAllowingStateLoss();
    }
}
