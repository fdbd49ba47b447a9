package com.norlabex.rabbit.utils;

import java.security.SecureRandom;

public class RandomUtil {

    private static final SecureRandom RANDOM = new SecureRandom();

    /**
     * Eight random decimal digits, used to make upload object keys unique.
     */
    public static String getRandomEight() {
        StringBuilder sb = new StringBuilder(8);
        for (int i = 0; i < 8; i++) {
            sb.append(RANDOM.nextInt(10));
        }
        return sb.toString();
    }
}
