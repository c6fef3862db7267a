/*
 * Single-method contract that checks a context against one or more permission names.
 */
package com.bytedance.bdtracker;

import android.content.Context;

public interface PermissionChecker {
  boolean checkPermissions(Context context, String... perms);
}
