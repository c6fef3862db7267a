// Stands in for SmartRefreshLayout's RefreshLayout.
package com.scwang.smartrefresh.layout.api;

/**
 * Declares no methods, unlike the library's RefreshLayout.
 */
public interface RefreshLayout {
}
