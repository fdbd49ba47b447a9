/*
 * Hashes text with MD5 and returns hex output.
 */
package com.norlabex.rabbit.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Utils {

    /**
     * MD5 of the UTF-8 bytes, as 32 lower-case hex digits.
     */
    public static String encode(String text) {
        try {
            // Every Java platform must provide MD5, so the checked exception is rethrown
            // unchecked. A null text throws NullPointerException.
            MessageDigest digest = MessageDigest.getInstance("MD5");
            return SHA1.toHex(digest.digest(text.getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
