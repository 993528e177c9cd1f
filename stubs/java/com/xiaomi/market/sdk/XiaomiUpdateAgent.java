package com.xiaomi.market.sdk;

import android.content.Context;

/**
 * Stand-in for the Xiaomi app store SDK's XiaomiUpdateAgent. It asks no store:
 * each check answers "no update" (status 1) to the listener, with no update info.
 */
public class XiaomiUpdateAgent {

    private static XiaomiUpdateListener listener;

    public static void update(Context context) {
        if (listener != null) {
            listener.onUpdateReturned(1, null);
        }
    }

    public static void setUpdateListener(XiaomiUpdateListener updateListener) {
        listener = updateListener;
    }
}
