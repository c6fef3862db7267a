// Stands in for the ad SDK's TTAdManager: makes ad loaders that have no ad to give.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    public TTAdNative createAdNative(Context context) {
        return new TTAdNative();
    }

    /**
     * Empty here; the real SDK's call may prompt for its runtime permissions.
     */
    public void requestPermissionIfNecessary(Context context) {
    }
}
