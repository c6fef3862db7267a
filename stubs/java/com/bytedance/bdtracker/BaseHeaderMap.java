// Stands in for NoHttp's Headers base class.
package com.bytedance.bdtracker;

public class BaseHeaderMap<K, V> extends MutableHeaders<K, V> {
}
