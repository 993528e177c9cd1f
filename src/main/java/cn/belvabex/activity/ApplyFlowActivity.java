/*
 * Screen that shows the publishing steps and offers two actions. toApply only closes the screen,
 * while noMore first stores the hide flag in session preferences and then closes it. onCreate sets
 * the toolbar title and the back action, and getLayoutId supplies activity_apply_flow.
 */
package cn.belvabex.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.belvabex.R;
import cn.belvabex.base.BaseActivity;

public class ApplyFlowActivity extends BaseActivity {
    @Bind(R.id.tv_toapply)
    TextView tvToApply;
    @Bind(R.id.tv_nomore)
    TextView tvNoMore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_apply_flow;
    }

    private void initToolbar() {
        setTitle("发布流程");
        setLeftAction("", R.drawable.nav_back, new ApplyFlowCloseListener(this));
    }

    @OnClick(R.id.tv_nomore)
    void noMore(){
        getSessionPrefs().setHideApplyFlow(true);
        finish();
    }
    @OnClick(R.id.tv_toapply)
    void toApply(){
        finish();
    }
}
