package com.bytedance.bdtracker;

/**
 * Registers the creative with the SDK core when it is not registered yet.
 */
public class CreativeRegisterTask implements Runnable {
    public final CreativeCache cacheManager;
    public final CreativeRequest request;

    public CreativeRegisterTask(CreativeCache cacheManager, CreativeRequest request) {
        this.cacheManager = cacheManager;
        this.request = request;
    }

    @Override
    public void run() {
        if (!cacheManager.isRegistered(request) && cacheManager.shouldRegister(request.creativeId, 1)) {
            request.tag = "reg_creative";
            com.bytedance.sdk.openadsdk.core.m.h().a(request);
        }
    }
}
