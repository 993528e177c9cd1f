/*
 * Tops up the account balance. onCreate sets the title and back action, and bindListeners requests
 * the current balance and installs listeners on the amount group and amount field. confirm reads
 * the typed amount and the chosen payment button, checks the amount, and asks the server for a
 * recharge order. RechargeOrderCallback opens WXPayEntryActivity with the fee, order id and
 * payment type under request 1002. An OK result from that screen triggers a new balance fetch,
 * which updates tvRecharge.
 */
package cn.belvabex.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import cn.belvabex.R;
import cn.belvabex.base.BaseActivity;
import cn.belvabex.javabean.RechargeBean;
import cn.belvabex.wxapi.WXPayEntryActivity;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

import cn.belvabex.database.User;
import cn.belvabex.network.ApiCallback;
import cn.belvabex.util.ToastUtil;
import cn.belvabex.util.UiUtil;

public class RechargeActivity extends BaseActivity {







    @Bind(R.id.tv_prompt)
    TextView tv_prompt;
    @Bind(R.id.txt_num)
    TextView txt_num;
    @Bind(R.id.recharge_num)
    RadioGroup recharge_num;
    @Bind(R.id.recharge_10)
    RadioButton recharge_10;
    @Bind(R.id.recharge_20)
    RadioButton recharge_20;
    @Bind(R.id.recharge_50)
    RadioButton recharge_50;
    @Bind(R.id.recharge_100)
    RadioButton recharge_100;
    @Bind(R.id.recharge_500)
    RadioButton recharge_500;
    @Bind(R.id.ib_mine_right_consignment)
    Button ib_mine_right_consignment;


    int checkedAmountIndex = -1;

    private RechargeBean rechargeBean;



    @Bind(R.id.tv_recharge_digit)
    TextView tvRecharge;

    /**
     * Holds the last amount confirm parsed. It is also sent to the server and, as text, becomes
     * the fee.
     */
    int amount;

    @Bind(R.id.num_edit)
    EditText num_edit;


    @Bind(R.id.rb_alipay)
    RadioButton rb_alipay;
    @Bind(R.id.rb_wechat)
    RadioButton rb_wechat;


    /**
     * Starts as the Alipay code, and confirm overwrites it from the radio state on every tap.
     */
    private int payType = 1;
    private final int payTypeAlipay = 1;
    private final int payTypeWechat = 2;

    private void bindListeners() {
        // The balance request is sent before the listeners are attached. Its callback fills
        // tvRecharge.
        getApiRequests().getBalance(getSessionPrefs().getToken(),new BalanceCallback());
        recharge_num.setOnCheckedChangeListener(new RechargeAmountListener(this));
        num_edit.setOnFocusChangeListener(new RechargeFocusListener(this));
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_yhy_recharge;
    }

    class BalanceCallback extends ApiCallback {
        private User currentUser;

        @Override
        public void onServerError(int status, String msg) {
            super.onServerError(status, msg);
            dismissProgressDialog();
            ToastUtil.showToast(msg);
        }

        @Override
        public void onException(Throwable error) {
            super.onException(error);
            dismissProgressDialog();
            ToastUtil.showToast(error.toString());
        }

        @Override
        public void onSuccessData(JSONObject data, String msg) {
            super.onSuccessData(data, msg);
            dismissProgressDialog();
            // The parser result is only a null check. The shown figure is read straight from the
            // "balance" key, and a JSONException is only logged, leaving the old text in place.
            if (getJsonParser().parseBalanceList(data)== null) {
                ToastUtil.showToast("返回值为空");
            } else {
                try {
                    double balance = data.getDouble("balance");
                    currentUser = getDbManager().loadUser();
                    // The balance is set on the freshly loaded user object and displayed through
                    // formatNumber.
                    currentUser.setBalance(balance);
                    tvRecharge.setText(UiUtil.formatNumber(currentUser.getBalance()));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public boolean isNumeric(String str) {
        // [0-9]{0,9} with matches() accepts only plain digits, at most nine so that parseInt fits
        // them in an int, and also the empty string: "12" passes, "1.5", "-3" and "3000000000"
        // fail. confirm checks for empty first.
        Pattern pattern = Pattern.compile("[0-9]{0,9}");
        Matcher isNum = pattern.matcher(str);
        if (!isNum.matches()) {
            return false;
        }
        return true;
    }

    @OnClick(R.id.ib_mine_right_consignment)
    void confirm() {
        // The dialog is shown before validation. Each failing branch dismisses it, while the
        // request branch leaves it for RechargeOrderCallback to dismiss.
        showProgressDialog("生成预支付订单中...");
        String tempAmount = num_edit.getText().toString();
        // Only rb_alipay is read, so any state where it is unchecked counts as WeChat.
        if(rb_alipay.isChecked()) {
            payType = payTypeAlipay;
        } else {
            payType = payTypeWechat;
        }
        if(TextUtils.isEmpty(tempAmount)) {
            Toast.makeText(this, "充值金额不能为空", Toast.LENGTH_LONG).show();
            dismissProgressDialog();
        } else if (isNumeric(tempAmount)) {
            // Example: "50" parses to 50, which is sent as the amount and passed as the fee "50".
            // The nine-digit limit in isNumeric keeps parseInt in range.
            amount = Integer.parseInt(tempAmount);
            getApiRequests().createRechargeOrder(getSessionPrefs().getToken(), amount, new RechargeOrderCallback(payType, amount + ""));
        } else {
            dismissProgressDialog();
            ToastUtil.showToast("充值数额只能为整数");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);


        // Any non-OK result shows the failure toast, whatever the request code. An OK result
        // refreshes the balance from the server.
        if (resultCode != RESULT_OK) {
            ToastUtil.showToast("充值失败");
            return;
        } else {
            getApiRequests().getBalance(getSessionPrefs().getToken(),new BalanceCallback());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle("充值");

        //标题栏
        setLeftAction("", R.drawable.ic_arrow_back_grey, new RechargeCloseClick(this));
        bindListeners();

        // Underlines the prompt text through its Paint flags.
        tv_prompt.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tv_prompt.setTextColor(getResources().getColor(R.color.dove));
    }

    class RechargeOrderCallback extends ApiCallback {
        /**
         * A copy of the payment type taken when the order was requested. It decides the "type"
         * extra even if the radio buttons change meanwhile.
         */
        int payType;
        String fee;

        public RechargeOrderCallback(int payType,String fee) {
            this.payType = payType;
            this.fee = fee;
        }

        @Override
        public void onServerError(int status, String msg) {
            super.onServerError(status, msg);
            ToastUtil.showToast(msg);
            dismissProgressDialog();
        }

        @Override
        public void onException(Throwable error) {
            super.onException(error);
            ToastUtil.showToast(error.toString());
            dismissProgressDialog();
        }

        @Override
        public void onSuccessData(JSONObject data, String msg) {
            super.onSuccessData(data,msg);
            dismissProgressDialog();
            rechargeBean = getJsonParser().parseRecharge(data);

            Intent intent = new Intent(RechargeActivity.this, WXPayEntryActivity.class);
            intent.putExtra("fee", fee);
            // The order id from the parsed response is passed on as a string.
            intent.putExtra("rechargeId", String.valueOf(rechargeBean.getId()));
            // "ali" or "weixin" is sent as the type. A payType outside the two codes would add no
            // type extra.
            if (payType == payTypeAlipay) {
                intent.putExtra("type", "ali");
            } else if (payType == payTypeWechat) {
                intent.putExtra("type", "weixin");
            }

            // The 1002 result returns to onActivityResult, which reloads the balance on success.
            startActivityForResult(intent, 1002);
        }
    }
}
