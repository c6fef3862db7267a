// Stands in for SmartRefreshLayout's RefreshHeader.
package com.bytedance.bdtracker;

public interface wb0 extends xb0 {
}
