/*
 * Backs a ListView of balance entries. getView reuses convertView and keeps a ViewHolder in its
 * tag. Each row shows a label picked from typeNames by the entry's type, the type name, the
 * formatted time and a signed fee whose sign and color depend on the type.
 */
package cn.belvabex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.belvabex.R;
import cn.belvabex.javabean.BalanceBean;
import cn.belvabex.util.UiUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * List adapter for balance entries.
 */
public class BalanceListAdapter extends BaseAdapter {

    private Context context;
    private List<BalanceBean> balances;
    private LayoutInflater inflater;
    /**
     * Indexed by type minus one, so types must run from 1 to typeNames.length.
     */
    private String[] typeNames;

    public BalanceListAdapter(Context context, List<BalanceBean> balances, String[] typeNames) {
        this.context = context;
        this.balances = balances;
        this.inflater = LayoutInflater.from(context);
        this.typeNames = typeNames;
    }

    @Override
    public int getCount() {
        return balances.size();
    }

    @Override
    public Object getItem(int position) {
        return balances.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is simply the position.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        BalanceBean balanceBean = balances.get(position);

        // A new row is inflated and its holder is stored as the tag. A recycled row returns that
        // holder from getTag, so the views are looked up only once per row view.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_balance_list, null);

            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Type 3 reads typeNames[2]. Type 0, or a type above the array length, throws
        // ArrayIndexOutOfBoundsException.
        holder.tvImg.setText(typeNames[balanceBean.getType() - 1]);
        holder.tvType.setText(balanceBean.getType_name());
        // getTime is read as milliseconds and formatted in the default time zone, with a new
        // formatter for each row.
        holder.tvDate.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(balanceBean.getTime())));
        // Types 1 and 2 count as income: "+" and colorPrimary. All other types get "-" and
        // colorAccent. Both branches set the color, so a recycled row never keeps the other color.
        if (balanceBean.getType() == 1 || balanceBean.getType() == 2) {
            holder.tvPrice.setTextColor(context.getResources().getColor(R.color.colorPrimary));
            holder.tvPrice.setText("+" + UiUtil.formatNumber(balanceBean.getFee()) + "换衣币");
        } else {
            holder.tvPrice.setTextColor(context.getResources().getColor(R.color.colorAccent));
            holder.tvPrice.setText("-" + UiUtil.formatNumber(balanceBean.getFee()) + "换衣币");
        }

        return convertView;
    }


    static class ViewHolder {
        @Bind(R.id.tv_img)
        TextView tvImg;
        @Bind(R.id.tv_type)
        TextView tvType;
        @Bind(R.id.tv_date)
        TextView tvDate;
        @Bind(R.id.tv_price)
        TextView tvPrice;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
