package com.bytedance.bdtracker;

public class pg0<V> {
    public V a;
}
