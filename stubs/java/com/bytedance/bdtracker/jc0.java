// Stands in for SmartRefreshLayout's OnLoadMoreListener.
package com.bytedance.bdtracker;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface jc0 {
    void b(RefreshLayout layout);
}
