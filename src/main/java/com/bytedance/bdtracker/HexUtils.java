/*
 * Turns bytes into lowercase hex, two characters per byte, and hashes a byte array with
 * MessageDigest before converting it. digestToHex gives null for null or empty input and for any
 * exception thrown while hashing.
 */
package com.bytedance.bdtracker;

import java.security.MessageDigest;

public final class HexUtils {
    public static final char[] HEX_DIGITS = "0123456789abcdef".toCharArray();

    /**
     * Converts only the first length bytes; example: {0x0A, -1} with length 2 gives "0aff".
     */
    public static String toHex(byte[] bytes, int length) {
        if (bytes != null) {
            if (length > bytes.length) {
                throw new IndexOutOfBoundsException();
            }
            char[] chars = new char[(length * 2)];
            int pos = 0;
            for (int index = 0; index < length; index++) {
                // Masking with 255 turns -1 into 255; without it, -1 >> 4 is still -1 and the
                // table lookup would throw.
                int value = bytes[index] & 255;
                // pos advances by two per byte, so the result always holds length * 2 characters.
                int next = pos + 1;
                char[] digits = HEX_DIGITS;
                chars[pos] = digits[value >> 4];
                pos = next + 1;
                chars[next] = digits[value & 15];
            }
            return new String(chars, 0, pos);
        }
        throw new NullPointerException("bytes is null");
    }

    public static String digestToHex(byte[] data) {
        try {
            if (data != null) {
                if (data.length != 0) {
                    MessageDigest instance = MessageDigest.getInstance("");
                    instance.update(data);
                    byte[] digest = instance.digest();
                    if (digest != null) {
                        return toHex(digest, digest.length);
                    }
                    throw new NullPointerException("bytes is null");
                }
            }
            return null;
        } catch (Exception unused) {
            return null;
        }
    }
}
