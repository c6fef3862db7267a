/*
 * An empty generic marker interface, parameterized by T, that declares no methods.
 */
package com.bytedance.bdtracker;

public interface Holder<T> {
}
