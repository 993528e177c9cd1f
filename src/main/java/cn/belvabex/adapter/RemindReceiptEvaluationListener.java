package cn.belvabex.adapter;

import android.support.v4.app.FragmentTransaction;
import android.view.View;

import cn.belvabex.R;

/**
 * Shows the adapter's shared dialog to confirm that a reminder for evaluation was received.
 */
class RemindReceiptEvaluationListener implements View.OnClickListener {
    final ApplyListAdapter adapter;

    RemindReceiptEvaluationListener(ApplyListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        // The shared dialog is added at once, so a second tap finds it and opens nothing.
        if (this.adapter.applyAcDialog.isAdded()) {
            return;
        }
        // The dialog instance is reused, so every field it shows is set again on each click.
        this.adapter.applyAcDialog.setContent("亲爱的小伙伴，您的提醒我们已经收到，我们收到衣物后已经第一时间安排人工评估，还请您耐心等待!").setTopMargin(42).setRightButton(View.VISIBLE, "知道了", R.drawable.consign_popup_btn_1, new DismissClickListener(this)).setLeftButton(View.GONE, null, 0, null);
        FragmentTransaction transaction = this.adapter.activity.getSupportFragmentManager().beginTransaction();
        // commitNowAllowingStateLoss adds the dialog at once, even after state is saved; it may
        // not survive a recreation.
        transaction.add(this.adapter.applyAcDialog, null);
        transaction.commitNowAllowingStateLoss();
    }
}
