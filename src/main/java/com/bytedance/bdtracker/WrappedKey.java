/*
 * Holds a SourceKey in a final field that is set once at construction.
 */
package com.bytedance.bdtracker;

public class WrappedKey implements KeyProvider {
    public final SourceKey mKey;
    public WrappedKey(SourceKey key) {
        mKey = key;
    }
}
