/*
 * Built per apply row for its confirm-receipt button; a tap sends that row's apply id with the
 * session token.
 */
package cn.belvabex.adapter;

import android.view.View;

// 确认收货
class ApplyConfirmReceiptListener implements View.OnClickListener
{
    final ApplyListAdapter adapter;
    final int position;

    ApplyConfirmReceiptListener(ApplyListAdapter adapter, int position)
    {
        this.adapter = adapter;
        // Read at tap time through adapter.items, so the index must still be valid then.
        this.position = position;
    }

    @Override
    public void onClick(View v)
    {
        // Confirms that the returned item arrived. RequestCallback code 6 handles the reply for
        // this row.
        adapter.activity.getApiRequests().receiveToExpress(adapter.activity.getSessionPrefs().getToken(), adapter.items.get(position).getId(), adapter.new ApplyRequestCallback(6, position)); // 确认收货
    }
}
