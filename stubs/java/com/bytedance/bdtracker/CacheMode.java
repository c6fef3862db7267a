// Stands in for NoHttp's CacheMode.
package com.bytedance.bdtracker;

public enum CacheMode {
    REQUEST_NETWORK_FAILED_READ_CACHE
}
