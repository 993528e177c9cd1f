/*
 * Shows the details and status history of one published item. onCreate sets up the toolbar and the
 * pull-to-refresh list, then calls loadDetails, which shows a progress dialog and requests the
 * item using the applyId intent extra and the session token. DetailsCallback handles the reply
 * directly on this activity's fields: on every outcome it ends the refresh and dismisses the
 * dialog. On success it parses the data into applyDetail and calls renderDetails, which fills in
 * the number, the first picture, the status text and the log list.
 */
package cn.belvabex.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import cn.belvabex.R;
import cn.belvabex.adapter.ApplyStatusAdapter;
import cn.belvabex.base.BaseActivity;
import cn.belvabex.javabean.IsThroughApplyBean;
import cn.belvabex.network.ApiCallback;
import cn.belvabex.util.Logger;
import cn.belvabex.util.NumberUtil;
import cn.belvabex.util.ToastUtil;
import cn.belvabex.view.recyclerview.PullToRefreshRecyclerView;

import java.util.List;

import org.json.JSONObject;

public class ApplyDetailsActivity extends BaseActivity {

    @Bind(R.id.tv_brand_id)
    TextView tvBrandId;
    @Bind(R.id.tv_apply_status)
    TextView tvApplyStatus;
    @Bind(R.id.rv_status_list)
    PullToRefreshRecyclerView mPullRefreshRecyclerView;
    @Bind(R.id.iv_apply_pic)
    ImageView ivApplyPic;

    /**
     * Inner list taken from mPullRefreshRecyclerView in onCreate; renderDetails sets its adapter.
     */
    private RecyclerView recyclerView;

    /**
     * Last parsed detail; null until the first successful reply, and renderDetails reads it only
     * after the null check in onSuccessData.
     */
    private IsThroughApplyBean applyDetail;

    @Override
    public int getLayoutId() {
        return R.layout.activity_apply_details;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("发布详情");
        setLeftAction("", R.drawable.ic_arrow_back_grey, new ApplyDetailsCloseClickListener(this));

        mPullRefreshRecyclerView.setHasPullUpFriction(false);
        recyclerView = mPullRefreshRecyclerView.getRefreshableView();

        // The inner list needs a layout manager before the adapter set in renderDetails can lay
        // out any rows.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        mPullRefreshRecyclerView.setOnRefreshListener(new ApplyDetailsRefreshListener(this));

        loadDetails();
    }

    public void loadDetails() {
        showProgressDialog("获取发布详情中...");
        Bundle bundle = getIntent().getExtras();
        // getInt yields 0 when the extra is absent, and the request is then made with id 0.
        int applyId = bundle.getInt("applyId");
        getApiRequests().getApplyDetails(getSessionPrefs().getToken(), applyId, new DetailsCallback());
    }

    private void renderDetails() {

        tvBrandId.setText(String.valueOf(applyDetail.getApplyNo()));

        // pics is a comma-separated list and only its first entry is shown, e.g. "a.jpg,b.jpg"
        // gives "a.jpg"; a value without commas is used whole.
        String pic = applyDetail.getPics().split(",")[0];

        loadImage(ivApplyPic, pic);
        // Maps the numeric status to a message. Statuses 30, 60 and 200 append the formatted deal
        // price, and 70, 80, 90, 100, 140 or any unlisted value fall through to the default text.
        switch (applyDetail.getStatus()) {
            case -10:
                tvApplyStatus.setText("您已主动取消此次发布");
                break;
            case 0:
                tvApplyStatus.setText("已保存");
                break;
            case 10:
                tvApplyStatus.setText("未通过系统审核");
                break;
            case 20:
                tvApplyStatus.setText("请等待系统评估");
                break;
            case 30:
                tvApplyStatus.setText("系统估价:    " + NumberUtil.formatNumber(applyDetail.getDealPrice()) + "换衣币");
                break;
            case 40:
                tvApplyStatus.setText("我们还没有拿到您的物品哦");
                break;
            case 50:
                tvApplyStatus.setText("已收货，请等待人工评估");
                break;
            case 60:
                tvApplyStatus.setText("最终估价:    " + NumberUtil.formatNumber(applyDetail.getDealPrice()) + "换衣币");
                break;
            case 110:
                tvApplyStatus.setText("等待寄回");
                break;
            case 120:
                tvApplyStatus.setText("您的衣物已为您寄回，请注意查收");
                break;
            case 130:
                tvApplyStatus.setText("您已确认收货");
                break;
            case 200:
                tvApplyStatus.setText("发布完成     恭喜您获得" + NumberUtil.formatNumber(applyDetail.getDealPrice()) + "换衣币");
                break;
            case 70:
            case 80:
            case 90:
            case 100:
            case 140:
            default:
                tvApplyStatus.setText("已完成");
                break;
        }
        List<IsThroughApplyBean.ApplyLogsBean> applyLogsList = applyDetail.getApplyLogs();
        // When there are no logs the adapter is left unchanged, so a refresh that returns no logs
        // keeps the earlier list on screen.
        if (null != applyLogsList) {
            ApplyStatusAdapter adapter = new ApplyStatusAdapter(ApplyDetailsActivity.this, applyLogsList, applyDetail);
            recyclerView.setAdapter(adapter);
        }
    }

    /**
     * An inner class, so the replies can reach the activity's views, dialog and applyDetail
     * directly.
     */
    class DetailsCallback extends ApiCallback {
        @Override
        public void onSuccessData(JSONObject data, String msg) {
            super.onSuccessData(data, msg);
            Log.i("tea",data.toString());
            // 完成刷新
            if (mPullRefreshRecyclerView != null)
                mPullRefreshRecyclerView.onRefreshComplete();
            ToastUtil.showToast(msg);
            dismissProgressDialog();
            // Parsing happens after the dialog is dismissed. A null result shows a failure toast
            // and closes the screen before renderDetails can read it.
            applyDetail = getJsonParser().parseApply(data);
            if (applyDetail == null) {
                ToastUtil.showToast("获取失败");
                finish();
                return;
            }
            renderDetails();
        }

        @Override
        public void onServerError(int code, String msg) {
            super.onServerError(code, msg);
            // 完成刷新
            if (mPullRefreshRecyclerView != null)
                mPullRefreshRecyclerView.onRefreshComplete();
            ToastUtil.showToast(msg);
            dismissProgressDialog();
        }

        @Override
        public void onException(Throwable throwable) {
            super.onException(throwable);
            // 完成刷新
            if (mPullRefreshRecyclerView != null)
                mPullRefreshRecyclerView.onRefreshComplete();
            // Network and parse failures are only logged; unlike onServerError, no toast is shown.
            Logger.error(throwable.toString());
            dismissProgressDialog();
        }
    }





}
