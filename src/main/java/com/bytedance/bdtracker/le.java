/*
 * Static helpers. a(byte[], byte[]) builds a String from its first array with the platform default
 * charset and ignores the second. The other two overloads wrap TTAdSdk initialisation and manager
 * lookup.
 */
package com.bytedance.bdtracker;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

public class le {

    public static String a(byte[] a, byte[] b) {
        return new String(a);
    }

    public static void a(Context context) {
        TTAdSdk.init(context);
    }

    public static TTAdManager a() {
        return TTAdSdk.getAdManager();
    }
}
