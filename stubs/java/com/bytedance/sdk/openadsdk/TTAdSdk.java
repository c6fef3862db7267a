// Stands in for the ad SDK's entry point: holds the one ad manager.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdSdk {
    public static TTAdManager adManager;

    /**
     * Takes no TTAdConfig, unlike the real SDK's init.
     */
    public static void init(Context context) {
        adManager = new TTAdManager();
    }

    public static TTAdManager getAdManager() {
        return adManager;
    }
}
