package cn.belvabex.adapter;

import android.view.View;

// 拒绝申请
class ApplyRejectListener implements View.OnClickListener
{
    final ApplyListAdapter adapter;
    final int position;

    ApplyRejectListener(ApplyListAdapter adapter, int position)
    {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v)
    {
        // Rejects the application. RequestCallback code 1 handles the reply for this row.
        adapter.activity.getApiRequests().submitApplyById(adapter.activity.getSessionPrefs().getToken(), adapter.items.get(position).getId(), adapter.new ApplyRequestCallback(1, position)); // 拒绝申请
    }
}
