/*
 * Rounds half to even with no grouping: 2.5 gives "2", 3.5 gives "4".
 */
package cn.belvabex.util;

import java.text.DecimalFormat;

/**
 * Formats an amount of coins as a whole number.
 */
public class NumberUtil {

	public static String formatNumber(double v) {
		return new DecimalFormat("0").format(v);
	}
}
