/*
 * Handles every tap on the cart screen through one listener per adapter, switching on the view id.
 * Selection taps update the adapter's allSelected flag through CartBean helpers, quantity taps
 * change one item's count, delete asks for confirmation, and the title button toggles edit mode.
 * After a change to selection or counts, it refreshes the all-selected state, then the total, then
 * the list, in that order.
 */
package cn.belvabex.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.belvabex.R;
import cn.belvabex.javabean.CartBean;

/**
 * ═════════════════════════════════════
 * 描述：购物车页面 Listener
 * ═════════════════════════════════════
 */
class CartItemClickListener implements View.OnClickListener
{
    final CartListAdapter adapter;

    CartItemClickListener(CartListAdapter adapter)
    {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.iv_select_all:
                adapter.allSelected = CartBean.selectAll(adapter.cartItems, adapter.allSelected, (ImageView) v);
                adapter.notifyAllSelected();
                adapter.notifyShoppingCount();
                adapter.notifyDataSetChanged();
                break;

            case R.id.iv_check_goods:
                // Row buttons carry their position in the view tag. The value selectOne returns
                // becomes the adapter's new allSelected flag.
                int position = Integer.parseInt(String.valueOf(v.getTag()));
                adapter.allSelected = CartBean.selectOne(adapter.cartItems, position, (ImageView) v);
                adapter.notifyAllSelected();
                adapter.notifyShoppingCount();
                adapter.notifyDataSetChanged();
                break;

            case R.id.tv_del: // 购物车删除
                final int position_del = Integer.parseInt(String.valueOf(v.getTag()));
                adapter.confirmDelete(position_del);
                break;

            case R.id.iv_reduce: // 减商品
                final int position_reduce = Integer.parseInt(String.valueOf(v.getTag()));
                // The count TextView is a sibling of the tapped button, so it is found through the
                // button's parent view.
                CartBean.addOrReduceGoodsNum(false, adapter.cartItems.get(position_reduce), (TextView) ((View) v.getParent()).findViewById(R.id.tv_edit_num));
                adapter.notifyShoppingCount();
                adapter.notifyDataSetChanged();
                break;

            case R.id.iv_add: // 加商品
                final int position_add = Integer.parseInt(String.valueOf(v.getTag()));
                CartBean.addOrReduceGoodsNum(true, adapter.cartItems.get(position_add), (TextView) ((View) v.getParent()).findViewById(R.id.tv_edit_num));
                adapter.notifyShoppingCount();
                adapter.notifyDataSetChanged();
                break;

            case R.id.tv_right: // 编辑
                if (adapter.editMode)
                {
                    // The loop below copies adapter.editMode, as it stands after this branch, into
                    // every item, so each row's editing state matches the adapter's mode.
                    adapter.changeListener.onEditComplete(adapter.cartItems);
                }
                else
                {
                    adapter.activity.setRightText("完成");
                    adapter.editMode = true;
                }
                for (int i = 0; i < adapter.cartItems.size(); i++) adapter.cartItems.get(i).setIsEditing(adapter.editMode);
                adapter.notifyDataSetChanged();
                break;
        }
    }
}
