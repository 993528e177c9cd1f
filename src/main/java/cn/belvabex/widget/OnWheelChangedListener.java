/*
 * Declares the callback that receives a WheelView together with its old and new current item.
 */
package cn.belvabex.widget;

/**
 * Told when a WheelView's current item changes.
 */
public interface OnWheelChangedListener {
    void onWheelChanged(WheelView wheel, int oldValue, int newValue);
}
