// Stands in for NoHttp's Headers implementation.
package com.bytedance.bdtracker;

public class LinkedHeaderMap<K, V> extends BaseHeaderMap<K, V> {
}
