/*
 * Confirms deleting one cart row. It passes the stored position and that row's item id, read at
 * press time, to the adapter's change listener, then dismisses the dialog.
 */
package cn.belvabex.adapter;

import android.content.DialogInterface;

/**
 * ═════════════════════════════════════
 * 描述：购物车页面 Listener
 * ═════════════════════════════════════
 */
class CartDeleteConfirmListener implements DialogInterface.OnClickListener
{
    final CartListAdapter adapter;
    final int position;

    CartDeleteConfirmListener(CartListAdapter adapter,int position)
    {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        adapter.changeListener.onDelete(position, adapter.cartItems.get(position).getId()); // 删除商品
        dialog.dismiss();
    }
}
