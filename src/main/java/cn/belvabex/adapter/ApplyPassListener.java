package cn.belvabex.adapter;

import android.view.View;

// 同意申请
class ApplyPassListener implements View.OnClickListener
{
    final ApplyListAdapter adapter;
    final int position;

    ApplyPassListener(ApplyListAdapter adapter, int position)
    {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v)
    {
        // Passes the application. RequestCallback code 4 handles the reply for this row.
        adapter.activity.getApiRequests().deleteApply(adapter.activity.getSessionPrefs().getToken(), adapter.items.get(position).getId(), adapter.new ApplyRequestCallback(4, position)); // 同意申请
    }
}
