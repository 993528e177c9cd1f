/*
 * Opens the detail screen for one application row. The listener keeps the row position and, on
 * each tap, reads that row's id from the adapter's items list, passing it as the applyId extra.
 */
package cn.belvabex.adapter;

import android.content.Intent;
import android.view.View;

import cn.belvabex.activity.ApplyDetailsActivity;

/**
 * ═════════════════════════════════════
 * 描述：申请页面 Listener
 * ═════════════════════════════════════
 */
class ApplyDetailClickListener implements View.OnClickListener
{
    final ApplyListAdapter adapter;
    final int position;

    ApplyDetailClickListener(ApplyListAdapter adapter, int position)
    {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v)
    {
        Intent intent = new Intent(adapter.activity, ApplyDetailsActivity.class);
        intent.putExtra("applyId", adapter.items.get(position).getId());
        adapter.activity.startActivity(intent);
    }
}
