package cn.belvabex.adapter;

import android.support.v4.app.FragmentTransaction;
import android.view.View;

import cn.belvabex.R;

// 撤销弹框
class ApplyRevokeDialogListener implements View.OnClickListener
{
    final ApplyListAdapter adapter;
    final int position;

    ApplyRevokeDialogListener(ApplyListAdapter adapter, int position)
    {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v)
    {
        // The shared dialog is added at once, so a second tap finds it and opens nothing.
        if (adapter.applyAcDialog.isAdded())
        {
            return;
        }
        // applyAcDialog is one instance shared by every apply dialog listener, so its message and
        // buttons are set again before each show.
        adapter.applyAcDialog.setContent("您确定要撤销这次发布吗")
                .setTopMargin(56)
                .setCentered(true)
                .setRightButton(View.VISIBLE, "确认撤销", R.drawable.consign_popup_btn_1, new ApplyRevokeConfirmListener(this))
                .setLeftButton(View.VISIBLE, "我点错了", R.drawable.consign_popup_btn_2, new ApplyRevokeDismissListener(this));
        FragmentTransaction transaction = adapter.activity.getSupportFragmentManager().beginTransaction();
        transaction.add(adapter.applyAcDialog, null);
        // commitNowAllowingStateLoss adds the dialog at once, even after the activity saved its
        // state.
        transaction.commitNowAllowingStateLoss();
    }
}
