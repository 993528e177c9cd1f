package com.xiaomi.market.sdk;

/** Stand-in for the Xiaomi app store SDK's update listener (obfuscated name c). */
public interface c {

    void a(int status, a updateInfo);
}
