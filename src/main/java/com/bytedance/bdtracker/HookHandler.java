/*
 * Stores the config in HookManager first, then applies its JSON, and installs hooks only when the
 * JSON field hook is 1. Exceptions are printed and swallowed, and the handler is still returned
 * for chaining.
 */
package com.bytedance.bdtracker;

public class HookHandler {

    public HookHandler configure(HookConfig config) {
        HookManager.config = config;
        try {
            HookManager.applyConfig(config.getJson());
            if (config.getJson().optInt("hook", 0) == 1) {
                HookManager.installHooks();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this;
    }
}
