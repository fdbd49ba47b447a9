/*
 * Hashes text with SHA-1 and renders the 20-byte digest as hex.
 */
package com.norlabex.rabbit.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class SHA1 {

    /**
     * SHA-1 of the UTF-8 bytes, as 40 lower-case hex digits.
     */
    public static String encode(String text) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-1");
            // A null text throws NullPointerException from getBytes.
            return toHex(digest.digest(text.getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide SHA-1, so this is not expected; the checked
            // exception is rethrown unchecked.
            throw new IllegalStateException(e);
        }
    }

    static String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // Each byte gives two digits, high nibble first. The & 0xf masks away sign extension,
            // so byte -1 gives "ff" and 0x0a gives "0a" with its leading zero kept.
            sb.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
        }
        return sb.toString();
    }
}
