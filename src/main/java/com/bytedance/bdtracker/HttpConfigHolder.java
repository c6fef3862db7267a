/*
 * Process-wide holder for one HttpConfig, replaced wholesale by each initialize call.
 */
package com.bytedance.bdtracker;

public class HttpConfigHolder {
    public static HttpConfig config;

    public static void initialize(HttpConfig config) {
        HttpConfigHolder.config = config;
    }
}
