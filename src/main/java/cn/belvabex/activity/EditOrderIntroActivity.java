/*
 * Activity extending BaseActivity whose only override, getLayoutId, returns 0.
 */
package cn.belvabex.activity;

import cn.belvabex.base.BaseActivity;

public class EditOrderIntroActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return 0;
    }
}
