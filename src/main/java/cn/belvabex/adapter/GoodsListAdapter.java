/*
 * Shows goods as RecyclerView rows using a layout chosen by the caller. onCreateViewHolder
 * inflates that layout, and the holder finds its views through ButterKnife. onBindViewHolder then
 * loads the first picture, the price and the name from the GoodsBean at that position. Only with
 * item_goods_list does it also fill in the brand, a category name looked up in the app database,
 * the size and the equipment. setGoods swaps the list reference without notifying the
 * RecyclerView.
 */
package cn.belvabex.adapter;

import android.content.Context;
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

import cn.belvabex.App;
import cn.belvabex.R;
import cn.belvabex.javabean.GoodsBean;
import cn.belvabex.util.UiUtil;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;
import java.util.Map;

public class GoodsListAdapter extends RecyclerView.Adapter<GoodsListAdapter.SimpleViewHolder> {

    private final Context context;
    private List<GoodsBean> goods;
    private final int layoutId;
    private final Map<String, String> categoryNames;

    public GoodsListAdapter(Context context, int layoutId, List<GoodsBean> goods) {
        this.context = context;
        this.goods = goods;
        this.layoutId = layoutId;
        categoryNames = UiUtil.getKeyMap();
    }

    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(layoutId, parent, false);
        return new SimpleViewHolder(view);
    }

    public void onBindViewHolder(SimpleViewHolder holder, int position) {
        GoodsBean bean = goods.get(position);
        if (!TextUtils.isEmpty(bean.getPics())) {
            // pics is a comma-separated list, and only the part before the first comma is loaded.
            // For 'a.jpg,b.jpg' the url is 'a.jpg'; for ',b.jpg' it is empty and no load starts.
            String url = bean.getPics().split(",")[0];//得到图片地址文字，产生请求
            if (!TextUtils.isEmpty(url)){
                ImageLoader.getInstance().displayImage(url, holder.ivGoodsPic);
            }
        }

        // The price string resource is a format pattern with one slot, which receives the
        // formatted price.
        holder.tvGoodsPrice.setText(String.format(
                context.getResources().getString(R.string.item_order_all_item_price),
                UiUtil.formatNumber(bean.getPrice())));


        holder.tvGoodsName.setText(bean.getName());
        // Any other layout leaves these four text views untouched, though the holder still
        // requires them to exist.
        if (layoutId == R.layout.item_goods_list) {
            holder.tv_brand.setText(bean.getBrand());
            // The category id is turned into a display name through the app's database manager,
            // during binding.
            String kindString = App.getInstance().getDbManager().findKindName(bean.getCategoryId());
            holder.tv_kind.setText(kindString);
            holder.tv_goods_size.setText("尺码:" + bean.getSize());
            holder.tv_equipment.setText(bean.getEquipment());
        }

        Log.e("TAG", "goods.getName():" + bean.getName());
    }

    /**
     * Replaces the reference only; the caller must call a notify method before the RecyclerView
     * shows the new goods.
     */
    public void setGoods(List<GoodsBean> goods) {
        this.goods = goods;
    }

    @Override
    public int getItemCount() {
        return goods.size();
    }


    public static class SimpleViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_goods_pic)
        ImageView ivGoodsPic;
        @Bind(R.id.tv_goods_price)
        TextView tvGoodsPrice;
        @Bind(R.id.tv_goods_name)
        TextView tvGoodsName;
        @Bind(R.id.tv_brand)
        TextView tv_brand;
        @Bind(R.id.tv_kind)
        TextView tv_kind;
        @Bind(R.id.tv_goods_size)
        TextView tv_goods_size;
        @Bind(R.id.tv_equipment)
        TextView tv_equipment;
        @Bind(R.id.ll_color)
        LinearLayout llColor;

        public SimpleViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
