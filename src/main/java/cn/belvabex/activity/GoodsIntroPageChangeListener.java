/*
 * Keeps the indicator dots of GoodsIntroActivity in step with the selected pager page; scroll
 * callbacks are ignored.
 */
package cn.belvabex.activity;

import android.support.v4.view.ViewPager;

import cn.belvabex.R;

class GoodsIntroPageChangeListener implements ViewPager.OnPageChangeListener {
    final GoodsIntroActivity activity;
    GoodsIntroPageChangeListener(GoodsIntroActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Every dot is reset to inactive first, so only the selected one ends up active. The
        // position must be a valid index into dotViews.
        for (int i = 0; i < activity.dotViews.size(); i++) {
            activity.dotViews.get(i).setImageResource(R.mipmap.home_dot_deactive);
        }
        activity.dotViews.get(position).setImageResource(R.mipmap.home_dot_active);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
