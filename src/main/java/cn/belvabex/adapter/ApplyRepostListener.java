package cn.belvabex.adapter;

import android.view.View;

// 重新发布
class ApplyRepostListener implements View.OnClickListener
{
    final ApplyListAdapter adapter;
    final int position;

    ApplyRepostListener(ApplyListAdapter adapter, int position)
    {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v)
    {
        // Reposts the application. RequestCallback code 6 handles the reply for this row.
        adapter.activity.getApiRequests().receiveToExpress(adapter.activity.getSessionPrefs().getToken(), adapter.items.get(position).getId(), adapter.new ApplyRequestCallback(6, position)); // 重新发布
    }
}
