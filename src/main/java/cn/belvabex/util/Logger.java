/*
 * Sends messages to Android's log at a chosen level, gated by one static switch; the untagged
 * forms pass an empty tag.
 */
package cn.belvabex.util;

import android.util.Log;

public class Logger {

	/**
	 * Checked on every call, so turning it off silences all output.
	 */
	private static boolean debugEnabled = true;
	private static boolean fileLogEnabled = false;

	/**
	 * When logging is disabled nothing is written; a null message is replaced by an error line,
	 * and unknown levels log at debug.
	 */
	private static void printLog(int level, String tag, String msg) {
		if (debugEnabled) {
			if (msg == null) {
				Log.e(tag, "log msg is null.");
				return;
			}
			switch (level) {
				case Log.ERROR:
					Log.e(tag, msg);
					break;
				case Log.WARN:
					Log.w(tag, msg);
					break;
				case Log.INFO:
					Log.i(tag, msg);
					break;
				case Log.DEBUG:
					Log.d(tag, msg);
					break;
				case Log.VERBOSE:
					Log.v(tag, msg);
					break;
				default:
					Log.d(tag, msg);
					break;
			}
		}
	}

	public static void info(String msg) {
		infoTag("", msg);
	}

	public static void infoTag(String tag, String msg) {
		printLog(Log.INFO, tag, msg);
	}

	public static void warn(String msg) {
		warnTag("", msg);
	}
	public static void warnTag(String tag, String msg) {
		printLog(Log.WARN, tag, msg);
	}

	public static void error(String msg) {
		errorTag("",msg);

	}

	public static void errorTag(String tag, String msg) {
		printLog(Log.ERROR, tag, msg);
	}
}
