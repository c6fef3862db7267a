/*
 * Single-method callback that takes one value of type T and returns nothing.
 */
package com.bytedance.bdtracker;

public interface ValueCallback<T> {
    void accept(T value);
}
