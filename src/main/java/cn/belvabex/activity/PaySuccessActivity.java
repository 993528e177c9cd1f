/*
 * Shown after a confirmed payment, with the action bar hidden. Its two buttons lead either to the
 * order list or to the main screen, and both close this screen so back does not return to it.
 */
package cn.belvabex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.belvabex.R;
import cn.belvabex.base.BaseActivity;

public class PaySuccessActivity extends BaseActivity {
    @Bind(R.id.see_order)
    TextView seeOrder;
    @Bind(R.id.buy)
    TextView buy;

    @OnClick({R.id.see_order, R.id.buy})
    public void onClick(View view) {
            switch (view.getId()) {
            case R.id.see_order:
                Intent intent = new Intent(PaySuccessActivity.this, OrderListActivity.class);
                // Status 2 makes OrderListActivity open on its third tab, the one with order type
                // 2.
                intent.putExtra("status", 2);
                startActivity(intent);
                finish();
                break;
            case R.id.buy:
                Intent intent1 = new Intent(PaySuccessActivity.this, MainActivity.class);
                intent1.putExtra("index", 1);
                startActivity(intent1);
                finish();
                break;
        }
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_success;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hideActionBar();
    }
}
