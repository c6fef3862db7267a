// Stands in for SmartRefreshLayout's RefreshLayout.
package com.bytedance.bdtracker;

public interface zb0 {
}
