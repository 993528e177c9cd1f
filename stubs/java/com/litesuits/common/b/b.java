package com.litesuits.common.b;

import java.util.Random;

/** Stand-in for lite-common's random helper (obfuscated name b.b): a random number in [0, max), 0 when max is not positive. */
public class b {

    private static final Random random = new Random();

    public static int a(int max) {
        return max > 0 ? random.nextInt(max) : 0;
    }
}
