/*
 * Lists the user's published items and chooses its layout from the "status" intent extra, which
 * onCreate reads before the toolbar and pages are built. Status 5 hides the tabs and the pager and
 * puts a single ApplyListFragment of type 4 into the container. Any other value builds five typed
 * fragments, shows them in a ViewPager through TabPagerAdapter linked to the TabLayout, and opens
 * on the page at that index.
 */
package cn.belvabex.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.belvabex.R;
import cn.belvabex.base.BaseActivity;
import cn.belvabex.fragment.ApplyListFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的发布
 */
public class ApplyListActivity extends BaseActivity {

    /**
     * Pager pages in tab order, with types 0, 1, 2, 3 and -1; left null in the status-5 layout.
     */
    List<Fragment> fragments;
    private TabPagerAdapter adapter;
    /**
     * Page titles, paired with fragments by index; their count sets the page count.
     */
    private List<String> titles;

    @Bind(R.id.tl_apply)
    TabLayout tlApply;
    @Bind(R.id.rl_apply_list)
    RelativeLayout rl_apply_list;
    @Bind(R.id.vp_apply)
    ViewPager vpApply;

    /**
     * Value of the "status" extra, 0 when absent; 5 selects the single-list layout, and other
     * values select the starting tab.
     */
    private int listStatus;


    @Override
    public int getLayoutId() {
        return R.layout.activity_apply_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        listStatus = getIntent().getIntExtra("status", 0);
        setupToolbar();
        setupViewPager();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after the base teardown and nulls the bound views through the generated binder.
        ButterKnife.unbind(this);
    }


    private void setupViewPager() {
        if (listStatus == 5) {
            tlApply.setVisibility(View.GONE);
            vpApply.setVisibility(View.GONE);
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            // replace puts the fragment into rl_apply_list and removes any fragment already there.
            ft.replace(R.id.rl_apply_list, new ApplyListFragment().setType(4));
            ft.commit();
        } else {
            fragments = new ArrayList<>();
            fragments.add(new ApplyListFragment().setType(0));
            fragments.add(new ApplyListFragment().setType(1));
            fragments.add(new ApplyListFragment().setType(2));
            fragments.add(new ApplyListFragment().setType(3));
            fragments.add(new ApplyListFragment().setType(-1));

            titles = new ArrayList<>();
            titles.add("全部");
            titles.add("待评估");
            titles.add("评估中");
            titles.add("未通过");
            titles.add("已撤销");

            tlApply.setTabMode(TabLayout.MODE_FIXED);
            tlApply.addTab(tlApply.newTab().setText(titles.get(0)));
            tlApply.addTab(tlApply.newTab().setText(titles.get(1)));
            tlApply.addTab(tlApply.newTab().setText(titles.get(2)));
            tlApply.addTab(tlApply.newTab().setText(titles.get(3)));
            tlApply.addTab(tlApply.newTab().setText(titles.get(4)));

            adapter = new TabPagerAdapter(getSupportFragmentManager(), fragments, titles);
            vpApply.setAdapter(adapter);
            vpApply.setOffscreenPageLimit(1);
            // listStatus also serves as the page index, so 0 to 4 select the matching tab; e.g. 2
            // opens the third page.
            vpApply.setCurrentItem(listStatus);
            tlApply.setupWithViewPager(vpApply);
            vpApply.addOnPageChangeListener(new ApplyListPageChangeListener(this));
        }
    }

    private void setupToolbar() {
        resetActionBar();
        showActionBar();
        setLeftAction("", R.drawable.nav_back, new ApplyListBackListener(this));
        if (listStatus == 5) {
            setTitle("我完成的发布");
        } else {
            setTitle("我的发布");
        }

    }

    /**
     * getCount reads titles while getItem reads fragments, so both lists must have the same
     * length.
     */
    class TabPagerAdapter extends FragmentPagerAdapter {
        private List<Fragment> fragments;
        private List<String> titles;

        public TabPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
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
            // For positions within the count the modulo leaves the index unchanged, e.g. 3 % 5 is
            // 3.
            return titles.get(position % titles.size());
        }
    }
}
