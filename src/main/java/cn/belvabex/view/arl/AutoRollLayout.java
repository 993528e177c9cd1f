/*
 * Holds a ViewPager with a row of dot images over its bottom centre, one per item; a page-change
 * listener keeps the active dot in step with the pager. setItems rebuilds dots and adapter, and
 * every start or stop of rolling goes through scheduleRoll, which removes any pending rollTask
 * before posting, so at most one move is ever queued.
 */
package cn.belvabex.view.arl;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import cn.belvabex.R;

/**
 * A carousel of pictures with a dot per page. With auto-roll on it moves to the next page every
 * few seconds, wrapping round, and waits while the user touches it.
 */
public class AutoRollLayout extends FrameLayout {
    private static final long INTERVAL_MS = 3000L;

    private final ViewPager pager;
    private final LinearLayout dots;
    private List<CarouselItem> items = new ArrayList<>();
    private boolean autoRoll;
    /**
     * Moves one page forward and wraps: with 3 items on page 2, (2 + 1) % 3 = 0. It reposts itself
     * through scheduleRoll, so the chain runs until auto-roll is off or a touch or detach removes
     * it.
     */
    private final Runnable rollTask = new Runnable() {
        @Override
        public void run() {
            if (!items.isEmpty()) {
                pager.setCurrentItem((pager.getCurrentItem() + 1) % items.size());
            }
            scheduleRoll();
        }
    };

    public AutoRollLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        dots = new LinearLayout(context);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        lp.bottomMargin = (int) (8 * getResources().getDisplayMetrics().density);
        addView(dots, lp);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showDot(position);
            }
        });
    }

    public void setItems(List<CarouselItem> items) {
        // Kept by reference; CarouselAdapter reads this field on every call rather than a copy.
        this.items = items;
        dots.removeAllViews();
        int gap = (int) (4 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < items.size(); i++) {
            ImageView dot = new ImageView(getContext());
            dot.setPadding(gap, 0, gap, 0);
            dots.addView(dot);
        }
        pager.setAdapter(new CarouselAdapter());
        // A new adapter starts on page 0 without firing onPageSelected, so the first dot is set by
        // hand.
        showDot(0);
        scheduleRoll();
    }

    public void setAutoRoll(boolean autoRoll) {
        this.autoRoll = autoRoll;
        scheduleRoll();
    }

    private void showDot(int position) {
        for (int i = 0; i < dots.getChildCount(); i++) {
            ((ImageView) dots.getChildAt(i)).setImageResource(i == position ? R.mipmap.home_dot_active : R.mipmap.home_dot_deactive);
        }
    }

    private void scheduleRoll() {
        removeCallbacks(rollTask);
        // Nothing is posted for zero or one item, so a single picture never rolls, and with
        // autoRoll false the pending move stays removed.
        if (autoRoll && items.size() > 1) {
            postDelayed(rollTask, INTERVAL_MS);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        // A finger down cancels the pending move; lifting or a cancel posts a fresh one, so the
        // full 3 s wait restarts after every touch. The event is still passed on, so the pager can
        // be swiped.
        if (action == MotionEvent.ACTION_DOWN) {
            removeCallbacks(rollTask);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            scheduleRoll();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        scheduleRoll();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the repost chain while off screen; onAttachedToWindow starts it again through
        // scheduleRoll.
        removeCallbacks(rollTask);
        super.onDetachedFromWindow();
    }

    private class CarouselAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Each page is a new ImageView for its position; destroyItem removes it, and pages are
            // never reused.
            ImageView image = new ImageView(getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            image.setImageResource(items.get(position).imageResId);
            image.setContentDescription(items.get(position).title);
            container.addView(image);
            return image;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
