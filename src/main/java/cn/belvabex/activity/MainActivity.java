/*
 * Runs the four-tab home screen. A custom radio-group footer picks a tab, and each tab is a
 * fragment in one shared container that is shown while the others are hidden. onCreate either
 * finds the fragments by tag after recreation or adds them all in one commit, then wires up the
 * footer. onResume and footer changes go through selectTab, which calls showFragment. showFragment
 * starts a new transaction in the shared fragmentTransaction field before hideAllFragments writes
 * into it, so that order must hold.
 */
package cn.belvabex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.widget.Toast;

import butterknife.Bind;

import cn.belvabex.R;
import cn.belvabex.base.BaseActivity;
import cn.belvabex.fragment.ApplyFragment;
import cn.belvabex.fragment.ClassifyFragment;
import cn.belvabex.fragment.MineFragment;
import cn.belvabex.fragment.NavigateFragment;
import cn.belvabex.fragment.OrderFragment;
import cn.belvabex.util.ActivityStack;
import cn.belvabex.view.main.CustomRadioGroup;

public class MainActivity extends BaseActivity {
    /**
     * Index of the currently displayed tab
     */
    private int currentIndex;

    /**
     * Fragment manager
     */
    private FragmentManager fragmentManager;

    /**
     * Fragment transaction
     */
    private FragmentTransaction fragmentTransaction;

    /**
     * Tab pages
     */
    private NavigateFragment navigateFragment;
    private ApplyFragment applyFragment;
    private OrderFragment orderFragment;
    private MineFragment mineFragment;
    private ClassifyFragment classifyFragment;

    /**
     * Show the apply flow page only the first time the apply tab
     * is opened while logged out
     */
    private boolean applyFlowShown = true;

    /**
     * Timestamp of last back key press
     */
    private long lastBackPressTime;

    @Bind(R.id.main_footer)
    CustomRadioGroup mainFooter;

    /**
     * onCreate reads the three icon arrays and titles by the same index, so all of them must have
     * the same length and follow footer order; a shorter selectedIcons or titles throws there.
     */
    private int[] normalIcons = new int[]{
            R.mipmap.btn_home_nor,
            R.mipmap.btn_order_nor,
            R.mipmap.btn_sell_nor,
            R.mipmap.btn_me_nor
    };

    private int[] selectedIcons = new int[]{
            R.mipmap.btn_home_selected,
            R.mipmap.btn_order_selected,
            R.mipmap.btn_sell_selected,
            R.mipmap.btn_me_selected
    };

    private String[] titles = new String[]{
            "首页",
            "分类",
            "发布",
            "我的",
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The intent's index picks the starting tab and defaults to 0; a restored state overrides
        // it below.
        currentIndex = getIntent().getIntExtra("index", 0);

        com.xiaomi.market.sdk.XiaomiUpdateAgent.update(this);

        for (int i = 0; i < normalIcons.length; i++)
            mainFooter.addItem(normalIcons[i], selectedIcons[i], titles[i]);

        fragmentManager = getSupportFragmentManager();
        // After recreation the fragment manager has already re-added the fragments, so they are
        // found by the tags they were added with; creating them again would stack duplicates in
        // the container.
        if (savedInstanceState != null) {
            navigateFragment = (NavigateFragment) fragmentManager.
                    findFragmentByTag("navigateFragment");
            classifyFragment = (ClassifyFragment) fragmentManager.
                    findFragmentByTag("classifyFragment");
            applyFragment = (ApplyFragment) fragmentManager
                    .findFragmentByTag("applyFragment");
            mineFragment = (MineFragment) fragmentManager
                    .findFragmentByTag("mineFragment");

            // The saved index takes precedence over the intent's; e.g. an intent index of 0 with a
            // saved 3 reopens the fourth tab.
            currentIndex = savedInstanceState.getInt("index", 0);
            showFragment(currentIndex);
        } else {
            fragmentTransaction = fragmentManager.beginTransaction();

            navigateFragment = new NavigateFragment();
            classifyFragment = new ClassifyFragment();
            applyFragment = new ApplyFragment();
            mineFragment = new MineFragment();

                // All four fragments go into one container in a single commit. navigateFragment is
                // added last and is the only one left visible, so tab 0 shows until onResume's
                // selectTab applies currentIndex.
                fragmentTransaction.add(R.id.main_fragment_container, classifyFragment,
                        "classifyFragment")
                        .add(R.id.main_fragment_container, applyFragment, "applyFragment")
                        .add(R.id.main_fragment_container, mineFragment, "mineFragment")
                        .add(R.id.main_fragment_container, navigateFragment,
                                "navigateFragment")
                        .hide(classifyFragment)
                        .hide(applyFragment)
                        .hide(mineFragment)
                        .commit();
        }

        // The footer item for currentIndex is highlighted before the change listener is attached.
        mainFooter.setCheckedIndex(currentIndex);
        mainFooter.setOnItemChangedListener(new MainRadioGroupListener(this));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back presses are consumed here and never reach super. The first press, or any press more
        // than 2000 ms after the last recorded one, shows a toast and records the time; a press
        // within 2000 ms exits through ActivityStack. E.g. presses at 10000 and 11500 exit, while
        // presses at 10000 and 12500 only show the toast again.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
                lastBackPressTime = System.currentTimeMillis();
            } else {
                ActivityStack.getInstance().exitApp();
            }

