/*
 * Shows a message through one shared Toast and runs on the main thread.
 */
package cn.belvabex.util;

import android.widget.Toast;

import cn.belvabex.App;

final class ToastRunnable implements Runnable {
	final CharSequence message;
	final int duration;

	ToastRunnable(CharSequence message, int duration) {
		this.message = message;
		this.duration = duration;
	}

	@Override
	public void run() {
		// Reusing the shared toast under ToastUtil.lock makes a new message replace the one on
		// screen instead of queueing behind it.
		synchronized (ToastUtil.lock) {
			if (ToastUtil.toast != null) {
				ToastUtil.toast.setText(message);
				ToastUtil.toast.setDuration(duration);
			} else {
				ToastUtil.toast = Toast.makeText(
						App.getInstance().getApplicationContext(),
						message,
						duration);
			}
			ToastUtil.toast.show();
		}
	}
}
