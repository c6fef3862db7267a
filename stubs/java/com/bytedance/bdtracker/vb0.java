// Stands in for SmartRefreshLayout's RefreshFooter.
package com.bytedance.bdtracker;

public interface vb0 extends xb0 {
    boolean a(boolean noMoreData);
}
