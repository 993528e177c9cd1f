/*
 * Screen that shows app information. onCreate runs the base setup, then sets the toolbar title and
 * a back action backed by AboutCloseClickListener, and registers an AboutUpdateListener holding
 * this activity with the update agent; getLayoutId supplies activity_about.
 */
package cn.belvabex.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.BindString;

import cn.belvabex.R;
import cn.belvabex.base.BaseActivity;

public class AboutActivity extends BaseActivity {
    @BindString(R.string.app_name)
    String appName;
    @Bind(R.id.tv_app_name)
    TextView tvAppName;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar();
        com.xiaomi.market.sdk.XiaomiUpdateAgent.setUpdateListener(new AboutUpdateListener(this));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_about;
    }

    private void initToolbar() {
        setTitle("关于衣换衣");
        setLeftAction("", R.drawable.ic_arrow_back_grey, new AboutCloseClickListener(this));
    }
}
