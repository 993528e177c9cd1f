/*
 * Clips each frame's drawing to a rounded rectangle the size of the view; only onDraw is clipped,
 * so a background set on the view keeps square corners.
 */
package cn.belvabex.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView whose picture is clipped to a rectangle with rounded corners.
 */
public class RoundedCornerImageView extends ImageView {
    private final Path clip = new Path();
    private final RectF bounds = new RectF();
    private final float radius;

    public RoundedCornerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Ten dp: on a density of 3.0 the corner radius is 30 px.
        radius = 10 * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Rebuilt on every draw so the clip follows size changes.
        bounds.set(0, 0, getWidth(), getHeight());
        clip.reset();
        clip.addRoundRect(bounds, radius, radius, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(clip);
        super.onDraw(canvas);
        canvas.restore();
    }
}
