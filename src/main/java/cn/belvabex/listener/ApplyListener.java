/*
 * Each callback reports only the outcome; no data or error detail is passed.
 */
package cn.belvabex.listener;

/**
 * How a list adapter's request ended: server error, exception, or data changed.
 */
public interface ApplyListener {
    void onServerError();

    void onError();

    void onDataChanged();
}
