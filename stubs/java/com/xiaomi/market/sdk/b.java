package com.xiaomi.market.sdk;

import android.content.Context;

/**
 * Stand-in for the Xiaomi app store SDK's update agent (obfuscated name b). It asks no store:
 * each check answers "no update" (status 1) to the listener, with no update info.
 */
public class b {

    private static c listener;

    public static void a(Context context) {
        if (listener != null) {
            listener.a(1, null);
        }
    }

    public static void a(c updateListener) {
        listener = updateListener;
    }
}
