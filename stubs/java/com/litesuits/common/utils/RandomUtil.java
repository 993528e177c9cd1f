/*
 * One static Random serves every call.
 */
package com.litesuits.common.utils;

import java.util.Random;

/** Stand-in for lite-common's RandomUtil: a random number in [0, max), 0 when max is not positive. */
public class RandomUtil {

    private static final Random random = new Random();

    public static int getRandom(int max) {
        return max > 0 ? random.nextInt(max) : 0;
    }
}
