// Stands in for NoHttp's BasicEntity.
package com.bytedance.bdtracker;

public interface Identifiable {
    long getId();
}
