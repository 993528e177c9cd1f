package cn.belvabex.adapter;

import android.support.v4.app.FragmentTransaction;
import android.view.View;

import cn.belvabex.R;

class ApplyTipDialogListener implements View.OnClickListener
{
    final ApplyListAdapter adapter;

    ApplyTipDialogListener(ApplyListAdapter adapter)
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
        // This is an information-only dialog with a single positive button. The negative button
        // gets View.GONE with no text, drawable or listener.
        adapter.applyAcDialog.setContent("亲爱的小伙伴，我们已经感受到您急迫的心情，我们会尽快为您寄回!")
                .setTopMargin(42)
                .setRightButton(View.VISIBLE, "知道了", R.drawable.consign_popup_btn_1, new ApplyTipDismissListener(this))
                .setLeftButton(View.GONE, null, 0, null);
        FragmentTransaction transaction = adapter.activity.getSupportFragmentManager().beginTransaction();
        transaction.add(adapter.applyAcDialog, null);
        transaction.commitNowAllowingStateLoss();
    }
}
