/*
 * Declares the single callback through which a LoopView reports the index it settles on.
 */
package cn.belvabex.view.pickerview;

/**
 * Told the index of the item a LoopView comes to rest on.
 */
public interface LoopListener {
    void onItemSelected(int item);
}
