/*
 * Keeps one float scroll offset and derives everything from it: onDraw places each item relative
 * to the centre line, drags shift the offset, and a release animates it to a whole multiple of
 * itemHeight chosen with the fling velocity. When the snap ends, the offset is normalised to the
 * selected row and onItemSettled is called; it forwards to the listener by default, and subclasses
 * override it. In loop mode indices wrap modulo the item count; otherwise the offset and snap
 * targets are clamped to the first and last item.
 */
package cn.belvabex.view.pickerview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A wheel of text items, the middle one selected. It is dragged or flung up and down, snaps to an
 * item and tells its listener which one it rests on (also once when first laid out). It wraps
 * round unless setNotLoop was called.
 */
public class LoopView extends View {
    private static final int COLOR_SELECTED = 0xFF333333;
    private static final int COLOR_OTHER = 0xFFAAAAAA;

    private List<String> items = new ArrayList<>();
    private boolean loop = true;
    /**
     * Protected so subclasses can change how many rows are measured and drawn; onMeasure asks for
     * this many rows of height.
     */
    protected int visibleItems = 7;
    /** Scroll offset in px; item i is in the middle when it equals i * itemHeight. */
    private float position;
    /**
     * Twice the text size: 18sp text gives a 36sp row, which is 72 px at a scaledDensity of 2.
     */
    private final float itemHeight;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LoopListener listener;
    private VelocityTracker velocityTracker;
    private float lastY;
    private ValueAnimator animator;
    /**
     * Set once the first layout that has items queues its report, so the starting item is reported
     * only once.
     */
    private boolean reported;

    public LoopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(18 * getResources().getDisplayMetrics().scaledDensity);
        paint.setTextAlign(Paint.Align.CENTER);
        itemHeight = paint.getTextSize() * 2;
    }

    public void setList(List<String> list) {
        items = list;
        // Keeps the offset inside the new list: an offset at item 9 with 4 new items lands on item
        // 3. With an empty list the upper bound is negative, and max holds the offset at 0.
        position = Math.max(0, Math.min(position, (list.size() - 1) * itemHeight));
        invalidate();
    }

    public void setNotLoop() {
        loop = false;
    }

    public void setCurrentItem(int index) {
        // Cancels a running snap first, so its end listener cannot overwrite this offset or report
        // another item.
        stop();
        // The index is used unclamped; getSelectedIndex wraps or clamps it when read, and this
        // base method reports nothing.
        position = index * itemHeight;
        invalidate();
    }

    public void setListener(LoopListener listener) {
        this.listener = listener;
    }

    protected int getSelectedIndex() {
        int n = items.size();
        if (n == 0) {
            return 0;
        }
        // Nearest row: an offset of 2.6 rows rounds to 3.
        int i = Math.round(position / itemHeight);
        // Loop mode also wraps negatives: with 5 items, -1 gives ((-1 % 5) + 5) % 5 = 4. Otherwise
        // the row is clamped to 0..n-1.
        return loop ? ((i % n) + n) % n : Math.max(0, Math.min(n - 1, i));
    }

    protected void onItemSettled(int index) {
        if (listener != null) {
            listener.onItemSelected(index);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (itemHeight * visibleItems), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Posted so the report runs after the current layout pass; if the list is still empty at
        // the first layout, the report waits for a later layout that has items.
        if (!reported && !items.isEmpty()) {
            reported = true;
            post(new Runnable() {
                @Override
                public void run() {
                    onItemSettled(getSelectedIndex());
                }
            });
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int n = items.size();
        float middle = getHeight() / 2f;
        // Distance from the centre at which an item has fully faded: half the visible rows plus
        // one, so (7 / 2 + 1) = 4 rows.
        float half = itemHeight * (visibleItems / 2 + 1);
        paint.setColor(COLOR_OTHER);
        // Two lines one row apart, centred vertically, mark the selection band.
        canvas.drawLine(0, middle - itemHeight / 2, getWidth(), middle - itemHeight / 2, paint);
        canvas.drawLine(0, middle + itemHeight / 2, getWidth(), middle + itemHeight / 2, paint);
        // Starts a little above the top row, and the loop covers visibleItems + 3 indices, so
        // partly visible rows at both edges get drawn.
        int first = (int) Math.floor(position / itemHeight) - visibleItems / 2 - 1;
        // With n = 0 no items are drawn, but the band lines above still are.
        for (int i = first; i <= first + visibleItems + 2 && n > 0; i++) {
            if (!loop && (i < 0 || i >= n)) {
                continue;
            }
            // Item i sits exactly on the middle when position equals i × itemHeight.
            float y = middle + i * itemHeight - position;
            // Share of the fade range, 0 at the centre; at 1 or more the item is skipped.
            float distance = Math.abs(y - middle) / half;
            if (distance >= 1f) {
                continue;
            }
            // Wraps like getSelectedIndex, so in loop mode index -1 shows the last text.
            String text = items.get(((i % n) + n) % n);
            float width = paint.measureText(text);
            // Text wider than the view is squeezed horizontally to fit; the scale is put back to 1
            // after the loop.
            paint.setTextScaleX(width > getWidth() ? getWidth() / width : 1f);
            // Only the item within half a row of the centre gets the selected colour.
            paint.setColor(Math.abs(y - middle) < itemHeight / 2 ? COLOR_SELECTED : COLOR_OTHER);
            // Must follow setColor, which replaces the alpha; alpha falls linearly, so an item
            // halfway out gets 127.
            paint.setAlpha((int) (255 * (1f - distance)));
            // Shifting by half of descent plus ascent centres the glyphs vertically on y.
            canvas.drawText(text, getWidth() / 2f, y - (paint.descent() + paint.ascent()) / 2, paint);
        }
        paint.setTextScaleX(1f);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no items the gesture is declined, so the parent receives it.
        if (items.isEmpty()) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Touching stops a running snap, so the drag continues from the current offset.
                stop();
                lastY = event.getY();
                // Keeps a scrolling parent from taking over the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // Moving the finger up (smaller y) raises the offset and brings later items toward
                // the centre.
                position += lastY - event.getY();
                if (!loop) {
                    position = Math.max(0, Math.min(position, (items.size() - 1) * itemHeight));
                }
                lastY = event.getY();
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Velocity in px per second.
                velocityTracker.computeCurrentVelocity(1000);
                // Projects a quarter second of fling: with itemHeight 72 and an upward fling of
                // -1440 px/s, the target moves 360 px further, which is 5 rows.
                settleTo(Math.round((position - velocityTracker.getYVelocity() * 0.25f) / itemHeight));
                // Recycled and cleared so the next gesture obtains a fresh tracker.
                velocityTracker.recycle();
                velocityTracker = null;
                break;
        }
        return true;
    }

    private void settleTo(int index) {
        if (!loop) {
            // Only non-loop targets are clamped; loop targets may be any integer and are wrapped
            // when read.
            index = Math.max(0, Math.min(items.size() - 1, index));
        }
        animator = ValueAnimator.ofFloat(position, index * itemHeight).setDuration(250);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                position = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                animator = null;
                int selected = getSelectedIndex();
                // In loop mode this folds the offset back into the first lap, so repeated spins do
                // not make it grow without bound.
                position = selected * itemHeight;
                invalidate();
                // Called after every snap, even one that lands on the item it started from.
                onItemSettled(selected);
            }
        });
        animator.start();
    }

    private void stop() {
        if (animator != null) {
            // Listeners are removed before cancel because cancel would otherwise run
            // onAnimationEnd and report a selection.
            animator.removeAllListeners();
            animator.cancel();
            animator = null;
        }
    }
}
