/*
 * Holds process-wide static state: an atomic initialization flag that starts false, and a session
 * id string.
 */
package com.bytedance.bdtracker;

import java.util.concurrent.atomic.AtomicBoolean;

public final class AppState {
    public static final AtomicBoolean initialized = new AtomicBoolean(false);
    public static String sessionId = "";
}
