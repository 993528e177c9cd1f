/*
 * Hides the action bar and hands the single button to SwitchMainClick, which receives this
 * activity; nothing else is set up here.
 */
package cn.belvabex.activity;

import android.os.Bundle;

import cn.belvabex.R;
import cn.belvabex.base.BaseActivity;

/**
 * Guide screen shown on the first start; its button enters MainActivity.
 */
public class SwitchActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_switch;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hideActionBar();
        findViewById(R.id.btn_switch_main).setOnClickListener(new SwitchMainClick(this));
    }
}
