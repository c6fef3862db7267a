package com.bytedance.bdtracker;

public class qn0 {
    public static nn0 a;

    public static void a(nn0 config) {
        a = config;
    }
}
