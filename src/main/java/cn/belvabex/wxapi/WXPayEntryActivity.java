/*
 * Runs the payment in onCreate from the launching intent's extras, then finishes at once, setting
 * RESULT_OK when PayProvider.pay returns true and RESULT_CANCELED otherwise.
 */
package cn.belvabex.wxapi;

import android.content.Intent;
import android.os.Bundle;

import cn.belvabex.R;
import cn.belvabex.base.BaseActivity;

import standin.pay.PayProvider;

/**
 * Hands the payment given by the extras "fee", "rechargeId" and "type" ("ali" / "weixin") to the
 * pay provider and returns RESULT_OK only when it was paid.
 */
public class WXPayEntryActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_entry;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hideActionBar();
        Intent intent = getIntent();
        // Arguments go in the order type, rechargeId, fee; a missing extra is passed as null.
        boolean paid = PayProvider.pay(intent.getStringExtra("type"), intent.getStringExtra("rechargeId"), intent.getStringExtra("fee"));
        setResult(paid ? RESULT_OK : RESULT_CANCELED);
        finish();
    }
}
