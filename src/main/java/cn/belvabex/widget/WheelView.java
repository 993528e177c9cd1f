/*
 * Makes a LoopView non-wrapping and fills its text list from an adapter. currentItem is tracked by
 * overriding onItemSettled, so snaps, the first layout report and setCurrentItem all pass through
 * one place, which calls the changing listeners only when the index differs.
 */
package cn.belvabex.widget;

import android.content.Context;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

import cn.belvabex.view.pickerview.LoopView;
import cn.belvabex.widget.adapters.ArrayWheelAdapter;

/**
 * A non-wrapping wheel over an adapter's items. Its changing listeners hear every change of the
 * current item, whether scrolled to or set.
 */
public class WheelView extends LoopView {
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    /**
     * Starts at 0, so a first report of item 0 calls no listener.
     */
    private int currentItem;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNotLoop();
    }

    public void setViewAdapter(ArrayWheelAdapter<?> adapter) {
        // Texts are copied once; later changes to the adapter's array need another setViewAdapter.
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < adapter.getItemsCount(); i++) {
            texts.add(adapter.getItemText(i));
        }
        setList(texts);
    }

    public void setVisibleItems(int count) {
        // requestLayout makes onMeasure ask again with the new row count.
        visibleItems = count;
        requestLayout();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    @Override
    public void setCurrentItem(int index) {
        super.setCurrentItem(index);
        // The base setCurrentItem reports nothing, so the clamped index is read back and reported
        // here; an index past either end is reported as that end.
        onItemSettled(getSelectedIndex());
    }

    @Override
    protected void onItemSettled(int index) {
        int old = currentItem;
        currentItem = index;
        if (old != index) {
            for (OnWheelChangedListener listener : changingListeners) {
                listener.onWheelChanged(this, old, index);
            }
        }
    }
}
