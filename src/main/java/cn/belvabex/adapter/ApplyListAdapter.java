/*
 * Shows a user's publish applications in a RecyclerView, one row per IsThroughApplyBean.
 * bindHolder turns each bean's numeric status into a title, a status line, the labels and
 * visibility of two buttons, and their click listeners, then loads the first picture. The listener
 * objects receive this adapter plus a position or bean. ApplyRequestCallback handles the result of
 * a request: it moves the bean at its stored position to a new status and reports to the
 * ApplyListener. That listener is called on every result without a null check, so
 * setOnDataChangeListener has to run before any request completes.
 */
package cn.belvabex.adapter;

import android.content.Intent;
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
import cn.belvabex.activity.ShowExpressInfoActivity;
import cn.belvabex.base.BaseActivity;
import cn.belvabex.dialog.ApplyAcDialog;
import cn.belvabex.dialog.ApplyEditExpressDialog;
import cn.belvabex.javabean.IsThroughApplyBean;
import cn.belvabex.listener.ApplyListener;
import cn.belvabex.network.ApiCallback;
import cn.belvabex.util.Logger;
import cn.belvabex.util.ToastUtil;
import cn.belvabex.util.UiUtil;

import java.util.List;

import org.json.JSONObject;

public class ApplyListAdapter extends RecyclerView.Adapter<ApplyListAdapter.SimpleViewHolder> {
    /**
     * Serves as the inflater context, the image loader and the starter of new activities.
     */
    final BaseActivity activity;
    /**
     * Held by reference. Callbacks change the status of beans inside this list in place.
     */
    List<IsThroughApplyBean> items;

    public ApplyListAdapter(BaseActivity activity, List<IsThroughApplyBean> items) {
        this.activity = activity;
        this.items = items;
    }

    /**
     * Swaps the whole list and redraws every row, because positions in the old list no longer
     * apply.
     */
    public void setItems(List<IsThroughApplyBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // items must be non-null by the time the RecyclerView asks for a count.
        return items.size();
    }

