/*
 * Every touch goes to two detectors: pinches and double taps call zoomBy, and drags pan only while
 * zoomed. The first zoom switches to a MATRIX scale type starting from the matrix the base type
 * produced, and applyMatrix keeps the picture placed and refreshes the edge flags. Returning to
 * 1x, or a new drawable, restores the base scale type.
 */
package cn.belvabex.view.goods.TouchView;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * An ImageView the user can zoom (pinch or double tap, up to 3x) and pan. Unzoomed it draws with
 * its scale type and lets a pager swipe; zoomed it reports whether the picture's left or right
 * edge is in view.
 */
public class TouchImageView extends ImageView {
    private static final float MAX_ZOOM = 3f;

    public boolean atLeftEdge = true;
    public boolean atRightEdge = true;
    private ScaleType baseType = ScaleType.FIT_CENTER;
    private final Matrix current = new Matrix();
    private final RectF bounds = new RectF();
    private float zoom = 1f;
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;

    public TouchImageView(Context context) {
        super(context);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (zoom > 1f && !scaleDetector.isInProgress()) {
                    // distanceX is the previous position minus the current one, so negating it
                    // moves the picture with the finger.
                    current.postTranslate(-distanceX, -distanceY);
                    applyMatrix();
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // At 1x a double tap doubles the zoom; when zoomed, the factor 1/zoom brings it
                // back to 1x, for example 2.5 × 0.4 = 1.
                zoomBy(zoom > 1f ? 1f / zoom : 2f, e.getX(), e.getY());
                return true;
            }
        });
    }

    public boolean canPagerScroll() {
        return zoom <= 1f;
    }

    @Override
    public void setScaleType(ScaleType scaleType) {
        if (scaleType != ScaleType.MATRIX) {
            baseType = scaleType;
        }
        super.setScaleType(scaleType);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        resetZoom();
    }

    private void resetZoom() {
        zoom = 1f;
        atLeftEdge = atRightEdge = true;
        if (baseType != null) {
            super.setScaleType(baseType);
        }
    }

    private void zoomBy(float factor, float focusX, float focusY) {
        if (getDrawable() == null) {
            return;
        }
        if (zoom <= 1f) {
            // Starts from the matrix the base scale type produced, so zooming begins from what is
            // on screen.
            current.set(getImageMatrix());
            super.setScaleType(ScaleType.MATRIX);
        }
        // Clamped to 1..3: at zoom 2.5 a pinch factor of 1.5 asks for 3.75, gets 3, and the matrix
        // scales by 3 / 2.5 = 1.2 about the focus point.
        float next = Math.max(1f, Math.min(MAX_ZOOM, zoom * factor));
        current.postScale(next / zoom, next / zoom, focusX, focusY);
        zoom = next;
        if (zoom <= 1f) {
            resetZoom();
        } else {
            applyMatrix();
        }
    }

    /** Keeps the zoomed picture over the view (centred along an axis where it is smaller). */
    private void applyMatrix() {
        Drawable d = getDrawable();
        bounds.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        current.mapRect(bounds);
        current.postTranslate(shift(bounds.left, bounds.right, getWidth()), shift(bounds.top, bounds.bottom, getHeight()));
        setImageMatrix(current);
        // Bounds are mapped again after the correction so the edge flags see the final position; 1
        // px of slack absorbs float rounding.
        bounds.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        current.mapRect(bounds);
        atLeftEdge = bounds.left >= -1f;
        atRightEdge = bounds.right <= getWidth() + 1f;
    }

    private static float shift(float start, float end, int size) {
        // A picture smaller than the view is centred: length 300 in 400 starting at 20 shifts by
        // 50 − 20 = 30. A larger one is pulled flush: start 10 shifts by −10, and start −100 with
        // end 350 shifts by 50.
        if (end - start <= size) {
            return (size - (end - start)) / 2 - start;
        }
        return start > 0 ? -start : end < size ? size - end : 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        // Always true, so this view keeps the whole gesture for its detectors.
        return true;
    }
}
