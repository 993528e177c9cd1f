/*
 * Adds a label scale to the base label switching, and undoes the scale on reset.
 */
package cn.belvabex.view.recyclerview.loadinglayout;

import android.content.Context;

/**
 * The pull-down header of the shop's lists: its label grows with the pull.
 */
public class JingDongHeaderLayout extends LoadingLayout {

    public JingDongHeaderLayout(Context context) {
        super(context, "下拉刷新", "松开刷新", "正在刷新...");
    }

    @Override
    public void onPull(float fraction) {
        super.onPull(fraction);
        // 0.5 with no pull, growing to full size at the trigger distance: fraction 0.4 gives 0.7,
        // and anything past 1 stays at 1.
        float scale = Math.min(1f, 0.5f + fraction / 2);
        label.setScaleX(scale);
        label.setScaleY(scale);
    }

    @Override
    public void reset() {
        super.reset();
        // Also runs from the base constructor; label is already assigned before that reset call.
        label.setScaleX(1f);
        label.setScaleY(1f);
    }
}
