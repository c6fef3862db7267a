// Stands in for SmartRefreshLayout's OnRefreshListener.
package com.bytedance.bdtracker;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface lc0 {
    void a(RefreshLayout layout);
}
