/*
 * Shows a list of WatchBean goods in a RecyclerView, each row with a picture, a price and a name.
 * onCreateViewHolder inflates item_goods_list into a SimpleViewHolder whose views ButterKnife
 * fills in, and onBindViewHolder copies the bean at that position into them. The list is held by
 * reference, so changes to it appear once the caller notifies the adapter.
 */
package cn.belvabex.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.belvabex.R;
import cn.belvabex.javabean.WatchBean;
import cn.belvabex.util.UiUtil;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class WatchLayoutAdapter extends RecyclerView.Adapter{
    // 上下文
    private final Context context;

    // 数据
    private final List<WatchBean> items;

    public static class SimpleViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_goods_pic)
        ImageView ivGoodsPic;
        @Bind(R.id.tv_goods_price)
        TextView tvGoodsPrice;
        @Bind(R.id.tv_goods_name)
        TextView tvName;

        public SimpleViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 构造方法
     *
     * @param context 上下文
     * @param items   数据
     */
    public WatchLayoutAdapter(Context context,List<WatchBean> items) {
        this.context=context;
        this.items=items;
    }


    public SimpleViewHolder createSimpleViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_goods_list, parent, false);
        return new SimpleViewHolder(view);
    }


    public void bindItem(SimpleViewHolder holder, int position) {
        WatchBean bean = items.get(position);
        if (!TextUtils.isEmpty(bean.getPics())) {
            // pics holds comma-separated URLs, and only the first one is loaded. For example,
            // "a.jpg,b.jpg" gives "a.jpg", while ",b.jpg" gives an empty first entry and no image
            // is requested.
            String url = bean.getPics().split(",")[0];
            if (!TextUtils.isEmpty(url)) {
                ImageLoader.getInstance().displayImage(url, holder.ivGoodsPic);
            }
        }
        // The price text fills the item_order_all_item_price format string with the price as
        // UiUtil.formatNumber renders it.
        holder.tvGoodsPrice.setText(String.format(context.getResources().getString(R.string.item_order_all_item_price), UiUtil.formatNumber(bean.getPrice())));
        holder.tvName.setText(bean.getName());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates a SimpleViewHolder.
        bindItem((SimpleViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createSimpleViewHolder(parent, viewType);
    }

}