            return true;
        }
        // The menu key is consumed, so nothing happens on it.
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-applies the current tab each time the activity comes back to the front. For tab 2
        // this also runs the apply-flow check, and for tab 3 it reloads the mine page's data.
        selectTab(currentIndex);
    }

    /**
     * Switch to the specific tab
     *
     * @param index Index of the tab
     */
    public void selectTab(int index) {
        currentIndex = index;
        // An index outside 0..3 only updates currentIndex and shows nothing new.
        switch (index) {
            case 0:
                showFragment(0);
                break;
            case 1:
                showFragment(1);
                break;
            case 2:
                // While logged out, ApplyFlowActivity opens at most once per instance of this
                // activity, and never once "不再提示" was chosen. The flag starts true and is never
                // set back. The apply page is shown either way.
                if (getSessionPrefs().isLoggedIn() != true) {
                    if (applyFlowShown && !getSessionPrefs().isHideApplyFlow()) {
                        startActivityOf(ApplyFlowActivity.class);
                        applyFlowShown = false;
                    }
                }

                showFragment(2);
                break;
            case 3:
                showFragment(3);
                break;
        }
    }

    /**
     * Hide all tabs
     */
    private void hideAllFragments() {
        // The null checks let this run whether or not each fragment exists. It only adds hide
        // operations to the transaction that showFragment has just begun.
        if (navigateFragment != null) {
            fragmentTransaction.hide(navigateFragment);
        }

        if (applyFragment != null) {
            fragmentTransaction.hide(applyFragment);
        }

        if (orderFragment != null) {
            fragmentTransaction.hide(orderFragment);
        }

        if (mineFragment != null) {
            fragmentTransaction.hide(mineFragment);
        }

        if (classifyFragment != null) {
            fragmentTransaction.hide(classifyFragment);
        }
    }

    /**
     * Show the corresponding fragment page
     *
     * @param index Index of the fragment page
     */
    public void showFragment(int index) {
        fragmentTransaction = fragmentManager.beginTransaction();

        hideAllFragments();

        // Each case re-runs the shown fragment's title setup, and tab 3 also refreshes its data on
        // every show.
        switch (index) {
            case 0:
                fragmentTransaction.show(navigateFragment);
                navigateFragment.setupTitleBar();
                break;
            case 1:
                fragmentTransaction.show(classifyFragment);
                classifyFragment.initTitleBar();
                break;
            case 2:
                fragmentTransaction.show(applyFragment);
                applyFragment.initTitleBar();
                break;
            case 3:
                fragmentTransaction.show(mineFragment);
                mineFragment.initTitle();
                mineFragment.refreshData();
                break;
        }

        // commit is asynchronous: the hide and show operations take effect when the fragment
        // manager next runs its pending transactions.
        fragmentTransaction.commit();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result is passed only to the fragment of the current tab, found by its tag; results
        // that arrive while tab 0 or 1 is shown are not passed on.
        if (currentIndex == 2) {
            ApplyFragment fragment = (ApplyFragment) getSupportFragmentManager()
                    .findFragmentByTag("applyFragment");
            if (fragment != null) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        } else if (currentIndex == 3) {
            MineFragment fragment = (MineFragment) getSupportFragmentManager()
                    .findFragmentByTag("mineFragment");
            if (fragment != null) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // onCreate reads this back under the same key, so the selected tab survives recreation.
        outState.putInt("index", currentIndex);
    }
}
