// Stands in for NoHttp's Headers: several values per name, in order.
package com.bytedance.bdtracker;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MutableHeaders<K, V> {
    public final Map<K, List<V>> values = new LinkedHashMap<>();

    public void add(K key, V value) {
        List<V> list = values.get(key);
        if (list == null) {
            list = new ArrayList<>();
            values.put(key, list);
        }
        list.add(value);
    }
}
