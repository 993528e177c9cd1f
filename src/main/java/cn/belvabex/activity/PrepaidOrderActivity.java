/*
 * Loads one order by the orderId extra, lists its goods with totals and balance, counts down the
 * order's fifteen-minute window and drives payment. OrderDetailCallback stores order and balance,
 * then refreshViews fills the list and starts the countdown. Until then order is null, so
 * startCountdown from onResume returns at once. Each PaymentCallback reads payStatus, set just
 * before its request, to decide what a success means. Remaining seconds reach the label through
 * CountdownEvent, and the Timer is cancelled in onPause and rebuilt in onResume.
 */
package cn.belvabex.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.belvabex.R;
import cn.belvabex.base.BaseActivity;
import cn.belvabex.event.CountdownEvent;
import cn.belvabex.javabean.GoodsBean;
import cn.belvabex.javabean.OrderBean;
import cn.belvabex.network.ApiCallback;
import cn.belvabex.util.ToastUtil;
import cn.belvabex.util.TimeUtil;
import cn.belvabex.util.UiUtil;
import cn.belvabex.wxapi.WXPayEntryActivity;

import de.greenrobot.event.EventBus;

import java.util.Calendar;
import java.util.Map;
import java.util.TimeZone;
import java.util.Timer;

import org.json.JSONObject;

/**
 * Shows an unpaid order and counts down its time limit. Payment runs in three steps: freezeBalance,
 * then the external pay screen, then confirmPayment or cancelPayment depending on its result.
 */
public class PrepaidOrderActivity extends BaseActivity {

    @Bind(R.id.tv_keep_time)
    TextView tvKeepTime;
    @Bind(R.id.ll_goods_list)
    LinearLayout llGoodsList;
    @Bind(R.id.tv_balance)
    TextView tvBalance;
    @Bind(R.id.tv_pay_num)
    TextView tv_pay_num;
    @Bind(R.id.tv_my_money)
    TextView tv_my_money;
    @Bind(R.id.tv_sum_money)
    TextView tvSumMoney;
    @Bind(R.id.tv_recharge_now)
    TextView tv_recharge_now;
    @Bind(R.id.btn_init_order)
    Button btn_init_order;
    @Bind(R.id.rg_payment)
    RadioGroup rg_payment;

    /**
     * Created in onCreate before loadOrderDetail starts, so it is ready when fillGoodsList
     * inflates rows.
     */
    private LayoutInflater inflater;

    private Timer countdownTimer;  // 倒计时
    /**
     * Derived in fillGoodsList as balance minus totalPrice minus 10; a negative value disables the
     * pay button.
     */
    private double leftBalance;  // 支付后的余额
    int countdownSeconds;          // 剩余秒
    private OrderBean order;

    /**
     * Tells the shared PaymentCallback which request it is answering: 0 is freezeBalance, 2 is
     * confirmPayment and -1 is cancelPayment. A success while this is 1 or -1 does nothing.
     */
    private int payStatus = 0; // 0--请求微信回调数据，  1--支付请求，  2-- 支付成功
    /**
     * fillGoodsList adds to it with +=, so it equals the order sum only when the list is filled
     * once per screen.
     */
    double totalPrice = 0; // 订单的总金额

    private double balance;

    /**
     * Only the two known radio ids change payType; any other checked id keeps the previous choice,
     * which starts as payTypeWeixin.
     */
    private void setupPaymentListener() {
        rg_payment.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_ali) {
                    payType = payTypeAli;
                } else if (checkedId == R.id.rb_wechat) {
                    payType = payTypeWeixin;
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_prepaid_order;
    }

