// Stands in for SmartRefreshLayout's OnRefreshListener.
package com.bytedance.bdtracker;

public interface lc0 {
    void a(zb0 layout);
}
