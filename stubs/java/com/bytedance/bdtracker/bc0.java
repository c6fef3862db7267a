// Stands in for SmartRefreshLayout's RefreshState: a none, b pull down, c pull up, f release to refresh, g release to load, l refreshing, m loading.
package com.bytedance.bdtracker;

public enum bc0 {
    a, b, c, d, e, f, g, h, i, j, k, l, m
}
