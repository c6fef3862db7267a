package com.bytedance.bdtracker;

public class HttpConfigHolder {
    public static nn0 config;

    public static void initialize(nn0 config) {
        HttpConfigHolder.config = config;
    }
}
