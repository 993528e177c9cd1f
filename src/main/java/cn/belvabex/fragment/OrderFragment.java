/*
 * Shows the user's orders as tabs over a pager. onCreateView binds the views and sets up the
 * action bar. It then builds one OrderListFragment for each order type 0 to 4 plus a matching
 * title list, hands both to an adapter on the child fragment manager, and links the tab strip to
 * the pager. Pages and titles are paired by position.
 */
package cn.belvabex.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.belvabex.R;
import cn.belvabex.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class OrderFragment extends BaseFragment {

    @Bind(R.id.tl_order)
    TabLayout tlOrder;
    @Bind(R.id.vp_order)
    ViewPager vpOrder;

    List<Fragment> pages;
    private OrderPagerAdapter pagerAdapter;
    private List<String> titles;


    /**
     * Type 0 pairs with the first title and so on up to type 4. The adapter's count comes from
     * titles, so a page without a title is never shown, and a title without a page makes getItem
     * throw.
     */
    private void initTabs() {
        pages = new ArrayList<>();
        pages.add(new OrderListFragment().setOrderType(0));
        pages.add(new OrderListFragment().setOrderType(1));
        pages.add(new OrderListFragment().setOrderType(2));
        pages.add(new OrderListFragment().setOrderType(3));
        pages.add(new OrderListFragment().setOrderType(4));

        titles = new ArrayList<>();
        titles.add("全部");
        titles.add("待付款");
        titles.add("待发货");
        titles.add("待收货");
        titles.add("已完成");

        tlOrder.setTabMode(TabLayout.MODE_FIXED);
        // Using the child fragment manager keeps the pages nested under this fragment.
        pagerAdapter = new OrderPagerAdapter(getChildFragmentManager(), pages, titles);
        vpOrder.setAdapter(pagerAdapter);
        // setupWithViewPager links tab taps and page swipes; the pager already has its adapter at
        // this point.
        tlOrder.setupWithViewPager(vpOrder);
        tlOrder.setTabsFromPagerAdapter(pagerAdapter);

        // The page-change listener is built with this fragment.
        vpOrder.addOnPageChangeListener(new OrderPageChangeListener(this));
    }

    public void setupTitleBar() {
        activity.resetActionBar();
        activity.showActionBar();
        activity.setTitle("我的订单");
        activity.setRightAction("", R.mipmap.btn_cart, new OrderFragmentShoppingCartClick(this));
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_order_list, container, false);
        ButterKnife.bind(this, view);
        setupTitleBar();
        initTabs();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * 选项卡adapter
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
            return titles.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // For any position below the title count, the modulo leaves the position unchanged.
            return titles.get(position % titles.size());
        }
    }

}
