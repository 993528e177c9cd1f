/*
 * Formats a count of seconds as zero-padded minutes and seconds, e.g. 125 gives "02:05".
 */
package cn.belvabex.util;

public class TimeUtil {
	public static String formatDuration(int s) {
		int m = 0;
		if (s >= 60) {
			m = s / 60;
			s = s % 60;
		}
		return twoDigits(m) + ":" + twoDigits(s);
	}

	private static String twoDigits(int n) {
		return (n < 10) ? "0" + n : "" + n;
	}

}
