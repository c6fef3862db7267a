// Stands in for NoHttp's Headers of a cache entry.
package com.bytedance.bdtracker;

public class TagStore extends LinkedHeaderMap<String, String> {
}
