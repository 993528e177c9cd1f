/*
 * Shows the shopping cart as a RecyclerView list, normally or in an edit mode. bindItem fills each
 * row and tags its clickable views with the row position as a String. It then sets one shared
 * CartItemClickListener, built with the adapter itself, on those views. Deleting goes through a
 * confirmation dialog whose button listeners also receive the adapter. Selection and count changes
 * reach an optional ShoppingCartChangeListener through notifyAllSelected and notifyShoppingCount.
 */
package cn.belvabex.adapter;

import android.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.belvabex.R;
import cn.belvabex.base.BaseActivity;
import cn.belvabex.javabean.CartBean;
import cn.belvabex.javabean.GoodsBean;
import cn.belvabex.listener.ShoppingCartChangeListener;

import java.util.List;

public class CartListAdapter extends RecyclerView.Adapter {

    /**
     * The caller's list, not a copy; removeItem removes entries from it directly.
     */
    final List<CartBean> cartItems;
    final BaseActivity activity;
    /**
     * May stay null; both notify methods then report nothing.
     */
    ShoppingCartChangeListener changeListener;

    /**
     * 编辑模式
     */
    boolean editMode;
    /**
     * 全选状态
     */
    boolean allSelected;

    public static class SimpleViewHolder extends RecyclerView.ViewHolder {
        /**
         * 选择按钮
         */
        @Bind(R.id.iv_check_goods)
        ImageView ivCheckGoods;
        /**
         * 商品图片
         */
        @Bind(R.id.iv_goods)
        ImageView ivGoods;
        /**
         * 商品名
         */
        @Bind(R.id.tv_goods_name)
        TextView tvGoodsName;
        /**
         * 商品价格
         */
        @Bind(R.id.tv_goods_price)
        TextView tvGoodsPrice;
        /**
         * 购物车数量
         */
        @Bind(R.id.tv_num)
        TextView tvNum;
        /**
         * 编辑数量布局
         */
        @Bind(R.id.rl_edit_status)
        RelativeLayout rlEditStatus;
        /**
         * 商品信息,选择块
         */
        @Bind(R.id.ll_goods_left)
        LinearLayout llGoodsLeft;
        /**
         * 商品信息
         */
        @Bind(R.id.ll_goods_info)
        LinearLayout llGoodsInfo;
        /**
         * 加1
         */
        @Bind(R.id.iv_add)
        ImageView ivAdd;
        /**
         * 现在的数量
         */
        @Bind(R.id.tv_edit_num)
        TextView tvEditNum;
        /**
         * 减1
         */
        @Bind(R.id.iv_reduce)
        ImageView ivReduce;
        /**
         * 删除商品
         */
        @Bind(R.id.tv_del)
        TextView tvDel;

        public SimpleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    public CartListAdapter(BaseActivity activity, List<CartBean> cartItems) {
        this.activity = activity;
        this.cartItems = cartItems;
    }

    /**
     * Only shows the dialog. The positive button's listener gets the adapter and position, the
     * negative one only the adapter, and no item is removed here.
     */
    final void confirmDelete(int position) {
        /**确认对话框*/
        AlertDialog.Builder builder = com.litesuits.common.utils.DialogUtil.dialogBuilder(activity, "温馨提示", "你确定要删除商品吗");
        builder.setPositiveButton("确定", new CartDeleteConfirmListener(this, position));
        builder.setNegativeButton("取消", new CartDeleteCancelListener(this));
        builder.create().show();
    }

    /**
     * Passes the current allSelected flag; nothing happens without a listener.
     */
    final void notifyAllSelected() {
        if (changeListener != null) {
            changeListener.onSelectAllChanged(allSelected);
        }
    }

    /**
     * CartBean.getShoppingCount supplies two strings, passed on in that order. A null result or a
     * missing listener skips the call.
     */
    final void notifyShoppingCount() {
        String[] counts = CartBean.getShoppingCount(cartItems);
        if (changeListener != null && counts != null) {
            changeListener.onShoppingCountChanged(counts[0], counts[1]);
        }
    }

    /**
     * One instance, created with the adapter, is shared by the clickable views of every row.
     */
    View.OnClickListener itemClickListener = new CartItemClickListener(this);

    public View.OnClickListener getItemClickListener() {
        return itemClickListener;
    }

    public SimpleViewHolder createItemHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(activity).inflate(R.layout.item_shoppint_cart, parent, false);
        return new SimpleViewHolder(itemView);
    }

    /**
     * The count is reported before notifyDataSetChanged. The full refresh rebinds every row, so
     * rows after the removed one get their shifted position tags.
     */
    public void removeItem(int position) {
        cartItems.remove(position);
        notifyShoppingCount();
        notifyDataSetChanged();
    }

    public void bindItem(final SimpleViewHolder holder, int position) {
        CartBean cartItem = cartItems.get(position); //绑定viewholder的数据
        GoodsBean goods = cartItem.getGoods();
        boolean goodsSelected = cartItem.isSelect(); //是否选中

        // Uses the first comma-separated entry of pics; a value with no comma is used whole.
        activity.loadImage(holder.ivGoods, goods.getPics().split(",")[0]); //商品图片
        // Positions are stored as Strings on the check, add, reduce and delete views.
        holder.ivCheckGoods.setTag(String.valueOf(position)); //"选择"按钮
        holder.tvGoodsName.setText(goods.getName()); //商品名字
        holder.tvGoodsPrice.setText("\u00A5" + goods.getPrice()); //商品价格
        holder.tvNum.setText("X " + String.valueOf(cartItem.getNum())); //商品数量
        holder.tvEditNum.setText(String.valueOf(cartItem.getNum())); //商品现在的数量（编辑模式中）
        holder.ivAdd.setTag(String.valueOf(position)); //加1按钮
        holder.ivReduce.setTag(String.valueOf(position)); //减1按钮
        holder.tvDel.setTag(String.valueOf(position)); //删除按钮

        // CartBean.checkItem sets the check image from the item's selected flag.
        CartBean.checkItem(goodsSelected, holder.ivCheckGoods); //根据是否选中来改变CheckBox状态
        /**正常状态和编辑模式之间的切换*/
        if (editMode) {
            holder.llGoodsInfo.setVisibility(View.GONE);
            holder.rlEditStatus.setVisibility(View.VISIBLE);
        } else {
            holder.llGoodsInfo.setVisibility(View.VISIBLE);
            holder.rlEditStatus.setVisibility(View.GONE);
        }

        // Listeners are set again on every bind; llGoodsInfo gets one too but carries no position
        // tag.
        holder.ivCheckGoods.setOnClickListener(itemClickListener);
        holder.tvDel.setOnClickListener(itemClickListener);
        holder.ivAdd.setOnClickListener(itemClickListener);
        holder.ivReduce.setOnClickListener(itemClickListener);
        holder.llGoodsInfo.setOnClickListener(itemClickListener);
    }

    /**
     * Only stores the flag. Rows switch between info and edit panels when they are next bound, for
     * example after notifyDataSetChanged.
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    /**
     * Selection is worked out by CartBean.getSelectList from the current list.
     */
    public List<CartBean> getSelectedItems() {
        return CartBean.getSelectList(cartItems);
    }

    @Override
    public int getItemCount() {
        return cartItems.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        //绑定viewholder的数据
        bindItem((SimpleViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //创建view并将view交给viewholder
        return createItemHolder(parent, viewType);
    }

    /**
     * Replaces any earlier listener; null turns reporting off.
     */
    public void setShoppingCartChangeListener(ShoppingCartChangeListener listener) {
        changeListener = listener;
    }
}
