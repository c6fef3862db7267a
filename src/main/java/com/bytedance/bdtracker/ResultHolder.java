/*
 * Declares a generic interface with type parameter R and no methods.
 */
package com.bytedance.bdtracker;

public interface ResultHolder<R> {
}
