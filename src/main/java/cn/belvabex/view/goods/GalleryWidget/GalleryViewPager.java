/*
 * Extends ViewPager so that paging and zooming can share one gesture stream with a zoomable
 * TouchImageView. Adapters store the current page's image in currentImageView. Each touch goes to
 * ViewPager only when that image allows paging or sits at the edge the finger moves away from;
 * otherwise the image keeps it. A press and release within 5 pixels on each axis is reported as a
 * click on the current page.
 */
package cn.belvabex.view.goods.GalleryWidget;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.PointF;
import android.os.Build;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import cn.belvabex.view.goods.TouchView.TouchImageView;

public class GalleryViewPager extends ViewPager {
    /**
     * Set by the adapters' setPrimaryItem and read without a null check on every touch event, so a
     * page must be primary before touches arrive.
     */
    public TouchImageView currentImageView;
    /**
     * Position of the last ACTION_DOWN, used to find the drag direction.
     */
    PointF lastDownPoint;
    /**
     * Also set on ACTION_DOWN; used only to detect clicks.
     */
    private float downX, downY;
    protected OnItemClickListener itemClickListener;

    public GalleryViewPager(Context context) {
        super(context);
    }

    public GalleryViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Example: a press at (100,100) and release at (103,104) is a click; a release at (106,100) is
     * not, since the x change exceeds 5.
     */
    private boolean isClick(float startX, float endX, float startY, float endY) {
        float differentX = Math.abs(startX - endX);
        float differentY = Math.abs(startY - endY);
        if (differentX > 5 || differentY > 5) {
            return false;
        }
        return true;
    }

    @TargetApi(Build.VERSION_CODES.ECLAIR)
    private float[] computeDragDelta(MotionEvent e) {
        // ACTION_DOWN records the start and returns null; MOVE and UP return the first pointer's
        // offset from it, such as {-30, 2} for a leftward drag. Other actions return null.
        switch (e.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                lastDownPoint = new PointF(e.getX(0), e.getY(0));
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_MOVE:
                PointF movePoint = new PointF(e.getX(0), e.getY(0));
                return new float[]{movePoint.x - lastDownPoint.x, movePoint.y - lastDownPoint.y};
        }
        return null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // On release a tap fires the item listener; after a drag, ViewPager sees the up event
        // instead, and its result is dropped here.
        if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
            //如果是点击，就触发监听事件
            float upX = event.getX();
            float upY = event.getY();
            if (isClick(downX, upX, downY, upY)) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(currentImageView, getCurrentItem());
                }
            } else {
                //否则，处理自己捕捉到的事件
                super.onInterceptTouchEvent(event);
            }
        }
        if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
        }

        // Paging wins when the image says the pager may scroll, when the image is at its right
        // edge and the finger moves left (dx < 0), or at its left edge and the finger moves right.
        // With no delta, being at either edge is enough; in all other cases false keeps the
        // gesture with the image.
        float[] dragDelta = computeDragDelta(event);
        if (currentImageView.canPagerScroll()) {
            return super.onInterceptTouchEvent(event);
        } else if (dragDelta != null && currentImageView.atRightEdge && dragDelta[0] < 0) {
            return super.onInterceptTouchEvent(event);
        } else if (dragDelta != null && currentImageView.atLeftEdge && dragDelta[0] > 0) {
            return super.onInterceptTouchEvent(event);
        } else if (dragDelta == null && (currentImageView.atLeftEdge || currentImageView.atRightEdge)) {
            return super.onInterceptTouchEvent(event);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
            //如果是点击，就触发监听事件
            float upX = event.getX();
            float upY = event.getY();
            if (isClick(downX, upX, downY, upY)) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(currentImageView, getCurrentItem());
                }
            } else {
                //否则，处理自己捕捉到的事件
                super.onTouchEvent(event);
            }
        }
        if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
        }

        // Same rule as onInterceptTouchEvent, applied to events the pager is already handling.
        float[] dragDelta = computeDragDelta(event);
        if (currentImageView.canPagerScroll()) {
            return super.onTouchEvent(event);
        } else if (dragDelta != null && currentImageView.atRightEdge && dragDelta[0] < 0) {
            return super.onTouchEvent(event);
        } else if (dragDelta != null && currentImageView.atLeftEdge && dragDelta[0] > 0) {
            return super.onTouchEvent(event);
        } else if (dragDelta == null && (currentImageView.atLeftEdge || currentImageView.atRightEdge)) {
            return super.onTouchEvent(event);
        }
        return false;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }


}
