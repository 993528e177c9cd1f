package cn.belvabex.adapter;

import android.support.v4.app.FragmentTransaction;
import android.view.View;

import cn.belvabex.R;

// 撤回弹框
class ApplyWithdrawDialogListener implements View.OnClickListener
{
    final ApplyListAdapter adapter;
    final int position;

    ApplyWithdrawDialogListener(ApplyListAdapter adapter, int position)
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
        // The text and buttons match the revoke dialog; only the confirm action differs, sending
        // withdrawApply.
        adapter.applyAcDialog.setContent("您确定要撤销这次发布吗")
                .setTopMargin(56)
                .setCentered(true)
                .setRightButton(View.VISIBLE, "确认撤销", R.drawable.consign_popup_btn_1, new ApplyWithdrawConfirmListener(this))
                .setLeftButton(View.VISIBLE, "我点错了", R.drawable.consign_popup_btn_2, new ApplyWithdrawDismissListener(this));
        FragmentTransaction transaction = adapter.activity.getSupportFragmentManager().beginTransaction();
        transaction.add(adapter.applyAcDialog, null);
        // commitNowAllowingStateLoss adds the dialog at once, even after the activity saved its
        // state.
        transaction.commitNowAllowingStateLoss();
    }
}
