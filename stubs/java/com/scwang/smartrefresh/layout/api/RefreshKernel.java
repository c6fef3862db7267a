// Stands in for SmartRefreshLayout's RefreshKernel.
package com.scwang.smartrefresh.layout.api;

/**
 * Declares no methods, unlike the library's RefreshKernel.
 */
public interface RefreshKernel {
}
