// Stands in for SmartRefreshLayout's OnLoadMoreListener.
package com.bytedance.bdtracker;

public interface jc0 {
    void b(zb0 layout);
}
