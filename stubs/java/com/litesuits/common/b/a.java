package com.litesuits.common.b;

import android.app.AlertDialog;
import android.content.Context;

/** Stand-in for lite-common's dialog helper (obfuscated name b.a): an AlertDialog.Builder with a title and message. */
public class a {

    public static AlertDialog.Builder a(Context context, String title, String message) {
        return new AlertDialog.Builder(context).setTitle(title).setMessage(message);
    }
}
