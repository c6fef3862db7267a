/*
 * A size-bounded cache that drops its least recently used entries. The LinkedHashMap is in access
 * order, so get and put move an entry to the end, and trimToSize removes from the front until
 * currentSize fits. Subclasses may override sizeOf, which counts each entry as 1 by default, and
 * entryRemoved, which is told of every dropped value.
 */
package com.bytedance.bdtracker;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class LruMemoryCache<T, Y> {
    public final Map<T, Y> cacheMap = new LinkedHashMap<>(100, 0.75f, true);
    public long currentSize;
    public long maxSize;

    public LruMemoryCache(long size) {
        this.maxSize = size;
    }

    public synchronized Y get(T key) {
        return this.cacheMap.get(key);
    }

    public synchronized long getMaxSize() {
        return this.maxSize;
    }

    public synchronized Y remove(T key) {
        Y value;
        value = this.cacheMap.remove(key);
        if (value != null) {
            this.currentSize -= (long) sizeOf(value);
        }
        return value;
    }

    public int sizeOf(Y y) {
        return 1;
    }

    public void entryRemoved(T t, Y y) {
    }

    public void evictAll() {
        trimToSize(0);
    }

    public synchronized Y put(T key, Y item) {
        Y previous;
        int itemSize = sizeOf(item);
        // An item whose size alone reaches maxSize is never stored. With the default sizeOf and a
        // maxSize of 1, nothing is cached.
        if (((long) itemSize) >= this.maxSize) {
            entryRemoved(key, item);
            return null;
        }
        if (item != null) {
            this.currentSize += (long) itemSize;
        }
        previous = this.cacheMap.put(key, item);
        if (previous != null) {
            this.currentSize -= (long) sizeOf(previous);
            // Replacing a key with an equal value is not reported as a removal.
            if (!previous.equals(item)) {
                entryRemoved(key, previous);
            }
        }
        trimToSize(this.maxSize);
        return previous;
    }

    public synchronized void trimToSize(long maxSize2) {
        // Each pass removes the eldest entry. With maxSize2 of 0, as evictAll passes, the loop
        // empties the cache.
        while (this.currentSize > maxSize2) {
            Iterator<Map.Entry<T, Y>> iterator = this.cacheMap.entrySet().iterator();
            Map.Entry<T, Y> entry = iterator.next();
            Y value = entry.getValue();
            this.currentSize -= (long) sizeOf(value);
            T key = entry.getKey();
            iterator.remove();
            entryRemoved(key, value);
        }
    }
}
