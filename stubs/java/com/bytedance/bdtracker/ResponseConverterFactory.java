// Stands in for NoHttp's CacheStore: cache entries by cache key.
package com.bytedance.bdtracker;

import java.io.IOException;

public interface ResponseConverterFactory<T> {
    T get(String key) throws IOException;

    void replace(String key, T entity) throws IOException;
}
