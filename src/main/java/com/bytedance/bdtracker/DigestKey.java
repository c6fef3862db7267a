/*
 * Contract for cache keys that feed their identity into a MessageDigest and redeclare equals and
 * hashCode so keys compare by value.
 */
package com.bytedance.bdtracker;

import java.nio.charset.Charset;
import java.security.MessageDigest;

public interface DigestKey {
    public static final Charset charsetUtf8 = Charset.forName("UTF-8");

    void updateDigest(MessageDigest messageDigest);

    @Override
    boolean equals(Object o);

    @Override
    int hashCode();
}
