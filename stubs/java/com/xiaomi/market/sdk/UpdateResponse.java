package com.xiaomi.market.sdk;

/** Stand-in for the Xiaomi app store SDK's UpdateResponse; the stand-in never has an update to describe. */
public class UpdateResponse {
}
