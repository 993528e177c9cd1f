/*
 * Totals arrive already formatted as strings; onDelete passes both the row's list position and its
 * cart id.
 */
package cn.belvabex.listener;

import java.util.List;

import cn.belvabex.javabean.CartBean;

/**
 * Changes made in CartListAdapter, handled by the cart screen.
 */
public interface ShoppingCartChangeListener {
    void onSelectAllChanged(boolean allSelected);

    void onShoppingCountChanged(String count, String money);

    void onEditComplete(List<CartBean> carts);

    void onDelete(int position, int cartId);
}
