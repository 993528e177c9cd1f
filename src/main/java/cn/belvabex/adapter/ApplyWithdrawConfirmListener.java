/*
 * Confirms a withdrawal from the shared dialog. It calls withdrawApply with the session token, the
 * row's id and a fixed reason text; the callback uses code 3, the same code as revoke, plus the
 * row position.
 */
package cn.belvabex.adapter;

import android.view.View;

// 确认撤销
class ApplyWithdrawConfirmListener implements View.OnClickListener
{
    final ApplyWithdrawDialogListener parentListener;

    ApplyWithdrawConfirmListener(ApplyWithdrawDialogListener parentListener)
    {
        this.parentListener = parentListener;
    }

    @Override
    public void onClick(View v)
    {
        parentListener.adapter.activity.getApiRequests().withdrawApply(parentListener.adapter.activity.getSessionPrefs().getToken(), parentListener.adapter.items.get(parentListener.position).getId(), "无理由取消", parentListener.adapter.new ApplyRequestCallback(3, parentListener.position)); // 撤销
    }
}
