// Stands in for SmartRefreshLayout's SpinnerStyle.
package com.bytedance.bdtracker;

public enum cc0 {
    a, b, c, d
}
