package cn.belvabex.adapter;

import android.support.v4.app.FragmentTransaction;
import android.view.View;

import cn.belvabex.R;

class ApplyEstimateDialogListener implements View.OnClickListener
{
    final ApplyListAdapter adapter;

    ApplyEstimateDialogListener(ApplyListAdapter adapter)
    {
        this.adapter = adapter;
    }
    @Override
    public void onClick(View v)
    {
        // The shared dialog is added at once, so a second tap finds it and opens nothing.
        if (adapter.applyAcDialog.isAdded())
        {
            return;
        }
        // An information-only dialog like ApplyTipDialogListener's, but with its own message. The
        // negative button again gets View.GONE with null text and listener.
        adapter.applyAcDialog.setContent("亲爱的小伙伴，我们已经感受到您急迫的心情，此次为系统估价，还请您耐心等待!")
                .setTopMargin(42)
                .setRightButton(View.VISIBLE, "知道了", R.drawable.consign_popup_btn_1, new ApplyEstimateDismissListener(this))
                .setLeftButton(View.GONE, null, 0, null);
        FragmentTransaction transaction = adapter.activity.getSupportFragmentManager().beginTransaction();
        transaction.add(adapter.applyAcDialog, null);
        transaction.commitNowAllowingStateLoss();
    }
}
