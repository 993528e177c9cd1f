/*
 * While attached, slideTask repeats every 4 s on handler, which is built with this view: it finds
 * the page after the current one and sends message 0.
 */
package cn.belvabex.view.customview;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A pager that moves on to its next page every few seconds while it is attached; the move itself
 * runs on the main thread through SlideShowHandler.
 */
public class SlideShowView extends FrameLayout {
    private static final long INTERVAL_MS = 4000L;

    ViewPager viewPager;
    int currentIndex;
    private final SlideShowHandler handler = new SlideShowHandler(this);
    private final Runnable slideTask = new Runnable() {
        @Override
        public void run() {
            // With no adapter or no pages nothing is sent, but the task still reposts itself.
            int count = viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
            if (count > 0) {
                // Wraps round: on page 4 of 5, (4 + 1) % 5 = 0; the index is stored before the
                // message goes out.
                currentIndex = (viewPager.getCurrentItem() + 1) % count;
                handler.sendEmptyMessage(0);
            }
            handler.postDelayed(this, INTERVAL_MS);
        }
    };

    public SlideShowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        handler.postDelayed(slideTask, INTERVAL_MS);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removing the task ends the repost chain.
        handler.removeCallbacks(slideTask);
        super.onDetachedFromWindow();
    }
}
