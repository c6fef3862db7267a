/*
 * A PermissionSource backed by a plain Context rather than an Activity. Activities start in a new
 * task, result-based launches are refused with UnsupportedOperationException, and the rationale
 * check calls shouldShowRequestPermissionRationale on the PackageManager by reflection, returning
 * false on any failure.
 */
package com.bytedance.bdtracker;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import java.lang.reflect.Method;

public class DefaultContextProvider extends PermissionSource {

    public Context context;

    public DefaultContextProvider(Context context) {
        this.context = context;
    }
    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public void startActivity(Intent intent) {
        // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK, or
        // Android refuses the launch.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        throw new UnsupportedOperationException("Unsupported operation.");
    }

    @Override
    public boolean checkPermissionRationale(String permission) {
        // Runtime permissions begin at API 23, so below it there is never a rationale to show.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return false;
        }
        PackageManager packageManager = context.getPackageManager();
        Class<?> clazz = packageManager.getClass();
        try {
            // getMethod finds only public methods; if none exists, the exception lands in the
            // catch and yields false.
            Method m = clazz.getMethod("shouldShowRequestPermissionRationale", String.class);
            if (!m.isAccessible()) {
                m.setAccessible(true);
            }
            return (boolean) m.invoke(packageManager, permission);
        } catch (Exception e) {
            return false;
        }
    }
}
