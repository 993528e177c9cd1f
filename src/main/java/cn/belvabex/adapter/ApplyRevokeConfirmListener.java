/*
 * Carries out a revoke from the shared confirm dialog. It calls disagreeValuation with the session
 * token, the row's id and a fixed reason text, and its callback holds code 3 and the row position.
 */
package cn.belvabex.adapter;

import android.view.View;

// 确认撤销
class ApplyRevokeConfirmListener implements View.OnClickListener
{
    final ApplyRevokeDialogListener parentListener;
    ApplyRevokeConfirmListener(ApplyRevokeDialogListener parentListener)
    {
        this.parentListener = parentListener;
    }

    @Override
    public void onClick(View v)
    {
        parentListener.adapter.activity.getApiRequests().disagreeValuation(parentListener.adapter.activity.getSessionPrefs().getToken(), parentListener.adapter.items.get(parentListener.position).getId(), "无理由取消", parentListener.adapter.new ApplyRequestCallback(3, parentListener.position)); // 撤销
    }
}
