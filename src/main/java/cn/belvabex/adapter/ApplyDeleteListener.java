/*
 * Built per apply row for its delete button; the apply id is looked up from adapter.items only
 * when the button is tapped.
 */
package cn.belvabex.adapter;

import android.view.View;

// 删除发布
class ApplyDeleteListener implements View.OnClickListener
{
    final ApplyListAdapter adapter;
    final int position;

    ApplyDeleteListener(ApplyListAdapter adapter, int position)
    {
        this.adapter = adapter;
        // The stored index is kept, not the item, so rows must not shift between binding and the
        // tap.
        this.position = position;
    }

    @Override
    public void onClick(View v)
    {
        // Deletes the application that failed valuation. RequestCallback code 4 handles the reply
        // for this row.
        adapter.activity.getApiRequests().deleteApply(adapter.activity.getSessionPrefs().getToken(), adapter.items.get(position).getId(), adapter.new ApplyRequestCallback(4, position)); // 删除发布
    }
}
