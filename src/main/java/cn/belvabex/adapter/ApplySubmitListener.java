/*
 * Built per saved apply row for its submit button; a tap sends the row's apply id with the session
 * token.
 */
package cn.belvabex.adapter;

import android.view.View;

// 申请发布
class ApplySubmitListener implements View.OnClickListener
{
    final ApplyListAdapter adapter;
    final int position;

    ApplySubmitListener(ApplyListAdapter adapter, int position)
    {
        this.adapter = adapter;
        // The reply callback is created on each tap and reports against this same index.
        this.position = position;
    }

    @Override
    public void onClick(View v)
    {
        // Sends the saved application for valuation. RequestCallback code 1 handles the reply for
        // this row.
        adapter.activity.getApiRequests().submitApplyById(adapter.activity.getSessionPrefs().getToken(), adapter.items.get(position).getId(), adapter.new ApplyRequestCallback(1, position)); // 申请发布
    }
}
