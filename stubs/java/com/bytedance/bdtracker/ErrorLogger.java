// Stands in for NoHttp's Logger.
package com.bytedance.bdtracker;

import android.util.Log;

public final class ErrorLogger {
    public static void log(Throwable e, String message) {
        // Always logs; NoHttp's Logger stays silent unless debug logging is enabled.
        Log.e(ErrorLogger.class.getSimpleName(), message, e);
    }
}
