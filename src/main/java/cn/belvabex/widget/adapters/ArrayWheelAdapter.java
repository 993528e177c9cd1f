/*
 * Wraps an array and exposes its length and each element's String.valueOf text.
 */
package cn.belvabex.widget.adapters;

import android.content.Context;

/**
 * The items of a WheelView, taken from an array.
 */
public class ArrayWheelAdapter<T> {
    private final T[] items;

    public ArrayWheelAdapter(Context context, T[] items) {
        this.items = items;
    }

    public int getItemsCount() {
        return items.length;
    }

    public String getItemText(int index) {
        // String.valueOf turns a null element into the text "null".
        return String.valueOf(items[index]);
    }
}
