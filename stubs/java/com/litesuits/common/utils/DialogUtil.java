/*
 * No buttons are set; callers add their own to the returned builder.
 */
package com.litesuits.common.utils;

import android.app.AlertDialog;
import android.content.Context;

/** Stand-in for lite-common's DialogUtil: an AlertDialog.Builder with a title and message. */
public class DialogUtil {

    public static AlertDialog.Builder dialogBuilder(Context context, String title, String message) {
        return new AlertDialog.Builder(context).setTitle(title).setMessage(message);
    }
}
