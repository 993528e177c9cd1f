/*
 * Screen for a trade goods item that inflates R.layout.trade_goods_intro through BaseActivity's
 * getLayoutId and holds five views filled by its ViewBinder.
 */
package cn.belvabex.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;

import cn.belvabex.R;
import cn.belvabex.base.BaseActivity;

public class TradeGoodsIntroActivity extends BaseActivity {

    @Bind(R.id.vp_goods_pics) ViewPager vp_goods_pics;
    @Bind(R.id.ll_dot) LinearLayout ll_dot;
    @Bind(R.id.ll_goods_pics) LinearLayout llGoodsPics;
    @Bind(R.id.ll_choose_color_size) RelativeLayout llChooseColorSize;
    @Bind(R.id.bottom_bar)LinearLayout bottomBar;


    @Override
    public int getLayoutId() {
        return R.layout.trade_goods_intro;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Nothing beyond the base setup runs here, so the bound views get no data from this class.
        super.onCreate(savedInstanceState);
    }
}
