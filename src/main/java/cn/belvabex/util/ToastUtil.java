/*
 * Lets any thread show a toast by posting it to the main looper's handler.
 */
package cn.belvabex.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class ToastUtil {

	static Toast toast = null;
	static Object lock = new Object();

	private static Handler mainHandler = new Handler(Looper.getMainLooper());

	public static void showToast(CharSequence message, int duration) {
		// Null or empty messages are logged as a warning and dropped.
		if (message == null || message.equals("")) {
			Logger.warn("[ToastUtil] response message is null.");
			return;
		}
		mainHandler.post(new ToastRunnable(message, duration));
	}

	public static void showToast(String message) {
		showToast(message, Toast.LENGTH_SHORT);
	}
  
}
