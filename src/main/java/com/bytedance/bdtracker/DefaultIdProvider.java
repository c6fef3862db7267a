/*
 * Gives every position and item one shared id, so ids never tell items apart.
 */
package com.bytedance.bdtracker;

/**
 * 默认的 Id Provider，总是返回 0
 */

public final class DefaultIdProvider<T> implements IdProvider<T> {
  @Override public int getId(int position, T item) {
    return 0;
  }
}
