// Stands in for SmartRefreshLayout's RefreshKernel.
package com.bytedance.bdtracker;

public interface yb0 {
}
