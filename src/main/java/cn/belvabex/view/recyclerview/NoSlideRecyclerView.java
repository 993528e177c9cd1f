/*
 * Turns off nested scrolling and measures with a very large AT_MOST height, so the list grows to
 * fit all its items and the parent does the scrolling.
 */
package cn.belvabex.view.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * A RecyclerView that measures all its items and leaves scrolling to its parent.
 */
public class NoSlideRecyclerView extends RecyclerView {

    public NoSlideRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNestedScrollingEnabled(false);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // Integer.MAX_VALUE >> 2 keeps the size within the bits a MeasureSpec leaves free of its
        // mode bits.
        super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
