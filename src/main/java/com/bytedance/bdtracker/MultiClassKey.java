/*
 * Value key built from two required classes and an optional third, for use in hash-based lookups.
 */
package com.bytedance.bdtracker;

import com.bumptech.glide.util.Util;

/**
 * A key object that includes 2 or 3 classes.
 */
public class MultiClassKey {
    /**
     * first and second must be non-null before equals or hashCode run, or a NullPointerException
     * is thrown. third may be null.
     */
    public Class<?> first;
    public Class<?> second;
    public Class<?> third;

    public MultiClassKey() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || MultiClassKey.class != o.getClass()) {
            return false;
        }
        MultiClassKey o2 = (MultiClassKey) o;
        return first.equals(o2.first) && second.equals(o2.second) && Util.bothNullOrEqual(third, o2.third);
    }

    @Override
    public int hashCode() {
        int result = first.hashCode();
        result = 31 * result + second.hashCode();
        // Example: with third null, the last step is 31 * result + 0. This matches equals, which
        // treats two null thirds as equal.
        result = 31 * result + (third != null ? third.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // The text shows only first and second, so keys that differ only in third print alike.
        String builder = StringHelper.startBuilder("MultiClassKey{first=").append(first)
                .append(", second=").append(second).append('}').toString();
        return builder;
    }

    public MultiClassKey(Class<?> first, Class<?> second, Class<?> third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
