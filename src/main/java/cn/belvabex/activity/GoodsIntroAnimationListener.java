/*
 * Animation listener for GoodsIntroActivity that acts only when an animation ends. It then hides
 * good_describe and clears describeShown, so the flag and the view's visibility stay in step.
 */
package cn.belvabex.activity;

import android.view.View;
import android.view.animation.Animation;

class GoodsIntroAnimationListener implements Animation.AnimationListener {
    final GoodsIntroActivity activity;
    GoodsIntroAnimationListener(GoodsIntroActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        activity.good_describe.setVisibility(View.GONE); //收起商品详情，所以要设置View.GONE
        activity.describeShown = false;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
