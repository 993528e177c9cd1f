/*
 * Handles the negative button of the cart delete dialog by dismissing the dialog only, leaving the
 * cart items and the change listener untouched.
 */
package cn.belvabex.adapter;

import android.content.DialogInterface;

/**
 * ═════════════════════════════════════
 * 描述：购物车页面 Listener
 * ═════════════════════════════════════
 */
class CartDeleteCancelListener implements DialogInterface.OnClickListener
{
    final CartListAdapter adapter;

    CartDeleteCancelListener(CartListAdapter adapter)
    {
        this.adapter = adapter;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
    }
}
