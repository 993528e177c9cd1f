/*
 * Appends 32 hex digits, a UUID with its four dashes removed, so the key is the prefix length plus
 * 32.
 */
package cn.belvabex.util;

import java.util.UUID;

/**
 * Builds the upload key of a picture: the given text followed by a random UUID, so keys never repeat.
 */
public class KeyUtil {

	public static String makeKey(String prefix) {
		return prefix + UUID.randomUUID().toString().replace("-", "");
	}
}
