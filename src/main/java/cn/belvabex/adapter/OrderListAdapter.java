/*
 * Shows a user's orders as RecyclerView rows, each with a nested list of its goods and action
 * buttons that depend on the order status. onBindViewHolder rebuilds the goods list with
 * createGoodsView. It then sets the texts and button visibility for status -10, 0, 10, 20 or 200,
 * and attaches listener objects that receive this adapter, the order and sometimes the position.
 * Network results come back through OrderRequestCallback, which toasts the message and reports to
 * the ApplyListener given to setOnDataChangeListener.
 */
package cn.belvabex.adapter;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.belvabex.R;
import cn.belvabex.activity.ShowExpressInfoActivity;
import cn.belvabex.network.ApiCallback;
import cn.belvabex.base.BaseActivity;
import cn.belvabex.javabean.GoodsBean;
import cn.belvabex.javabean.OrderBean;
import cn.belvabex.listener.ApplyListener;
import cn.belvabex.util.ToastUtil;
import cn.belvabex.util.UiUtil;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import org.json.JSONObject;

public class OrderListAdapter extends RecyclerView.Adapter<OrderListAdapter.SimpleViewHolder> {

    final BaseActivity activity;
    private List<OrderBean> orders;
    /**
     * Set only through setOnDataChangeListener. OrderRequestCallback calls it without a null
     * check, so it must be set before any request completes.
     */
    private ApplyListener listener;

    public OrderListAdapter(BaseActivity activity, List<OrderBean> orders) {
        this.activity = activity;
        this.orders = orders;
    }