    /**
     * 初始化标题
     */
    private void initTitle() {
        setTitle("等待支付");
        // 关闭
        setLeftAction("", R.drawable.ic_arrow_back_grey, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the positive button finishes; the negative button has no listener, so it
                // just dismisses the dialog.
                new AlertDialog.Builder(PrepaidOrderActivity.this)
                        .setMessage("订单尚未支付完成，关闭后订单将被取消")
                        .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int i) {
                                finish();
                            }
                        })
                        .setNegativeButton("取消", null)
                        .show();
            }
        });
    }

    /**
     * 加载订单详情
     */
    private void loadOrderDetail() {
        Bundle bundle = getIntent().getExtras();
        // With no extras no request is sent and the screen stays empty; a missing orderId key
        // reads as 0.
        if (bundle != null) {
            int id = bundle.getInt("orderId");
            showProgressDialog("获取订单详情中...");
            getApiRequests().getOrderDetail(getSessionPrefs().getToken(), id, new OrderDetailCallback());
        }
    }

    /**
     * Errors and exceptions show the message, hide the progress dialog and close the screen. A
     * success stores order and balance and calls refreshViews, or closes when parseOrder returns
     * null.
     */
    class OrderDetailCallback extends ApiCallback {
        @Override
        public void onServerError(int code, String msg) {
            super.onServerError(code, msg);
            ToastUtil.showToast(msg);
            dismissProgressDialog();
            finish();
        }

        @Override
        public void onException(Throwable throwable) {
            super.onException(throwable);
            ToastUtil.showToast(throwable.toString());
            dismissProgressDialog();
            finish();
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onSuccessData(JSONObject jo, String msg) {
            super.onSuccessData(jo, msg);
            ToastUtil.showToast(msg);
            dismissProgressDialog();
            Map<String, Object> map = getJsonParser().parseOrder(jo);
            if (map != null) {
                order = (OrderBean) map.get("order");
                // parseOrder must put an OrderBean under "order" and a Double under
                // "balance". A missing balance throws when it is unboxed.
                balance = (Double) map.get("balance");
                refreshViews();
            } else {
                ToastUtil.showToast("数据解析失败");
                finish();
            }
        }
    }

    /**
     * 刷新视图
     */
    private void refreshViews() {
        // 填充商品列表, 价格, 个数
        fillGoodsList();
        // 开始倒计时
        startCountdown();
    }

    /**
     * 填充商品列表
     */
    private void fillGoodsList() {
        int sumNum = 0;
        for (GoodsBean g : order.getGoodsList()) {
            // Inflating against llGoodsList with attachToRoot false gives the row that parent's
            // layout params; addView below attaches it once.
            View v = inflater.inflate(R.layout.item_order_all_item, llGoodsList, false);
            ImageView ivGoodsPic = (ImageView) v.findViewById(R.id.iv_goods_pic);
            TextView tvGoodsName = (TextView) v.findViewById(R.id.tv_goods_name);
            TextView tvGoodsPrice = (TextView) v.findViewById(R.id.tv_goods_price);
            TextView tvGoodsNum = (TextView) v.findViewById(R.id.tv_goods_num);
            TextView tvGoodsType = (TextView) v.findViewById(R.id.tv_goods_type);
            TextView tvGoodsBrand = (TextView) v.findViewById(R.id.tv_goods_brand);
            TextView tvGoodsSize = (TextView) v.findViewById(R.id.tv_goods_size);
            TextView tvGoodsNeckline = (TextView) v.findViewById(R.id.tv_goods_necklace);

            // Only the first comma-separated entry of getPics() is loaded; a value without a comma
            // is used whole.
            loadImage(ivGoodsPic, g.getPics().split(",")[0]);
            tvGoodsName.setText(g.getName());
            tvGoodsPrice.setText(UiUtil.formatNumber(g.getPrice()));
            tvGoodsNum.setText(String.format(getResources().getString(R.string.item_order_all_item_num), String.valueOf(g.getNum())));
            tvGoodsBrand.setText(g.getBrand());
            tvGoodsSize.setText(g.getSize());
            tvGoodsNeckline.setText(g.getEquipment());

            llGoodsList.addView(v);

            // Price times quantity per line: lines of 30×2 and 20×1 add 80 to totalPrice.
            totalPrice += g.getPrice() * g.getNum();
            sumNum += g.getNum();
        }

        tv_recharge_now.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvSumMoney.setText(UiUtil.formatNumber(totalPrice) + "换衣币");
        // Example: balance 100 and totalPrice 80 give 10, which enables the button; balance 85
        // gives -5, which disables it.
        leftBalance = balance - totalPrice - 10;
        tvBalance.setText(UiUtil.formatNumber(leftBalance));
        if (leftBalance < 0.00) {
            btn_init_order.setEnabled(false);
        }else {
            btn_init_order.setEnabled(true);
        }
        tv_pay_num.setText(UiUtil.formatNumber(totalPrice));
        tv_my_money.setText(UiUtil.formatNumber(balance));

    }

    /**
     * 开始倒计时
     */
    private void startCountdown() {
        if (order == null) {
            return;
        }
        // 计算时间, 订单在创建后 15 分钟内有效
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+8"));
        long distance = Calendar.getInstance().getTimeInMillis() - order.getCreatedAt();
        if (distance >= 900000L) {
            finish();
            ToastUtil.showToast("订单已超时");
        } else {
            // getCreatedAt() is used as epoch milliseconds: an order created 5 minutes ago gives
            // distance 300000 and (900000 - 300000) / 1000 = 600 seconds.
            countdownSeconds = (int) ((900000L - distance) / 1000);
        }

        // 开始计时器
        countdownTimer = new Timer();
        countdownTimer.schedule(new PrepaidCountdownTask(this), 0, 1000);
    }

    private final int payTypeAli = 1;
    private final int payTypeWeixin = 2;
    int payType = payTypeWeixin;

    /**
     * 跳转充值界面
     */

    @OnClick(R.id.tv_recharge_now)
    void jump2Recharge() {
        startActivityOf(RechargeActivity.class);
    }

    /**
     * Refuses when balance is below totalPrice. Otherwise payStatus is reset to 0 before
     * freezeBalance, so its success counts as the first step even after an earlier cancelled
     * attempt.
     */
    @OnClick(R.id.btn_init_order)
    void payment() {
        if (balance < totalPrice) {
            ToastUtil.showToast("余额不足，请充值");
            return;
        }
        payStatus = 0;
        showProgressDialog("正在支付中");
        getApiRequests().freezeBalance(getSessionPrefs().getToken(), order.getId(), new PaymentCallback());

    }

    /**
     * One class answers all three requests. Errors only show the message and hide the dialog,
     * leaving payStatus as it was.
     */
    class PaymentCallback extends ApiCallback {

        @Override
        public void onServerError(int code, String msg) {
            super.onServerError(code, msg);
            ToastUtil.showToast(msg);
            dismissProgressDialog();
        }

        @Override
        public void onException(Throwable throwable) {
            super.onException(throwable);
            ToastUtil.showToast(throwable.toString());
            dismissProgressDialog();
        }

        @Override
        public void onSuccessData(JSONObject jo, String msg) {
            super.onSuccessData(jo, msg);
            dismissProgressDialog();
            if (payStatus == 0) { // 请求回调数据
                // Set to 1 before the pay screen opens with request code 1002. Its outcome returns
                // through onActivityResult, which sets 2 or -1 before the next request.
                payStatus = 1;
                Intent i = new Intent(PrepaidOrderActivity.this, WXPayEntryActivity.class);
                i.putExtra("fee", "10");
                i.putExtra("rechargeId", String.valueOf(order.getId()));
                if (payType == payTypeAli) { // 支付宝
                    i.putExtra("type", "ali");
                } else if (payType == payTypeWeixin) { // 微信
                    i.putExtra("type", "weixin");
                }
                startActivityForResult(i, 1002);
            } else if (payStatus == 2) {
                ToastUtil.showToast(msg);
                startActivityOf(PaySuccessActivity.class);
                finish();
            }

        }
    }

    /**
     * Reads only resultCode. RESULT_OK confirms with payStatus 2, and that success opens
     * PaySuccessActivity and closes this screen. Any other result, including RESULT_CANCELED from
     * a back press, cancels with payStatus -1.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            payStatus = 2;
            getApiRequests().confirmPayment(getSessionPrefs().getToken(), order.getId(), new PaymentCallback());
        } else {
            ToastUtil.showToast("支付失败");
            payStatus = -1;
            getApiRequests().cancelPayment(getSessionPrefs().getToken(), order.getId(), new PaymentCallback());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so CountdownEvent reaches this screen for
        // its whole life, even while paused.
        EventBus.getDefault().register(this);
        inflater = LayoutInflater.from(this);
        initTitle();
        setupPaymentListener();
        loadOrderDetail();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus delivers onEventMainThread on the main thread, so updating tvKeepTime is allowed
     * here. countdownSeconds is replaced by the event's value, and zero or less closes the screen.
     */
    public void onEventMainThread(CountdownEvent e) {
        countdownSeconds = e.seconds;
        tvKeepTime.setText(TimeUtil.formatDuration(countdownSeconds));

        if (countdownSeconds <= 0) {
            finish();
            ToastUtil.showToast("订单已超时");
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebuilds the countdown from getCreatedAt(), so time spent paused still counts against
        // the order.
        startCountdown();
    }

}
