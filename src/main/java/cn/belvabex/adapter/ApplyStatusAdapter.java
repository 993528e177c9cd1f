/*
 * Shows the status-change history of one application as a RecyclerView list. Each row shows a date
 * and time split from the log entry's creation timestamp, plus one or two text lines chosen by the
 * entry's target status code. Some of those lines take a price or express code from the single
 * applyBean shared by all rows. The two RecyclerView callbacks delegate to createItemHolder and
 * bindItem, and getItemViewType gives the first row its own type so that it can carry the
 * highlighted style.
 */
package cn.belvabex.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.belvabex.R;
import cn.belvabex.base.BaseActivity;
import cn.belvabex.javabean.IsThroughApplyBean;
import cn.belvabex.util.UiUtil;

import java.util.Date;
import java.util.List;

/**
 * 申请记录的状态 列表
 */
public class ApplyStatusAdapter extends RecyclerView.Adapter {

    /**
     * Read by position in bindItem; its size is the item count, and the adapter holds the caller's
     * list itself.
     */
    private final List<IsThroughApplyBean.ApplyLogsBean> logs;
    private final BaseActivity activity;
    /**
     * Supplies the prices and express codes shown for statuses 30, 40, 60, 120, 200 and 20000,
     * whatever the row's position.
     */
    private final IsThroughApplyBean applyBean;

    public ApplyStatusAdapter(BaseActivity activity, List<IsThroughApplyBean.ApplyLogsBean> logs, IsThroughApplyBean applyBean) {
        this.activity = activity;
        this.logs = logs;
        this.applyBean = applyBean;
    }

    /**
     * Recolors the strip and both text lines with apply_brandItem and swaps vState1's background.
     * It also gives vState new RelativeLayout params: 8 dp converted to pixels wide and matching
     * the parent's height.
     */
    private void applyItemStyle(SimpleViewHolder holder) {
        holder.vState.setBackgroundColor(activity.getResources().getColor(R.color.apply_brandItem));
        holder.vState.setLayoutParams(new RelativeLayout.LayoutParams(UiUtil.dpToPx(activity.getResources(), 8), ViewGroup.LayoutParams.MATCH_PARENT));
        holder.vState1.setBackgroundResource(R.drawable.consign_state_n);
        holder.tvText1.setTextColor(activity.getResources().getColor(R.color.apply_brandItem));
        holder.tvText2.setTextColor(activity.getResources().getColor(R.color.apply_brandItem));
    }

    /**
     * Formats createdAt as milliseconds through UiUtil.formatDateTime and splits the result on
     * spaces. bindItem reads elements 0 and 1, so the formatted text needs a space; "A B" gives
     * {"A", "B"}.
     */
    private String[] splitDateTime(IsThroughApplyBean.ApplyLogsBean applyLog) {
        return UiUtil.formatDateTime(new Date(applyLog.getCreatedAt())).split(" ");
    }

    /**
     * viewType is not used: both types inflate item_apply_state. attachToRoot is false because
     * RecyclerView adds the view itself.
     */
    public ApplyStatusAdapter.SimpleViewHolder createItemHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(activity).inflate(R.layout.item_apply_state, parent, false);

        return new SimpleViewHolder(itemView);
    }

    public void bindItem(final SimpleViewHolder holder, int position) {
        // Debug log of list size and the position being bound.
        Log.i("tea", logs.size() + "----" + position);
        /**最顶部的状态显示样式*/
        if (position == 0) {
            // Only position 0 gets the highlighted style; other rows keep the layout's own style,
            // since getItemViewType keeps the top row's holder from being reused for them.
            applyItemStyle(holder);
        }
        // A recycled holder may come from a row that hid the second line.
        holder.tvText2.setVisibility(View.VISIBLE);

        IsThroughApplyBean.ApplyLogsBean applyLog = logs.get(position);
        String[] dateAndTime = splitDateTime(applyLog);
        holder.tvDays.setText(dateAndTime[0]);
        holder.tvTime.setText(dateAndTime[1]);

        // Codes -10 and 10 show a single line by hiding tvText2. Every other listed code sets both
        // lines, and 200 and 20000 share one text.
        switch (applyLog.getToStatus()) {
            case -10: //取消审核
                holder.tvText1.setText("您已取消审核!");
                holder.tvText2.setVisibility(View.GONE);
                break;
            case 10: //未通过系统评估
                holder.tvText1.setText("未通过系统评估哦~");
                holder.tvText2.setVisibility(View.GONE);
                break;
            case 20:
                holder.tvText1.setText("申请提交成功!");
                holder.tvText2.setText("请耐心等待系统评估");
                break;
            case 30: //系统估价完成
                holder.tvText1.setText("系统估价完成!");
                // The value from getOnlinePrice is joined into the string as returned, with no
                // formatting.
                holder.tvText2.setText("系统估价:" + applyBean.getOnlinePrice() + "换衣币");
                break;
            case 40:
                holder.tvText1.setText("同意发布，正在邮递~");
                holder.tvText2.setText("快递单号:" + applyBean.getFromExpressCode());
                break;
            case 50: //平台已收货
                holder.tvText1.setText("平台已收到发布商品!");
                holder.tvText2.setText("请耐心等待人工评估");
                break;
            case 60: //人工估价完成
                holder.tvText1.setText("人工估价完成!");
                holder.tvText2.setText("最终估价:" + applyBean.getDealPrice() + "换衣币");
                break;
            case 110: //取消发布
                holder.tvText1.setText("您已取消发布!");
                holder.tvText2.setText("请耐心等待返还商品");
                break;
            case 120: //返还
                holder.tvText1.setText("返还商品途中!");
                holder.tvText2.setText("快递单号:" + applyBean.getToExpressCode());
                break;
            case 200:
            case 20000:
                holder.tvText1.setText("交易成功!");
                holder.tvText2.setText("您已获得" + applyBean.getDealPrice() + "换衣币");
                break;
            case 130:   //确认收货
                holder.tvText1.setText("返还商品完成!");
                holder.tvText2.setText("您已确认收货");
                break;
        }
    }

    @Override
    public int getItemCount() {
        return logs.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returns 1 for position 0 and 0 for every other row. createItemHolder builds the same
        // layout for both types.
        return position == 0 ? 1 : 0;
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
     * Fields are package-private so that the generated ViewBinder can assign them; the constructor
     * fills them at creation.
     */
    public static class SimpleViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.v_state)
        View vState;
        @Bind(R.id.v_state1)
        View vState1;
        @Bind(R.id.tv_days)
        TextView tvDays;
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(R.id.tv_text1)
        TextView tvText1;   //状态 1
        @Bind(R.id.tv_text2)
        TextView tvText2;   //状态 2

        public SimpleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