    private View createGoodsView(GoodsBean goodsBean) {
        /**
         * item_order_all_item
         */
        View view = LayoutInflater.from(activity).inflate(R.layout.item_order_all_item, null);
        TextView tvGoodsName = ((TextView) view.findViewById(R.id.tv_goods_name));
        ImageView ivGoodsPic = ((ImageView) view.findViewById(R.id.iv_goods_pic));
        TextView tvGoodsPrice = ((TextView) view.findViewById(R.id.tv_goods_price));
        TextView tvGoodsNum = ((TextView) view.findViewById(R.id.tv_goods_num));
        tvGoodsName.setText(goodsBean.getName());
        tvGoodsPrice.setText(String.format(activity.getResources().getString(R.string.item_order_all_item_price),
                UiUtil.formatNumber(goodsBean.getPrice())));
        // The quantity is passed as a String, so the num resource pattern must take a string
        // argument; a %d slot would throw.
        tvGoodsNum.setText(String.format(activity.getResources().getString(R.string.item_order_all_item_num), String.valueOf(goodsBean.getNum())));
        // 显示图片
        if (!TextUtils.isEmpty(goodsBean.getPics())) {
            // Only the first comma-separated entry of pics is shown; an empty first entry skips
            // loading.
            String defaultPicUrl = goodsBean.getPics().split(",")[0];
            if (!TextUtils.isEmpty(defaultPicUrl)) {
                ImageLoader.getInstance().displayImage(defaultPicUrl, ivGoodsPic);
            }
        }
        return view;
    }

    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        /**
         * item_order_all
         */
        View view = LayoutInflater.from(activity).inflate(R.layout.item_order_all, parent, false);
        return new SimpleViewHolder(view);
    }

    public void onBindViewHolder(SimpleViewHolder holder, int position) {
        final OrderBean bean = orders.get(position);
        // 初始化商品列表的内容
        holder.llItemOrderAllList.removeAllViews();
        // getGoodsList must not be null. An empty list leaves the nested list empty, and the count
        // below shows 0.
        for (int i = 0; i < bean.getGoodsList().size(); i++) {
            holder.llItemOrderAllList.addView(createGoodsView(bean.getGoodsList().get(i)));
        }
        // A status outside these five cases keeps the text, visibility and listeners left by
        // whichever order was last bound to this recycled holder.
        switch (bean.getStatus()) {
            case -10:
                holder.tvTransactionStatus.setText("订单已取消");
                holder.tvBottomLeft.setVisibility(View.GONE);
                holder.tvBottomRight.setVisibility(View.GONE);
                holder.line.setVisibility(View.GONE);
                break;
            // Status 0 is the only case whose cancel goes through OrderCancelConfirmListener;
            // status 10 uses OrderCancelReasonListener instead.
            case 0:
                holder.tvTransactionStatus.setText("等待付款");
                holder.tvBottomLeft.setVisibility(View.VISIBLE);
                holder.tvBottomRight.setVisibility(View.VISIBLE);
                holder.tvBottomLeft.setText("取消订单");
                holder.tvBottomRight.setText("立即付款");
                holder.line.setVisibility(View.VISIBLE);
                holder.tvBottomRight.setBackgroundResource(R.drawable.bg_order_btn_red);
                holder.tvBottomRight.setTextColor(activity.getResources().getColor(R.color.order_status));
                // 点击取消按钮时的处理
                holder.tvBottomLeft.setOnClickListener(new OrderCancelConfirmListener(this, bean, position));
                //点击立即付款按钮的处理
                holder.tvBottomRight.setOnClickListener(new OrderPayClickListener(this, bean));
                break;
            // Only the cancel button is shown. Hiding the right button keeps any listener left on
            // it from an earlier bind out of reach.
            case 10:
                holder.tvTransactionStatus.setText("等待发货");
                holder.tvBottomLeft.setVisibility(View.VISIBLE);
                holder.tvBottomLeft.setText("取消订单");
                holder.tvBottomRight.setVisibility(View.GONE);
                holder.line.setVisibility(View.VISIBLE);
                holder.tvBottomLeft.setOnClickListener(new OrderCancelReasonListener(this, bean, position));
                break;
            case 20:
                holder.tvTransactionStatus.setText("卖家已发货");
                holder.tvBottomLeft.setVisibility(View.VISIBLE);
                holder.tvBottomRight.setVisibility(View.VISIBLE);
                holder.tvBottomLeft.setText("查看物流");
                // 查看物流按钮的点击处理
                holder.tvBottomLeft.setOnClickListener(new OrderExpressClickListener(this, bean));

                holder.tvBottomRight.setText("确认收货");
                holder.tvBottomRight.setOnClickListener(new OrderConfirmReceiptListener(this, bean, position));
                holder.tvBottomRight.setBackgroundResource(R.drawable.bg_order_btn_red);
                holder.line.setVisibility(View.VISIBLE);
                holder.tvBottomRight.setTextColor(activity.getResources().getColor(R.color.order_status));
                break;
            // Completed orders show tracking only, through OrderTrackClickListener rather than the
            // OrderExpressClickListener used at status 20.
            case 200:
                holder.tvTransactionStatus.setText("交易完成");
                holder.tvBottomLeft.setVisibility(View.VISIBLE);
                holder.tvBottomLeft.setText("查看物流");
                holder.tvBottomRight.setVisibility(View.GONE);
                holder.line.setVisibility(View.VISIBLE);
                holder.tvBottomLeft.setOnClickListener(new OrderTrackClickListener(this, bean));
                break;
        }
        // The count is the number of goods entries, not the sum of their getNum quantities. An
        // order with two entries of 3 units each shows 2.
        holder.tvGoodsNum.setText(String.format(
                activity.getResources().getString(R.string.item_order_all_goods_num),
                String.valueOf(bean.getGoodsList().size())));
        holder.tvOrderPrice.setText(String.format(
                activity.getResources().getString(R.string.item_order_all_item_price),
                UiUtil.formatNumber(bean.getPayPrice())));

        Log.i("tea", "" + bean.getPayPrice());
        // The fee shown is always formatNumber(10.0), whatever the order holds.
        holder.tvExpressFee.setText(String.format(
                activity.getResources().getString(R.string.item_order_all_express_fee),
                UiUtil.formatNumber(10.0)));//   快递费10
        // A click anywhere on the row hands this adapter and the order to OrderPayStatusListener.
        holder.llItemOrderAll.setOnClickListener(new OrderPayStatusListener(this, bean));
    }

    /**
     * 显示物流跟踪
     *
     * @param code    快递码
     * @param company 发货公司名称
     */
    public void showExpressInfo(String code, String company) {
        // Starts the tracking screen from the owning activity and passes the code and company
        // under the keys 'code' and 'company'; the target must read the same keys.
        Intent intent = new Intent(activity, ShowExpressInfoActivity.class);
        intent.putExtra("code", code);
        intent.putExtra("company", company);
        activity.startActivity(intent);

    }

    /**
     * Replaces the reference only; the caller must notify the adapter before rows change.
     */
    public void setOrders(List<OrderBean> orders) {
        this.orders = orders;
    }

    @Override
    public int getItemCount() {
        return orders.size();
    }

    /**
     * 设置数据改变是的回调接口
     *
     * @param listener
     */
    public void setOnDataChangeListener(ApplyListener listener) {
        this.listener = listener;
    }

    /**
     * 处理网络请求的类
     */
    class OrderRequestCallback extends ApiCallback {

        int position;
        int action;

        /**
         * Records the row position and an action code for the request this callback answers.
         */
        public OrderRequestCallback(int position, int action) {
            this.position = position;
            this.action = action;
        }

        @Override
        public void onServerError(int errorCode, String message) {
            // Each outcome shows a toast and then reports to the listener. Server errors go to
            // onServerError, exceptions to onError and success to onDataChanged.
            super.onServerError(errorCode, message);

            ToastUtil.showToast(message);
            listener.onServerError();
        }

        @Override
        public void onException(Throwable e) {
            super.onException(e);
            // The toast shows the exception's toString, which holds its class name and message.
            ToastUtil.showToast(e.toString());
            listener.onError();
        }

        @Override
        public void onSuccessData(JSONObject obj, String message) {
            super.onSuccessData(obj, message);
            ToastUtil.showToast(message);
            // Success reports only through onDataChanged, and the adapter does not refresh itself,
            // so reloading rows is left to the listener.
            listener.onDataChanged();
        }
    }

    public static class SimpleViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_transaction_status)
        TextView tvTransactionStatus;
        @Bind(R.id.ll_item_order_all_list)
        LinearLayout llItemOrderAllList;
        @Bind(R.id.tv_goods_num)
        TextView tvGoodsNum;
        @Bind(R.id.tv_order_price)
        TextView tvOrderPrice;
        @Bind(R.id.tv_express_fee)
        TextView tvExpressFee;
        @Bind(R.id.line)
        View line;
        @Bind(R.id.tv_bottom_left)
        TextView tvBottomLeft;
        @Bind(R.id.tv_bottom_right)
        TextView tvBottomRight;
        @Bind(R.id.ll_item_order_all)
        LinearLayout llItemOrderAll;

        public SimpleViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


}
