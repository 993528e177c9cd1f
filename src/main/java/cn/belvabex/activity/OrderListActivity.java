/*
 * Shows a five-tab order list whose starting tab comes from the "status" extra. onCreate reads
 * that extra and then builds the toolbar and the pager; without extras it toasts and closes before
 * either runs. initViewPager pairs each index i with an OrderListFragment of order type i and the
 * title at the same index. It hands both lists to OrderPagerAdapter and links the TabLayout to the
 * ViewPager.
 */
package cn.belvabex.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Bind;

import cn.belvabex.R;
import cn.belvabex.base.BaseActivity;
import cn.belvabex.fragment.OrderListFragment;
import cn.belvabex.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 我的订单
 */
public class OrderListActivity extends BaseActivity {
    @Bind(R.id.tl_order)
    TabLayout tlOrder;
    @Bind(R.id.vp_order)
    ViewPager vpOrder;
    List<Fragment> fragments;
    private List<String> titles;
    private OrderPagerAdapter pagerAdapter;
    /**
     * Index of the page shown first; PaySuccessActivity sends 2. Bundle.getInt returns 0 when the
     * key is absent, which selects the first tab.
     */
    public int status;

    private void initViewPager() {
        //初始化 5个Fragment
        fragments = new ArrayList<>();
        fragments.add(new OrderListFragment().setOrderType(0));
        fragments.add(new OrderListFragment().setOrderType(1));
        fragments.add(new OrderListFragment().setOrderType(2));
        fragments.add(new OrderListFragment().setOrderType(3));
        fragments.add(new OrderListFragment().setOrderType(4));

        // 初始化tabLayout 的title
        titles = new ArrayList<>();
        titles.add("全部");
        titles.add("待付款");
        titles.add("待发货");
        titles.add("待收货");
        titles.add("已完成");

        // 设置TabLayout的模式
        tlOrder.setTabMode(TabLayout.MODE_FIXED);
        tlOrder.addTab(tlOrder.newTab().setText(titles.get(0)));
        tlOrder.addTab(tlOrder.newTab().setText(titles.get(1)));
        tlOrder.addTab(tlOrder.newTab().setText(titles.get(2)));
        tlOrder.addTab(tlOrder.newTab().setText(titles.get(3)));
        tlOrder.addTab(tlOrder.newTab().setText(titles.get(4)));

        // fragments and titles must stay the same length, because getCount uses titles while
        // getItem indexes fragments.
        pagerAdapter = new OrderPagerAdapter(getSupportFragmentManager(), fragments, titles);
        vpOrder.setAdapter(pagerAdapter);
        // Set before setupWithViewPager, which reads the pager's current item when it selects the
        // matching tab.
        vpOrder.setCurrentItem(status);
        // 关联
        tlOrder.setupWithViewPager(vpOrder);

        vpOrder.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int p) {

            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_order_list;
    }

    public void initToolbar() {
        resetActionBar();
        showActionBar();
        setTitle("我的订单");
        // The cart action opens ShoppingCartActivity and closes this screen, so going back from
        // the cart does not return here.
        setRightAction( "", R.mipmap.btn_cart, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityOf(ShoppingCartActivity.class);
                finish();
            }
        });
        setLeftAction("", R.drawable.nav_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle b = getIntent().getExtras();
        if (b == null) {
            ToastUtil.showToast("数据初始化失败");
            finish();
            return;
        }
        status = b.getInt("status");

        initToolbar();
        initViewPager();
    }


    /**
     * FragmentPagerAdapter keeps each created page in the FragmentManager, so getItem is only
     * asked for positions not created yet.
     */
    class OrderPagerAdapter extends FragmentPagerAdapter {
        private List<Fragment> fragments;
        private List<String> titles;

        public OrderPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
            super(fm);
            this.fragments = fragments;
            this.titles = titles;
        }

        @Override
        public int getCount() {
            // Page count follows titles: five entries give pages 0 to 4.
            return titles.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position % titles.size());
        }
    }
}
