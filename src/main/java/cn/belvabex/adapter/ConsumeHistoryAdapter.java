/*
 * Shows balance records as RecyclerView rows. Each row is inflated from one item layout, and the
 * holder finds its views through ButterKnife. onBindViewHolder then fills in the date, the type
 * name and a signed, colour-coded amount from the BalanceBean at that position. The adapter keeps
 * the caller's list by reference, so the row count is always that list's current size.
 */
package cn.belvabex.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.belvabex.R;
import cn.belvabex.javabean.BalanceBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ConsumeHistoryAdapter extends RecyclerView.Adapter<ConsumeHistoryAdapter.SimpleViewHolder> {
    private final Context context;
    /**
     * Taken as given from the constructor and must not be null, since getItemCount and
     * onBindViewHolder use it directly.
     */
    List<BalanceBean> beans;

    public ConsumeHistoryAdapter(Context context, List<BalanceBean> beans) {
        this.beans = beans;
        this.context = context;
    }


    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.activity_mine_asset_item, parent, false);
        return new SimpleViewHolder(view);
    }

    public void onBindViewHolder(SimpleViewHolder holder, int position) {

        BalanceBean bean = beans.get(position);
        SimpleDateFormat dateFormat=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Date reads getTime as epoch milliseconds, and the pattern formats it in the device's
        // default time zone.
        holder.date.setText(dateFormat.format(new Date(bean.getTime())));
        holder.name.setText(bean.getType_name());
        // Types 0 and 3 count as incoming: red text, the in icon and a '+' sign. Every other type,
        // including unknown ones, is shown as outgoing with '-'. For example, type 3 with fee 12.5
        // shows '+' followed by formatNumber(12.5).
        if(bean.getType()==0||bean.getType()==3){
            holder.consume.setTextColor(Color.parseColor("#ff6966"));
            holder.IvConsume.setBackgroundResource(R.drawable.wallet_in_icon);
            holder.consume.setText("+" + cn.belvabex.util.UiUtil.formatNumber(bean.getFee()));
        }else {
            holder.consume.setTextColor(Color.parseColor("#8795c3"));
            holder.consume.setText("-" + cn.belvabex.util.UiUtil.formatNumber(bean.getFee()));
            holder.IvConsume.setBackgroundResource(R.drawable.wallet_out_icon);
        }
        Log.e("TAG","name："+bean.getType_name());
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    public static class SimpleViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_mine_asset_consume_in)
        TextView consume;
        @Bind(R.id.tv_mine_asset_name_in)
        TextView name;
        @Bind(R.id.tv_mine_asset_name_in_date)
        TextView date;
        @Bind(R.id.iv_mine_asset_consume_in)
        ImageView IvConsume;

        public SimpleViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
