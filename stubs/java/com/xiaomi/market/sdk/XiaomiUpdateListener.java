package com.xiaomi.market.sdk;

/** Stand-in for the Xiaomi app store SDK's XiaomiUpdateListener. */
public interface XiaomiUpdateListener {

    void onUpdateReturned(int status, UpdateResponse updateInfo);
}
