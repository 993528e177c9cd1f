/*
 * onDelete passes no position or count, only that a removal happened.
 */
package cn.belvabex.listener;

/**
 * Told when a picture was removed from ApplyPicsAdapter.
 */
public interface ApplyPicsListener {
    void onDelete();
}
