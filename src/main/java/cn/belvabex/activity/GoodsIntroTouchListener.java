/*
 * Touch listener that returns true for every event, so the view's own onTouchEvent handling never
 * runs.
 */
package cn.belvabex.activity;

import android.view.MotionEvent;
import android.view.View;

class GoodsIntroTouchListener implements View.OnTouchListener {
    final GoodsIntroActivity activity;
    GoodsIntroTouchListener(GoodsIntroActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        /* 消费所有触摸事件 */
        return true;
    }
}