    @Override
    public void onBindViewHolder(SimpleViewHolder holder, int position) {
        bindHolder(holder, position);
    }

    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }


    /**
     * Inflates without attaching to parent, since the RecyclerView attaches the row itself.
     */
    public SimpleViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_apply_list, parent, false);
        return new SimpleViewHolder(view);
    }

    /**
     * Holders are recycled, so every branch must set each text, button visibility and listener it
     * relies on. A value left unset keeps what a previous row showed.
     */
    public void bindHolder(SimpleViewHolder holder, final int position) {
        final IsThroughApplyBean bean = items.get(position);
        // The listener keeps the position from bind time. It refers to the right bean only until
        // the list changes and the row is bound again.
        holder.rlApplyItem.setOnClickListener(new ApplyDetailClickListener(this, position));
        // Status 0 (saved): only the publish button shows, and the status line is blanked.
        if (bean.getStatus() == 0) {
            //已保存
            holder.tvApplyTitle.setText("已保存");
            holder.tvApplyStatus.setText("");
            holder.tvBrandId.setText(bean.getApplyNo());
            holder.btnApply.setText("申请发布");
            holder.btnApply.setVisibility(View.VISIBLE);
            holder.btnCancelApply.setVisibility(View.GONE);
            holder.btnApply.setOnClickListener(new ApplySubmitListener(this, position));

        } else if (bean.getStatus() == 10) {
            holder.tvApplyStatus.setText("系统审核未通过");
            holder.tvApplyTitle.setText("未通过");
            holder.tvBrandId.setText(bean.getApplyNo());
            holder.btnCancelApply.setVisibility(View.GONE);
            holder.btnApply.setVisibility(View.VISIBLE);
            holder.btnApply.setText("删除发布");
            holder.btnApply.setOnClickListener(new ApplyDeleteListener(this, position));


        } else if (bean.getStatus() == 30) {
            holder.tvBrandId.setText(bean.getApplyNo());
            holder.tvApplyStatus.setText("系统估价:    " + UiUtil.formatNumber(bean.getOnlinePrice()) + "换衣币");
            holder.tvApplyTitle.setText("评估中");
            holder.btnCancelApply.setVisibility(View.VISIBLE);
            holder.btnCancelApply.setText("撤销发布");
            holder.btnCancelApply.setOnClickListener(new ApplyWithdrawDialogListener(this, position));
            holder.btnApply.setVisibility(View.VISIBLE);
            holder.btnApply.setText("同意估价");
            holder.btnApply.setOnClickListener(new ApplyEditExpressListener(this, position));

        } else if (bean.getStatus() == 20) {
            holder.tvBrandId.setText(bean.getApplyNo());
            holder.tvApplyStatus.setText("请等待系统审核");
            holder.tvApplyTitle.setText("待评估");
            holder.btnCancelApply.setVisibility(View.GONE);
            holder.btnApply.setVisibility(View.VISIBLE);
            holder.btnApply.setText("提醒评估");
            holder.btnApply.setOnClickListener(new ApplyEstimateDialogListener(this));
        } else if (bean.getStatus() == 40) {
            holder.tvBrandId.setText(bean.getApplyNo());
            holder.tvApplyStatus.setText("我们还没有拿到您的物品哦");
            holder.tvApplyTitle.setText("评估中");
            holder.btnCancelApply.setVisibility(View.GONE);
            holder.btnApply.setVisibility(View.VISIBLE);
            holder.btnApply.setText("查看物流");
            holder.btnApply.setOnClickListener(new ViewLogisticsListener(this, bean));

        } else if (bean.getStatus() == 50) {
            holder.tvBrandId.setText(bean.getApplyNo());
            holder.tvApplyStatus.setText("已收货，请等待人工评估");
            holder.tvApplyTitle.setText("评估中");
            holder.btnCancelApply.setVisibility(View.GONE);
            holder.btnApply.setVisibility(View.VISIBLE);
            holder.btnApply.setText("提醒评估");
            holder.btnApply.setOnClickListener(new RemindReceiptEvaluationListener(this));
        } else if (bean.getStatus() == 60) {
            holder.tvBrandId.setText(bean.getApplyNo());
            holder.tvApplyTitle.setText("评估中");
            holder.tvApplyStatus.setText("最终估价:    " + UiUtil.formatNumber(bean.getDealPrice()) + "换衣币");
            holder.btnApply.setVisibility(View.VISIBLE);
            holder.btnCancelApply.setVisibility(View.VISIBLE);
            holder.btnApply.setText("同意估价");
            holder.btnApply.setOnClickListener(new AgreeFinalPriceListener(this, position));
            holder.btnCancelApply.setText("撤销发布");
            holder.btnCancelApply.setOnClickListener(new ApplyRevokeDialogListener(this, position));
        } else if (bean.getStatus() == 200) {
            holder.tvBrandId.setText(bean.getApplyNo());
            holder.tvApplyTitle.setText("已完成");
            holder.tvApplyStatus.setText("发布完成     恭喜您获得" + UiUtil.formatNumber(bean.getDealPrice()) + "换衣币");
            holder.btnApply.setVisibility(View.GONE);
            holder.btnCancelApply.setVisibility(View.GONE);
        } else if (bean.getStatus() == -10) {
            holder.tvBrandId.setText(bean.getApplyNo());
            holder.tvApplyStatus.setText("您已主动取消此次发布");
            holder.tvApplyTitle.setText("已撤销");
            holder.btnCancelApply.setVisibility(View.GONE);
            holder.btnApply.setVisibility(View.GONE);
        } else if (bean.getStatus() == 110) {
            holder.tvBrandId.setText(bean.getApplyNo());
            holder.tvApplyStatus.setText("等待寄回");
            holder.tvApplyTitle.setText("已撤销");
            holder.btnCancelApply.setVisibility(View.GONE);
            holder.btnApply.setVisibility(View.VISIBLE);
            holder.btnApply.setText("提醒寄回");
            holder.btnApply.setOnClickListener(new ApplyTipDialogListener(this));
        } else if (bean.getStatus() == 120) {
            holder.tvBrandId.setText(bean.getApplyNo());
            holder.tvApplyStatus.setText("您的衣物已为您寄回，请注意查收");
            holder.tvApplyTitle.setText("已撤销");
            holder.btnCancelApply.setVisibility(View.VISIBLE);
            holder.btnCancelApply.setText("查看物流");
            holder.btnCancelApply.setOnClickListener(new ApplyExpressTrackListener(this, bean));
            holder.btnApply.setVisibility(View.VISIBLE);
            holder.btnApply.setText("确认收货");
            holder.btnApply.setOnClickListener(new ApplyConfirmReceiptListener(this, position));
        } else if (bean.getStatus() == 130) {
            holder.tvBrandId.setText(bean.getApplyNo());
            holder.tvApplyStatus.setText("您已确认收货");
            holder.tvApplyTitle.setText("已撤销");
            holder.btnCancelApply.setVisibility(View.GONE);
            holder.btnApply.setVisibility(View.GONE);
        } else {
            holder.tvBrandId.setText(bean.getApplyNo());
            holder.tvApplyTitle.setText("已完成");
            holder.tvApplyStatus.setText("已完成");
            holder.btnApply.setVisibility(View.GONE);
            holder.btnCancelApply.setVisibility(View.GONE);
        }


        // Only the first comma-separated entry is loaded. For example, "a.jpg,b.jpg" loads
        // "a.jpg". A value with no comma is used whole, and pics must be non-null.
        activity.loadImage(holder.ivApplyPic, bean.getPics().split(",")[0]);


    }

    /**
     * The fields are package-visible so the ViewBinder in this package can assign them. Both
     * buttons are handled only through the TextView API.
     */
    public static class SimpleViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_apply_title)
        TextView tvApplyTitle;
        @Bind(R.id.iv_apply_pic)
        ImageView ivApplyPic;
        @Bind(R.id.tv_apply_status)
        TextView tvApplyStatus;
        @Bind(R.id.btn_cancel_apply)
        TextView btnCancelApply;
        @Bind(R.id.btn_apply)
        TextView btnApply;
        @Bind(R.id.rl_apply_item)
        RelativeLayout rlApplyItem;
        @Bind(R.id.tv_brand_id)
        TextView tvBrandId;
        @Bind(R.id.rl_color)
        LinearLayout rlColor;

        public SimpleViewHolder(View itemView) {
            super(itemView);
            // Fills the fields once per inflated row, so recycled rows reuse them without further
            // lookups.
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Opens the express-tracking screen, passing the tracking code and carrier under the "code"
     * and "company" extras.
     */
    public void openExpressInfo(String code, String company) {
        Intent intent = new Intent(activity, ShowExpressInfoActivity.class);
        intent.putExtra("code", code);
        intent.putExtra("company", company);
        activity.startActivity(intent);
    }

    /**
     * One dialog instance is shared by all rows. A successful actionCancelPublish dismisses it.
     */
    ApplyAcDialog applyAcDialog = new ApplyAcDialog();


    /**
     * A successful actionEditExpress dismisses this dialog, so it must refer to the shown dialog
     * by the time that response arrives.
     */
    ApplyEditExpressDialog editExpressDialog;
    /**
     * Each action code fixes the status written on success: 1→20, 2→200, 3→110, 4→-10, 5→40,
     * 6→130. They serve as case labels, so they must stay constant initializers.
     */
    private final int actionRequestAppraisal = 1;
    private final int actionFinish = 2;
    private final int actionCancelPublish = 3;
    private final int actionWithdraw = 4;
    private final int actionEditExpress = 5;
    private final int actionConfirmReceipt = 6;


    /**
     * Result handler for one request. It remembers which action produced the request and which row
     * it concerns.
     */
    class ApplyRequestCallback extends ApiCallback {
        int action;
        int position;

        public ApplyRequestCallback(int action, int position) {
            this.action = action;
            this.position = position;
        }


        /**
         * Shows the server's message and reports onServerError. The bean's status is left
         * unchanged.
         */
        @Override
        public void onServerError(int code, String msg) {
            super.onServerError(code, msg);
            ToastUtil.showToast(msg);
            listener.onServerError();
        }

        @Override
        public void onException(Throwable error) {
            super.onException(error);
            Logger.error(error.toString());
            ToastUtil.showToast(error.toString());

            listener.onError();
        }

        @Override
        public void onSuccessData(JSONObject data, String message) {
            super.onSuccessData(data, message);
            ToastUtil.showToast(message);
            final IsThroughApplyBean bean = items.get(position);
            switch (action) {
                case actionRequestAppraisal:
                    bean.setStatus(20);
                    break;
                case actionFinish:
                    bean.setStatus(200);
                    break;
                case actionCancelPublish:
                    applyAcDialog.dismissAllowingStateLoss();
                    //评估主动放弃发布的状态是等待寄回
                    bean.setStatus(110);
                    break;
                case actionWithdraw:
                    //撤回发布的状态是已撤销
                    bean.setStatus(-10);
                    break;
                case actionEditExpress:
                    editExpressDialog.dismissAllowingStateLoss();
                    bean.setStatus(40);
                    break;
                case actionConfirmReceipt:
                    bean.setStatus(130);
                    break;
            }
            listener.onDataChanged();
        }
    }

    /**
     * Receives every outcome of ApplyRequestCallback: data changed, server error or exception.
     */
    private ApplyListener listener;

    public void setOnDataChangeListener(ApplyListener onDataChangeListener) {
        this.listener = onDataChangeListener;
    }


}
